package unnamed;

/**
 * Marks the synthetic constructors that take a default-argument mask.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
