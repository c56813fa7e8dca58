/*
 * Gives code without its own context the application context that utilcode's Utils keeps.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class AppContextHolder {
    private AppContextHolder() {
    }

    /** The application's context. */
    public static Context getContext() {
        return Utils.getApp();
    }
}
