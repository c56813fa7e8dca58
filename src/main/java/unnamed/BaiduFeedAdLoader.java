/*
 * Loads one native feed ad per request through BaiduNativeManager, wraps the first response in a
 * video or image display, and reports load, failure and bidding results to the inherited
 * AdLoadListener. loadAd must finish successfully before showAd, getReflectedAd or
 * reportBiddingFail have a response to work with, because only onNativeLoad sets feedResponse and
 * displayAd. The static helpers each read or write one inherited field or call one inherited
 * method, and the anonymous SDK and show listeners reach loader state only through them. Many
 * helpers are interchangeable, for example nine return slotKey.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Null until onNativeLoad receives a non-empty list. A later failed or empty load leaves the
     * previous response in place.
     */
    public NativeResponse feedResponse;
    public BaiduNativeManager baiduManager;

    public BaiduFeedAdLoader(Context context, AdSourceConfig sourceConfig,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdLoadListener adCallback, AdContainer adContainer, String slotKey) {
        super(context, sourceConfig, positionConfigItem, adCallback, adContainer, slotKey);
        // placementId is read only after super(...) returns, so it holds whatever the base
        // constructor set. One manager is created per loader and reused by every loadAd call.
        baiduManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * One of four identical readers of adCallback, along with getAdCallback, peekAdCallback and
     * getAdCallbackForLoad.
     */
    public static AdLoadListener readAdCallback(BaiduFeedAdLoader loader) {
        // Each method measures its elapsed millis and prints them only when they exceed this fixed
        // constant. The check never changes a field or a returned value, and the same pattern
        // repeats in every method below.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadListener callback = loader.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Stores the display and returns the same object. It behaves like assignDisplayAd; the image
     * branch of onNativeLoad uses this one.
     */
    public static AdDisplay setDisplayAd(BaiduFeedAdLoader loader, AdDisplay display) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.displayAd = display;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return display;
    }

    /**
     * Delegates to handleLoadFailed. It is used for an empty result list, after recordErrorMessage
     * has stored the message.
     */
    public static void notifyLoadFailed(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.handleLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
    }

    /**
     * Same delegation as notifyLoadFailed; onNativeFail calls it after recordLoadError.
     */
    public static void reportLoadFailed(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.handleLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
    }

    /**
     * Supplies the callback passed to FeedImageAdDisplay.
     */
    public static AdLoadListener getAdCallback(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadListener callback = loader.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return callback;
    }

    /**
     * Supplies the context for FeedVideoAdDisplay.
     */
    public static Context getContext(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = loader.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return context;
    }

    /**
     * Returns slotKey, the tag used for the info log at the start of onNativeLoad.
     */
    public static String getSlotKey(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = loader.slotKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return slotKey;
    }

    public static String getSlotId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = loader.slotKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return slotKey;
    }

    public static String getSlotCode(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = loader.slotKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return slotKey;
    }

    /**
     * Same as setDisplayAd; the video branch of onNativeLoad uses it.
     */
    public static AdDisplay assignDisplayAd(BaiduFeedAdLoader loader, AdDisplay display) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.displayAd = display;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return display;
    }

    /**
     * Stores the failure message for an empty result. It must run before notifyLoadFailed so the
     * failure handling can see it.
     */
    public static void recordErrorMessage(BaiduFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setLoadFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
    }

    public static String getSlotTag(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = loader.slotKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return slotKey;
    }

    /**
     * Takes a boxed Double, so the primitive double from convertEcpm is autoboxed at the call
     * site.
     */
    public static void applyEcpm(BaiduFeedAdLoader loader, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns the stored response. Callers in onNativeLoad ignore the return and re-read it with
     * getFeedResponse.
     */
    public static NativeResponse setFeedResponse(BaiduFeedAdLoader loader, NativeResponse feedResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.feedResponse = feedResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return feedResponse;
    }

    /**
     * Supplies the callback passed to FeedVideoAdDisplay.
     */
    public static AdLoadListener peekAdCallback(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadListener callback = loader.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static String getSlotName(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = loader.slotKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return slotKey;
    }

    /**
     * Stores the no-ad message before reportNoAdFailed runs.
     */
    public static void recordNoAdMessage(BaiduFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setLoadFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
    }

    public static String getSlotIdentifier(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = loader.slotKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return slotKey;
    }

    /**
     * Returns slotKey, not placementId; only getPlacementId reads placementId.
     */
    public static String getPlacementIdOrSlot(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = loader.slotKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return slotKey;
    }

    /**
     * Returns null if no load has succeeded yet. The show listener checks this before use, but the
     * onNativeLoad path runs only after setFeedResponse has stored a non-null list element.
     */
    public static NativeResponse getFeedResponse(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse feedResponse = loader.feedResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return feedResponse;
    }

    /**
     * Used only in the show-time bidding log.
     */
    public static String getPlacementId(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = loader.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return placementId;
    }

    public static AdLoadListener getAdCallbackForLoad(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadListener callback = loader.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static String getSlotLabel(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = loader.slotKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return slotKey;
    }

    /**
     * Stores the SDK failure text that onNativeFail builds.
     */
    public static void recordLoadError(BaiduFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setLoadFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
    }

    /**
     * Same delegation as reportLoadFailed, used by onNoAd.
     */
    public static void reportNoAdFailed(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.handleLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
    }

    public static String getSlotRef(BaiduFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = loader.slotKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return slotKey;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return type;
    }

    @Override
    public Object getReflectedAd() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object ad = ReflectUtils.reflect(feedResponse)
                .field(StringUtils.safeString(""))
                .get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return ad;
    }

    @Override
    public void reportBiddingFail(AdLoader higherAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.reportBiddingFail(higherAdLoader);
        if (feedResponse != null) {
            // The price comes back as a String and is passed unchanged to biddingFail, with params
            // built from the winning loader.
            String ecpm = getBiddingPrice();
            HashMap params = buildBidParams(higherAdLoader);
            AdLogger.debug(slotKey, StringUtils.safeString("") + getAdInfoItem().getSourceType()
                    + StringUtils.safeString("") + placementId + StringUtils.safeString("")
                    + ecpm + StringUtils.safeString("") + params.toString());
            feedResponse.biddingFail(ecpm, params);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
    }

    @Override
    public boolean isAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = super.isAdReady();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
        return ready;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (displayAd != null) {
            // Only the video display receives the Activity; the image display is shown without
            // one.
            if (displayAd instanceof FeedVideoAdDisplay) {
                ((FeedVideoAdDisplay) displayAd).attachActivity(activity);
            }
            displayAd.setShowListener(new AdShowListener(adCallback, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The base impression handling runs before the bidding report, so it still
                    // happens when bidding is off or no response is stored.
                    super.onAdShowed();
                    if (BaiduFeedAdLoader.this.isBiddingEnabled() && getFeedResponse(BaiduFeedAdLoader.this) != null) {
                        AdLogger.debug(getSlotLabel(BaiduFeedAdLoader.this),
                                StringUtils.safeString("") + BaiduFeedAdLoader.this.getAdInfoItem().getSourceType()
                                + StringUtils.safeString("") + getPlacementId(BaiduFeedAdLoader.this)
                                + StringUtils.safeString("")
                                + getFeedResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        // Reports the win at the response's own ECPM level, read at impression
                        // time. If a later load replaced feedResponse, the newer response is the
                        // one reported.
                        getFeedResponse(BaiduFeedAdLoader.this).biddingSuccess(getFeedResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1706929491326L) {
                        System.out.println(l + "");
                    }
                }
            });
        }
        finishShow();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds fresh parameters on every call, so a width set by an earlier call does not carry
        // over.
        RequestParameters.Builder builder = createRequestBuilder();
        // Stays 0 when there is no container, no root view, or the view has not been laid out yet,
        // since Android reports width 0 before layout.
        int adContainerWidth = 0;
        if (adContainer != null) {
            ViewGroup adRootView = adContainer.getContainerView();
            if (adRootView != null) {
                adContainerWidth = adRootView.getWidth();
            }
        }
        // With a 1080-pixel root view the request is sent with width 1080. With width 0 no width
        // is set and the builder keeps its own default.
        if (adContainerWidth > 0) {
            builder.setWidth(adContainerWidth);
        }
        baiduManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String error = reason + StringUtils.safeString("") + message;
                AdLogger.error(getSlotRef(BaiduFeedAdLoader.this), StringUtils.safeString("") + error);
                recordLoadError(BaiduFeedAdLoader.this, error);
                reportLoadFailed(BaiduFeedAdLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706929491326L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(getSlotKey(BaiduFeedAdLoader.this), StringUtils.safeString(""));
                // A null or empty list counts as a failure. It returns before touching
                // feedResponse or displayAd, so state from an earlier load stays.
                if (list == null || list.size() == 0) {
                    recordErrorMessage(BaiduFeedAdLoader.this, StringUtils.safeString(""));
                    notifyLoadFailed(BaiduFeedAdLoader.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1706929491326L) {
                        System.out.println(l + "");
                    }
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                setFeedResponse(BaiduFeedAdLoader.this, list.get(0));
                // ECPM is converted and stored only when bidding is on. Otherwise the loader's
                // ECPM is left as it was.
                if (BaiduFeedAdLoader.this.isBiddingEnabled()) {
                    double ecpm = BaiduFeedAdLoader.this.convertEcpm(getFeedResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    applyEcpm(BaiduFeedAdLoader.this, ecpm);
                }
                // Style type 37 takes the video branch and every other value takes the image
                // branch. The cast below throws ClassCastException if the SDK returns a
                // NativeResponse that is not an XAdNativeResponse.
                if (getFeedResponse(BaiduFeedAdLoader.this).getStyleType() == 37) {
                    AdLogger.info(getSlotCode(BaiduFeedAdLoader.this), StringUtils.safeString(""));
                    // 视频
                    assignDisplayAd(BaiduFeedAdLoader.this, new FeedVideoAdDisplay(getContext(BaiduFeedAdLoader.this), getFeedResponse(BaiduFeedAdLoader.this), peekAdCallback(BaiduFeedAdLoader.this)));
                    ((XAdNativeResponse) getFeedResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                } else {
                    AdLogger.info(getSlotName(BaiduFeedAdLoader.this), StringUtils.safeString(""));
                    setDisplayAd(BaiduFeedAdLoader.this, new FeedImageAdDisplay(getFeedResponse(BaiduFeedAdLoader.this), getAdCallback(BaiduFeedAdLoader.this)));
                }
                // onAdLoaded fires only after displayAd has been assigned, so a showAd triggered
                // from the callback finds a display. A null callback means the load completes
                // silently.
                if (readAdCallback(BaiduFeedAdLoader.this) != null) {
                    getAdCallbackForLoad(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706929491326L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String error = reason + StringUtils.safeString("") + message;
                AdLogger.error(getSlotId(BaiduFeedAdLoader.this), StringUtils.safeString("") + error);
                recordNoAdMessage(BaiduFeedAdLoader.this, error);
                reportNoAdFailed(BaiduFeedAdLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706929491326L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(getSlotIdentifier(BaiduFeedAdLoader.this), StringUtils.safeString(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706929491326L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(getPlacementIdOrSlot(BaiduFeedAdLoader.this), StringUtils.safeString(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706929491326L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(getSlotTag(BaiduFeedAdLoader.this), StringUtils.safeString(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1706929491326L) {
                    System.out.println(l + "");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1706929491326L) {
            System.out.println(l + "");
        }
    }
}
