/*
 * Declares a single accessor for ad info, whose result may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface AdInfoProvider {
    @Nullable
    AdInfo getAdInfo();
}
