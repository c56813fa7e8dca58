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

    public DefaultBuiltIns(boolean z) {
        super(new LockBasedStorageManager("DefaultBuiltIns"));
        // Passing false skips createBuiltInsModule, which leaves that step to the caller.
        if (z) {
            createBuiltInsModule(false);
        }
    }

    public static final DefaultBuiltIns accessInstance() {
        return instance;
    }

    // synthetic overload: bit 0 of the mask selects the default value true for z
    public DefaultBuiltIns(boolean z, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? true : z);
    }

    @NotNull
    public static final DefaultBuiltIns getInstance() {
        // Always returns the same shared instance.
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
