package unnamed;

/**
 * A declaration of Kotlin code.
 */
public interface Descriptor {
}
