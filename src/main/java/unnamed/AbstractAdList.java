/*
 * Makes a BaseAdList whose two type parameters are both T.
 */
package unnamed;

import java.util.List;

public abstract class AbstractAdList<T>
 extends BaseAdList<T, T> {

    public AbstractAdList(List<? extends AdItem<T>> list) {
        super(list);
    }
}
