/*
 * Forwards each content change notification to a callback, tagged with the requestCode and key
 * given at construction, so one callback can tell several observers apart.
 */
package unnamed;

import android.database.ContentObserver;

public class ContentChangeObserver extends ContentObserver {
    public ContentChangeCallback callback;
    public int requestCode;
    public String key;
    public ContentChangeObserver(ContentChangeCallback callback, int requestCode, String key) {
        // No Handler is given, so notifications are not posted to a Looper.
        super(null);
        this.callback = callback;
        this.requestCode = requestCode;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The callback field is public and may be cleared; a null callback drops the change
        // silently.
        if (callback != null) {
            callback.onContentChange(requestCode, key);
        }
    }
}
