package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * Kotlin's built-ins, loaded when initialize is called.
 */
public abstract class DefaultBuiltInsBase extends KotlinBuiltIns {
    protected DefaultBuiltInsBase(StorageManager storageManager) {
        super(storageManager);
    }

    /** Creates the built-ins module; fallback marks it as the fallback module. */
    protected void initialize(boolean fallback) {
        createBuiltInsModule(fallback);
    }
}
