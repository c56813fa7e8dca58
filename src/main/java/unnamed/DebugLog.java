/*
 * isEnabled reports whether the DebugLog tag is loggable at DEBUG. log does not consult it and
 * writes under the caller's tag, as AudioPlayer does on a failed source.
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging, enabled by the log level of its tag (setprop log.tag.DebugLog DEBUG).
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
