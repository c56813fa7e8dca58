package unnamed;

/**
 * The settings of an ad source (an ad platform) for a position.
 */
public class AdSourceConfig {
}
