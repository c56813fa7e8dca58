// Stand-in for the Baidu ad SDK's BaiduNativeManager, which no registry serves: it answers a feed
// request from the responses queued on it, and with "no ad" when none is queued.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    public static final int ERROR_NO_AD = 3040;
    public static final int ERROR_INVALID_PLACEMENT = 1010;

    public final Context context;
    public final String placementId;
    /** The responses that the next feed request is answered with. */
    public final List<NativeResponse> queuedResponses = new ArrayList<>();

    public BaiduNativeManager(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * This stub answers at once from queuedResponses and never calls the video or landing page
     * callbacks, unlike the Baidu SDK, which fetches ads over the network.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        if (TextUtils.isEmpty(placementId)) {
            listener.onNativeFail(ERROR_INVALID_PLACEMENT, "placement id is empty");
        } else if (queuedResponses.isEmpty()) {
            listener.onNoAd(ERROR_NO_AD, "no ad");
        } else {
            List<NativeResponse> responses = new ArrayList<>(queuedResponses);
            queuedResponses.clear();
            listener.onNativeLoad(responses);
        }
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int reason, String message);

        void onNoAd(int reason, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
