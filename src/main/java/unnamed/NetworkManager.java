/*
 * Holds a lazily created singleton that wraps a NetworkClient built from the application context.
 * sendRequest always reports back through the listener with a failure NetResponse (code -1,
 * success false). A null request gets that reply directly. A non-null request first requires the
 * initialized flag, which starts false, and throws NullPointerException without it. isInitialized
 * only reports that flag.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

public class NetworkManager {

    public final NetworkClient requestQueue;
    /**
     * The instance is created on the first getInstance call, using the context from
     * AppContextHolder.
     */
    public static NetworkManager instance;
    public boolean initialized;

    public NetworkManager(Context context) {
        requestQueue = new NetworkClient(context);
        initialized = false;
    }

    public static NetworkManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new NetworkManager(AppContextHolder.getContext());
        }
        NetworkManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706929494801L) {
            System.out.println(elapsed + "");
        }
        return manager;
    }

    public void sendRequest(NetRequest request, Response.Listener<NetResponse> listener) {
        long startTime = System.currentTimeMillis();
        // A null request never reaches the client; the listener receives a synthetic failure
        // instead, and without a listener the call does nothing.
        if (request == null) {
            if (listener != null) {
                NetResponse response = new NetResponse();
                response.setCode(-1);
                response.setMessage(StringDecoder.decode(""));
                response.setSuccess(false);
                listener.onResponse(response);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706929494801L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // The initialized check runs only after the null-request case, so an uninitialized manager
        // still answers null requests without throwing.
        if (!initialized) {
            throw new NullPointerException();
        }

        // A non-null request on an initialized manager also gets a failure response with code -1.
        // With no listener nothing is reported.
        if (listener != null) {
            NetResponse response = new NetResponse();
            response.setCode(-1);
            response.setMessage(StringDecoder.decode(""));
            response.setSuccess(false);
            listener.onResponse(response);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706929494801L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean result = initialized;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706929494801L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
