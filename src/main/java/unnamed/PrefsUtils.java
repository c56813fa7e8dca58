/*
 * Static wrappers over utilcode's default SPUtils instance, so every caller reads and writes the
 * same preferences. The getters return the given default when a key is absent, which ChannelUtils
 * and ActivityChannelUtils rely on.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's shared preferences.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return SPUtils.getInstance().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
