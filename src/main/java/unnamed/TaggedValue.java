/*
 * Immutable pair of a RequestInfo and an untyped payload; either field may be null.
 */
package unnamed;

public final class TaggedValue {
    public final RequestInfo request;
    public final Object payload;

    public TaggedValue(RequestInfo request, Object payload) {
        this.payload = payload;
        this.request = request;
    }
}
