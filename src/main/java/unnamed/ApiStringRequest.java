/*
 * Builds Volley GET requests whose reply body is delivered as a String. createBuilder returns a
 * Builder bound to the queue that RequestQueueHolder gives for the context, and build or create
 * checks that a url is set before constructing the request. createRequest wraps a StringRequest
 * whose two listeners carry the caller's tag into handleResponse or handleError. Those methods log
 * the request details only while DebugLog is enabled, then pass the result to the optional success
 * or error listener. Each method also measures its own run time and prints it only when it exceeds
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * 返回String的API Request
 */
public final class ApiStringRequest extends ApiRequest<ApiStringRequest, String> {

    /**
     * The url, requestName, requestData and listener fields used below are not declared here, so
     * they come from ApiRequest as set up from this builder.
     */
    public ApiStringRequest(ApiRequest.Builder<ApiStringRequest, String> builder) {
        super(builder);
    }

    /**
     * 处理返回内容
     */
    private void handleResponse(String tag, String response) {
        long startTime = System.currentTimeMillis();
        // The whole block is skipped when debug logging is off, so the response text and request
        // data are written to the log only in that mode.
        if (DebugLog.isEnabled()) {
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + requestName);
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + (requestData != null ? requestData.toString() : ""));
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response : ""));
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        // 回调成功
        if (null != successListener) {
            // Without a success listener the response is only logged. The string is passed as
            // Volley delivered it, null included.
            successListener.onResponse(response);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706929494774L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 处理返回错误
     */
    private void handleError(String tag, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // 打印回响报文到日志
        if (DebugLog.isEnabled()) {
            // This mirrors the logging in handleResponse but records the error message instead of
            // the body. A null error is logged as an empty message rather than failing.
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + requestName);
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + (requestData != null ? requestData.toString() : ""));
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            DebugLog.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        // 回调错误
        if (null != errorListener) {
            // The same VolleyError object goes to the caller, so it can still inspect the status
            // code or cause.
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706929494774L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The queue comes from RequestQueueHolder for this context, so every request built here is
     * queued wherever that holder points.
     */
    public static ApiRequest.Builder<ApiStringRequest, String> createBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        ApiRequest.Builder<ApiStringRequest, String> builder =
                new Builder(context, RequestQueueHolder.getRequestQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706929494774L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    @Override
    public Request<?> createRequest(final String tag, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Both lambdas capture the tag, so the callbacks can report which tagged call produced the
        // reply.
        Response.Listener<String> responseListener = response -> handleResponse(tag, response);
        Response.ErrorListener errorResponseListener = error -> handleError(tag, error);
        // The method is fixed to GET and the target is the url held by the request.
        StringRequest request = new StringRequest(Request.Method.GET, url, responseListener, errorResponseListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706929494774L) {
            System.out.println(elapsed + "");
        }
        return request;
    }

    public static class Builder extends ApiRequest.Builder {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public ApiRequest build() {
            long startTime = System.currentTimeMillis();
            ApiStringRequest request = create();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706929494774L) {
                System.out.println(elapsed + "");
            }
            return request;
        }

        public ApiStringRequest create() {
            long startTime = System.currentTimeMillis();
            // A missing url fails fast with IllegalArgumentException before any request object
            // exists. The exception is built first so the timing check can run before it is
            // thrown.
            if (null == url) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706929494774L) {
                    System.out.println(elapsed + "");
                }
                throw exception;
            }
            // Passing this builder hands every configured value to the request constructor.
            ApiStringRequest apiStringRequest = new ApiStringRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706929494774L) {
                System.out.println(elapsed + "");
            }
            return apiStringRequest;
        }
    }
}
