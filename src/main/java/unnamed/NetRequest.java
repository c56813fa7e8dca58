package unnamed;

/**
 * A request for NetworkManager.
 */
public class NetRequest {
}
