package unnamed;

/**
 * An ad in a list.
 */
public interface AdItem<T> {
}
