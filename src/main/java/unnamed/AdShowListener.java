/*
 * Bridges AdDisplay.show to the ad callback, and carries the ad's info for anyone asking through
 * AdInfoProvider.
 */
package unnamed;

/**
 * Hears that an ad was shown and tells the ad callback.
 */
public class AdShowListener implements AdInfoProvider {
    public final AdLoadListener adCallback;
    public final AdInfo adInfo;

    public AdShowListener(AdLoadListener adCallback, AdInfo adInfo) {
        this.adCallback = adCallback;
        this.adInfo = adInfo;
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void onAdShowed() {
        // A null callback is allowed; the show event is then dropped.
        if (adCallback != null) {
            adCallback.onAdShowed();
        }
    }
}
