/*
 * Thin wrappers over android.util.Log, one per level. The tag is a loader's slot key, as in
 * BaseAdLoader.reportBiddingFail.
 */
package unnamed;

import android.util.Log;

/**
 * Logs what the ad loaders do, under the slot's tag.
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
