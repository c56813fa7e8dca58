/*
 * Stores the caller's list itself, so later changes to that list show through items.
 */
package unnamed;

import java.util.List;

/**
 * A list of ads.
 */
public abstract class BaseAdList<T, R> {
    public final List<? extends AdItem<T>> items;

    public BaseAdList(List<? extends AdItem<T>> items) {
        this.items = items;
    }
}
