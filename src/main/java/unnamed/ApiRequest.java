/*
 * Describes one Volley call as plain fields and turns it into a queued request when asked. A
 * Builder subclass collects the name, URL, JSON body and listeners, and its build passes the
 * builder to this constructor, which copies them. send then asks the subclass for a Volley request
 * and adds it to the queue that the builder was made with.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * An API request sent through Volley. A subclass turns it into the Volley request to send.
 *
 * @param <T> the request's own type, which its builder builds
 * @param <R> the type of the response that reaches successListener
 */
public abstract class ApiRequest<T extends ApiRequest<T, R>, R> {
    public final String requestName;
    public final String url;
    public final JSONObject requestData;
    public final Response.Listener<R> successListener;
    public final Response.ErrorListener errorListener;
    public final RequestQueue requestQueue;

    /**
     * The fields are copied once here, so changing the builder afterwards does not affect a
     * request already built.
     */
    public ApiRequest(Builder<T, R> builder) {
        requestName = builder.requestName;
        url = builder.url;
        requestData = builder.requestData;
        successListener = builder.successListener;
        errorListener = builder.errorListener;
        requestQueue = builder.requestQueue;
    }

    /** The Volley request that carries this one; tag names it in the log. */
    public abstract Request<?> createRequest(String tag, JSONObject json);

    /** Sends the request on the builder's queue. */
    public void send() {
        // createRequest runs on every send, so sending twice queues two separate Volley requests.
        // The request name becomes the tag, and the subclass reads url from its field.
        // requestQueue must not be null here.
        requestQueue.add(createRequest(requestName, requestData));
    }

    /**
     * T lets build return the concrete request type even though every setter returns the base
     * Builder.
     */
    public abstract static class Builder<T extends ApiRequest<T, R>, R> {
        public final Context context;
        public final RequestQueue requestQueue;
        public String requestName;
        public String url;
        public JSONObject requestData;
        public Response.Listener<R> successListener;
        public Response.ErrorListener errorListener;

        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public Builder<T, R> setRequestName(String requestName) {
            this.requestName = requestName;
            return this;
        }

        public Builder<T, R> setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder<T, R> setRequestData(JSONObject requestData) {
            this.requestData = requestData;
            return this;
        }

        public Builder<T, R> setSuccessListener(Response.Listener<R> successListener) {
            this.successListener = successListener;
            return this;
        }

        public Builder<T, R> setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public abstract T build();
    }
}
