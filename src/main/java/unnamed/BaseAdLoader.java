/*
 * Holds what one ad source needs to fill a position: the slot's config, the callback and the
 * container. A subclass loads in loadAd; isAdReady and finishShow act only once displayAd is set.
 * On failure a message is recorded with setLoadFailMessage, then handleLoadFailed reports it. For
 * bidding, an ECPM parsed by convertEcpm is stored by setEcpm and read back as the bid by
 * getBiddingPrice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;

/**
 * The base of an ad source's loader: it loads an ad for a position's slot, keeps the display that
 * shows it and reports to the ad callback.
 */
public abstract class BaseAdLoader extends AdLoader {
    public final Context context;
    public final AdSourceConfig sourceConfig;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public final AdLoadListener adCallback;
    public final AdContainer adContainer;
    public final String slotKey;
    public final String placementId;
    public AdDisplay displayAd;
    public String loadFailMessage;

    public BaseAdLoader(Context context, AdSourceConfig sourceConfig,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdLoadListener adCallback, AdContainer adContainer, String slotKey) {
        this.context = context;
        this.sourceConfig = sourceConfig;
        this.positionConfigItem = positionConfigItem;
        this.adCallback = adCallback;
        this.adContainer = adContainer;
        this.slotKey = slotKey;
        // The placement id is read from the config item here, so positionConfigItem must not be
        // null.
        this.placementId = positionConfigItem.getAdId();
    }

    public abstract void loadAd();

    public abstract void showAd(Activity activity);

    /** The ad platform's own ad object. */
    public abstract Object getReflectedAd() throws Throwable;

    public PositionConfigBean.PositionConfigItem getAdInfoItem() {
        return positionConfigItem;
    }

    public boolean isBiddingEnabled() {
        return positionConfigItem.isBidding();
    }

    /** Reads an ad platform's ECPM level as a number; one that is not a number is 0. */
    public double convertEcpm(String ecpmLevel) {
        try {
            return Double.parseDouble(ecpmLevel);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as an empty level, gives 0 instead of an exception;
            // "12.5" gives 12.5.
            return 0;
        }
    }

    public void setEcpm(Double ecpm) {
        // ecpm is inherited from AdLoader; getBiddingPrice reads it back.
        this.ecpm = ecpm;
    }

    /** This loader's bid, as the ad platform takes it: the ECPM rounded to a whole number. */
    public String getBiddingPrice() {
        // For example, an ECPM of 12.5 rounds to 13 and gives "13"; with no ECPM set, the bid is
        // "0".
        return ecpm != null ? String.valueOf(Math.round(ecpm)) : "0";
    }

    /** What the ad platform is told of the loader that won the bidding. */
    public HashMap<String, Object> buildBidParams(AdLoader winner) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("winEcpm", winner.getEcpm());
        params.put("winAdType", winner.getAdSourceType());
        return params;
    }

    public RequestParameters.Builder createRequestBuilder() {
        return new RequestParameters.Builder();
    }

    public void setLoadFailMessage(String message) {
        loadFailMessage = message;
    }

    /** Reports the failed load, with its recorded message, to the ad callback. */
    public void handleLoadFailed() {
        if (adCallback != null) {
            // The message is whatever setLoadFailMessage stored last, or null if it was never
            // called.
            adCallback.onAdFailed(loadFailMessage);
        }
    }

    public boolean isAdReady() {
        return displayAd != null;
    }

    /** Shows the loaded ad in the ad container. */
    public void finishShow() {
        if (displayAd != null && adContainer != null) {
            // With no display or no container, nothing is shown and no callback fires.
            displayAd.show(adContainer.getContainerView());
        }
    }

    /** Called when a higher bid than this loader's won the position. */
    public void reportBiddingFail(AdLoader higherAdLoader) {
        // This only logs the loss, under the slot key, with the winner's source type and ECPM in
        // the line.
        AdLogger.debug(slotKey, "bidding lost to " + higherAdLoader.getAdSourceType() + " at " + higherAdLoader.getEcpm());
    }
}
