/*
 * The callback that BaseAdLoader and AdShowListener report loading, failure and showing to.
 */
package unnamed;

/**
 * Hears what becomes of an ad that a loader loads and shows.
 */
public interface AdLoadListener {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdShowed();
}
