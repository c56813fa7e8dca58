/*
 * An implementer returns its Descriptor, which is declared not to be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * An element that a descriptor describes.
 */
public interface DescribedElement {
    @NotNull
    Descriptor getDescriptor();
}
