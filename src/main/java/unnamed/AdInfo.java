package unnamed;

/**
 * What is known of a loaded ad.
 */
public class AdInfo {
}
