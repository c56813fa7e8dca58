/*
 * Lets the video ad's view be made in an activity instead of the container's context.
 * attachActivity must be called before show; otherwise the context given at construction is used.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * Shows a video feed ad, in the activity attached to it before the show.
 */
public class FeedVideoAdDisplay extends AdDisplay {
    public final Context context;
    public Activity activity;

    public FeedVideoAdDisplay(Context context, NativeResponse response, AdLoadListener adCallback) {
        super(response, adCallback);
        this.context = context;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Context viewContext(ViewGroup container) {
        return activity != null ? activity : context;
    }
}
