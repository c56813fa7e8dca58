/*
 * Supplies one shared KotlinBuiltIns instance, created at class initialization with its built-ins
 * module already set up. The static getInstance, Companion.getInstance and accessInstance all
 * return that same field.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.jetbrains.annotations.NotNull;

public final class DefaultBuiltIns extends KotlinBuiltIns {
    @NotNull
    public static final DefaultBuiltIns.Companion Companion = new DefaultBuiltIns.Companion(null);
    @NotNull
    public static final DefaultBuiltIns instance = new DefaultBuiltIns(false, 1, null);

    public DefaultBuiltIns(boolean loadBuiltIns) {
        // Each instance gets its own lock-based storage manager, labelled with the class name.
        super(new LockBasedStorageManager("DefaultBuiltIns"));
        // Passing false skips createBuiltInsModule, which leaves that step to the caller.
        if (loadBuiltIns) {
            createBuiltInsModule(false);
        }
    }

    public static final DefaultBuiltIns accessInstance() {
        return instance;
    }

    // synthetic overload: bit 0 of the mask selects the default value true for loadBuiltIns
    public DefaultBuiltIns(boolean loadBuiltIns, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? true : loadBuiltIns);
    }

    @NotNull
    public static final DefaultBuiltIns getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final DefaultBuiltIns getInstance() {
            return DefaultBuiltIns.accessInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
