/*
 * Tests DefaultBuiltIns and CloneFunctionScope against Kotlin reflection's internal descriptor
 * types. getInstance always returns the same instance, which already knows Any. An instance
 * constructed with false throws when asked for anyType. A CloneFunctionScope over the built-in
 * Array class contributes exactly one clone function, which is protected and open, returns Any and
 * is dispatched on Array.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class KotlinBuiltInsTest {

    @Test
    fun defaultBuiltInsIsOneLoadedInstance() {
        val builtIns = DefaultBuiltIns.getInstance()
        assertSame(builtIns, DefaultBuiltIns.getInstance())
        assertEquals("Any", builtIns.anyType.toString())
        assertThrows(Throwable::class.java) { DefaultBuiltIns(false).anyType }
    }

    @Test
    fun cloneFunctionScopeGivesAProtectedOpenCloneReturningAny() {
        val builtIns = DefaultBuiltIns.getInstance()
        // The storage manager's name is only a label; the scope needs a storage manager and the
        // class whose clone it describes.
        val scope = CloneFunctionScope(LockBasedStorageManager("test"), builtIns.array)
        val clone = scope.getContributedFunctions(CloneFunctionScope.cloneName, NoLookupLocation.FROM_TEST).single()
        assertEquals(DescriptorVisibilities.PROTECTED, clone.visibility)
        assertEquals(Modality.OPEN, clone.modality)
        assertEquals(builtIns.anyType, clone.returnType)
        assertSame(builtIns.array, clone.dispatchReceiverParameter!!.containingDeclaration)
    }
}
