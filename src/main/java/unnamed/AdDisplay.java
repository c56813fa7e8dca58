/*
 * Turns a loaded native ad into a view. show puts a TextView holding the ad's title into the
 * container, records the impression on that view, then tells the show listener. The listener's
 * onAdShowed passes the event on to the ad callback; subclasses may change only the context the
 * view is made in.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * Shows a loaded feed ad: its view goes into the container, the impression is recorded and the
 * show listener is told.
 */
public abstract class AdDisplay {
    public final NativeResponse response;
    public final AdLoadListener adCallback;
    public AdShowListener showListener;

    protected AdDisplay(NativeResponse response, AdLoadListener adCallback) {
        this.response = response;
        this.adCallback = adCallback;
    }

    public void setShowListener(AdShowListener showListener) {
        this.showListener = showListener;
    }

    public void show(ViewGroup container) {
        TextView adView = new TextView(viewContext(container));
        adView.setText(response.getTitle());
        // Any earlier view is cleared first, so the container holds only this ad.
        container.removeAllViews();
        container.addView(adView);
        response.recordImpression(adView);
        if (showListener != null) {
            showListener.onAdShowed();
        }
    }

    /** The context that the ad's view is made in. */
    protected Context viewContext(ViewGroup container) {
        return container.getContext();
    }
}
