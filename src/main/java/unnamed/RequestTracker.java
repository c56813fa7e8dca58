/*
 * Callers report each network event with the call's URL, and mark stamps it with System.nanoTime
 * in a per-URL map. The end and failure hooks stamp callEnd, remove the URL's map and log one
 * line. That line holds every stage that has both a start and an end stamp. All access goes
 * through the class lock.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, per URL, when each stage of a call happened. When the call ends or fails it logs one
 * line with the URL, the outcome and how long each stage took, and forgets the URL.
 */
public final class RequestTracker {
    private static final String TAG = "RequestTracker";
    private static final String[] STAGES = {"call", "dns", "connect", "secureConnect", "requestHeaders",
            "requestBody", "responseHeaders", "responseBody"};
    /**
     * Calls are keyed by URL alone. Two calls to one URL at the same time share one record, and a
     * later stamp of an event replaces the earlier one.
     */
    private static final Map<String, Map<String, Long>> calls = new HashMap<>();

    private RequestTracker() {
    }

    public static void onCallStart(String url) {
        mark(url, "callStart");
    }

    public static void onCallEnd(String url) {
        finish(url, "callEnd", "ok");
    }

    public static void onCallFailed(String url) {
        finish(url, "callEnd", "failed");
    }

    public static void onDnsStart(String url) {
        mark(url, "dnsStart");
    }

    public static void onDnsEnd(String url) {
        mark(url, "dnsEnd");
    }

    public static void onConnectStart(String url) {
        mark(url, "connectStart");
    }

    public static void onConnectEnd(String url) {
        mark(url, "connectEnd");
    }

    public static void onSecureConnectStart(String url) {
        mark(url, "secureConnectStart");
    }

    public static void onSecureConnectEnd(String url) {
        mark(url, "secureConnectEnd");
    }

    public static void onRequestHeadersStart(String url) {
        mark(url, "requestHeadersStart");
    }

    public static void onRequestHeadersEnd(String url) {
        mark(url, "requestHeadersEnd");
    }

    public static void onRequestBodyStart(String url) {
        mark(url, "requestBodyStart");
    }

    public static void onRequestBodyEnd(String url) {
        mark(url, "requestBodyEnd");
    }

    public static void onResponseHeadersStart(String url) {
        mark(url, "responseHeadersStart");
    }

    public static void onResponseHeadersEnd(String url) {
        mark(url, "responseHeadersEnd");
    }

    public static void onResponseBodyStart(String url) {
        mark(url, "responseBodyStart");
    }

    public static void onResponseBodyEnd(String url) {
        mark(url, "responseBodyEnd");
    }

    private static synchronized void mark(String url, String event) {
        Map<String, Long> events = calls.get(url);
        if (events == null) {
            events = new HashMap<>();
            calls.put(url, events);
        }
        events.put(event, System.nanoTime());
    }

    private static synchronized void finish(String url, String event, String outcome) {
        // Stamping before removal means the map always exists, even if no earlier event was
        // reported for this URL. mark re-enters the lock that is already held.
        mark(url, event);
        Map<String, Long> events = calls.remove(url);
        StringBuilder line = new StringBuilder().append(url).append(' ').append(outcome);
        for (String stage : STAGES) {
            Long start = events.get(stage + "Start");
            Long end = events.get(stage + "End");
            // A stage with a start stamp but no end stamp is left out of the line.
            if (start != null && end != null) {
                // Whole milliseconds by integer division: a start at 1,000,000,000 ns and an end
                // at 1,250,900,000 ns give 250ms. Anything under 1 ms shows as 0ms.
                line.append(' ').append(stage).append('=').append((end - start) / 1_000_000).append("ms");
            }
        }
        Log.i(TAG, line.toString());
    }
}
