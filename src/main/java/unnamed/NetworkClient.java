/*
 * Every client takes the one queue kept by RequestQueueHolder, so requests from all clients share
 * it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * The network client of NetworkManager: the app's Volley queue.
 */
public class NetworkClient {
    public final RequestQueue queue;

    public NetworkClient(Context context) {
        queue = RequestQueueHolder.getRequestQueue(context);
    }
}
