/*
 * Reads the CHANNEL value from the manifest meta-data, answering "" when there is no meta-data or
 * no such key. getOriginalChannel saves the first answer in preferences and keeps returning it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel: the CHANNEL meta-data of the app's manifest, and the channel that this
 * install saw first.
 */
public final class ChannelUtils {
    private static final String META_CHANNEL = "CHANNEL";
    private static final String KEY_ORIGINAL_CHANNEL = "key_original_channel";

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null ? metaData.getString(META_CHANNEL, "") : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The first channel this install saw; it is stored on first call and kept after updates. */
    public static String getOriginalChannel(Context context) {
        String original = PrefsUtils.getString(KEY_ORIGINAL_CHANNEL, "");
        // An empty stored value counts as unset. While the manifest has no channel, each call
        // reads it again and stores "" anew.
        if (original.isEmpty()) {
            original = getChannel(context);
            PrefsUtils.putString(KEY_ORIGINAL_CHANNEL, original);
        }
        return original;
    }
}
