/*
 * Reads the ANDROID_ID secure setting. AboutActivityTest sets it to "device-7" and expects that id
 * in the info line.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The device's id: its ANDROID_ID. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
