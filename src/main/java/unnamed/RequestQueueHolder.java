/*
 * Makes one Volley queue on first use. The method is synchronized, so racing first calls still get
 * one queue. It uses the application context so no activity is held, and newRequestQueue starts
 * the queue.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public final class RequestQueueHolder {
    private static RequestQueue requestQueue;

    private RequestQueueHolder() {
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
