/*
 * The default is computed before the lookup, so the manifest is read on every call even when a
 * stored value is returned. This class never stores a value itself.
 */
package unnamed;

/**
 * The channel of the campaign that brought this install; until one is stored it is the app's own
 * channel.
 */
public final class ActivityChannelUtils {
    private static final String KEY_ACTIVITY_CHANNEL = "key_activity_channel";

    private ActivityChannelUtils() {
    }

    public static String getActivityChannel() {
        return PrefsUtils.getString(KEY_ACTIVITY_CHANNEL, ChannelUtils.getChannel(AppContextHolder.getContext()));
    }
}
