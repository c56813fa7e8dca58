package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import org.jetbrains.annotations.NotNull;

/**
 * A member that has a type.
 */
public interface TypedMember extends DescribedElement {
    @Override
    @NotNull
    Descriptor getDescriptor();

    @NotNull
    KotlinType getType();
}
