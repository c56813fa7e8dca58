package unnamed;

/**
 * The request that a value answers.
 */
public class RequestInfo {
}
