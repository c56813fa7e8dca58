/*
 * Supplies the member scope of a class that declares exactly one function, a protected, open,
 * parameterless "clone" returning the built-in Any type. GivenFunctionsMemberScope asks for the
 * declared functions through computeDeclaredFunctions, which builds the descriptor against the
 * containing class. The shared Name is created once in the static initializer and exposed through
 * the Companion object.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import org.jetbrains.annotations.NotNull;

public final class CloneFunctionScope extends GivenFunctionsMemberScope {
    @NotNull
    public static final CloneFunctionScope.CompanionObject Companion = new CloneFunctionScope.CompanionObject();
    @NotNull
    public static final Name cloneName;

    public CloneFunctionScope(@NotNull StorageManager storageManager, @NotNull ClassDescriptor containingClass) {
        super(storageManager, containingClass);
    }

    @Override
    @NotNull
    public List<FunctionDescriptor> computeDeclaredFunctions() {
        // The descriptor carries no annotations and no source element and is marked as a real
        // declaration rather than a fake override or synthesized member.
        SimpleFunctionDescriptorImpl cloneFunction = SimpleFunctionDescriptorImpl.create(this.getContainingClass(),
                Annotations.Companion.getEMPTY(), cloneName, CallableMemberDescriptor.Kind.DECLARATION,
                SourceElement.NO_SOURCE);
        // Arguments in order: no extension receiver, the class itself as dispatch receiver, no
        // type parameters, no value parameters, Any as the return type, OPEN modality and
        // PROTECTED visibility.
        cloneFunction.initialize(null, this.getContainingClass().getThisAsReceiverParameter(),
                CollectionsKt.emptyList(), CollectionsKt.emptyList(),
                DescriptorUtilsKt.getBuiltIns(this.getContainingClass()).getAnyType(), Modality.OPEN,
                DescriptorVisibilities.PROTECTED);
        // A fresh single-element list is built on each call to this method.
        return CollectionsKt.listOf(cloneFunction);
    }

    static {
        cloneName = Name.identifier("clone");
    }

    public static final class CompanionObject {

        @NotNull
        public final Name getCloneName() {
            // The companion getter returns the same Name the static block created.
            return CloneFunctionScope.cloneName;
        }
    }
}
