/*
 * Lets a loader reach the view group that BaseAdLoader.finishShow fills.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Where a loaded ad is shown.
 */
public interface AdContainer {
    ViewGroup getContainerView();
}
