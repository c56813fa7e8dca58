// Stand-in for the Baidu ad SDK's XAdNativeResponse, which no registry serves: a feed ad that
// keeps what was done with it (impression, video preload, bidding result).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;

public class XAdNativeResponse implements NativeResponse {
    public final String title;
    public final int styleType;
    public final String ecpmLevel;
    public View impressionView;
    public boolean videoPreloaded;
    public String biddingSuccessEcpm;
    public String biddingFailPrice;
    public HashMap<String, Object> biddingFailParams;

    public XAdNativeResponse(String title, int styleType, String ecpmLevel) {
        this.title = title;
        this.styleType = styleType;
        this.ecpmLevel = ecpmLevel;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getStyleType() {
        return styleType;
    }

    @Override
    public String getECPMLevel() {
        return ecpmLevel;
    }

    /**
     * These methods only store their arguments for tests to read, unlike the Baidu SDK, which
     * reports impressions and bidding results.
     */
    @Override
    public void recordImpression(View view) {
        impressionView = view;
    }

    public void preloadVideoMaterial() {
        videoPreloaded = true;
    }

    @Override
    public void biddingSuccess(String ecpm) {
        biddingSuccessEcpm = ecpm;
    }

    @Override
    public void biddingFail(String price, HashMap<String, Object> params) {
        biddingFailPrice = price;
        biddingFailParams = params;
    }
}
