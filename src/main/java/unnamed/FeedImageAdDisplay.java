/*
 * Adds nothing to AdDisplay, so the ad's view is made in the container's own context.
 */
package unnamed;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * Shows an image feed ad.
 */
public class FeedImageAdDisplay extends AdDisplay {
    public FeedImageAdDisplay(NativeResponse response, AdLoadListener adCallback) {
        super(response, adCallback);
    }
}
