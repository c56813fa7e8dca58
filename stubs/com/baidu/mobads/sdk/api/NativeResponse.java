// Stand-in for the Baidu ad SDK's NativeResponse, which no registry serves: the feed ad that a
// request answers with.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;

public interface NativeResponse {
    String getTitle();

    int getStyleType();

    String getECPMLevel();

    void recordImpression(View view);

    void biddingSuccess(String ecpm);

    void biddingFail(String price, HashMap<String, Object> params);
}
