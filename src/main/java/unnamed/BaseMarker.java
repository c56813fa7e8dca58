package unnamed;

/**
 * Marks a model type.
 */
public interface BaseMarker {
}
