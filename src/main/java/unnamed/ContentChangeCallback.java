/*
 * Told which request code and key changed when some content changes.
 */
package unnamed;

public interface ContentChangeCallback {
    void onContentChange(int requestCode, String key);
}
