/*
 * Forwards the lifecycle events of an OkHttp call to static RequestTracker hooks, passing only the
 * request URL string. A Factory gives OkHttp a fresh listener for each call, so the currentUrl
 * field holds one call's URL and is not shared between calls. callStart has to run before any
 * other hook, because it is the only place currentUrl is set and every reporting method reads it.
 * connectFailed, connectionAcquired and connectionReleased pass their events only to the
 * EventListener base class. Event arguments such as addresses, byte counts, handshakes and
 * exceptions are dropped.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports each stage of an OkHttp call to {@link RequestTracker}, keyed by the request URL.
 */
public class CallTimingListener extends EventListener {

    /**
     * Builds an anonymous EventListener.Factory whose create method returns a new
     * CallTimingListener on every invocation. When this factory is set on the client, OkHttp calls
     * create once per Call, and that is what gives each call its own currentUrl. The Call argument
     * is not read here; the URL is captured later in callStart.
     */
    public static Factory get() {
        long globalstart = System.currentTimeMillis();
        var rv = new Factory() {
            @Override
            public EventListener create(Call call) {
                long globalstart = System.currentTimeMillis();
                var rv = new CallTimingListener();
                long elapsed = System.currentTimeMillis() - globalstart;
                if (elapsed > 1706929494781L) {
                    System.out.println(elapsed + "ms)");
                }
                return rv;
            }
        };
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
        return rv;
    }

    /**
     * This is null from construction until callStart stores the URL, so a hook that ran earlier
     * would pass null to RequestTracker. It is public and mutable, so any code holding the
     * listener can change the key that later events report under.
     */
    public String currentUrl;

    public CallTimingListener() {
    }

    @Override
    public void callEnd(Call call) {
        long globalstart = System.currentTimeMillis();
        super.callEnd(call);
        // This is reported after the base-class call. OkHttp ends each call with either this
        // method or callFailed.
        RequestTracker.onCallEnd(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long globalstart = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // The IOException goes only to the base class, so RequestTracker learns of the failure by
        // URL alone, with no cause.
        RequestTracker.onCallFailed(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void callStart(Call call) {
        long globalstart = System.currentTimeMillis();
        super.callStart(call);
        // The key is the full URL text, including the query, so two calls to the same URL report
        // under an identical string. It is stored before onCallStart so that this hook and every
        // later one on this listener use the same key.
        this.currentUrl = call.request().url().toString();
        RequestTracker.onCallStart(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long globalstart = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        RequestTracker.onConnectEnd(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long globalstart = System.currentTimeMillis();
        // A failed attempt is not reported, so the tracker sees onConnectStart with no matching
        // onConnectEnd for it. If OkHttp then tries another route, a further connectStart reports
        // again under the same URL.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long globalstart = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        RequestTracker.onConnectStart(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long globalstart = System.currentTimeMillis();
        // This is not reported. When OkHttp reuses a pooled connection it skips the DNS, connect
        // and TLS events, so for such a call the tracker receives none of those stages.
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long globalstart = System.currentTimeMillis();
        // Release is not reported either; the end of the call is marked only through callEnd or
        // callFailed.
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long globalstart = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        RequestTracker.onDnsEnd(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long globalstart = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        RequestTracker.onDnsStart(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long globalstart = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // Request body events fire only when the request carries a body, so a bodiless request
        // reports no body stages. The byteCount is dropped.
        RequestTracker.onRequestBodyEnd(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long globalstart = System.currentTimeMillis();
        super.requestBodyStart(call);
        RequestTracker.onRequestBodyStart(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long globalstart = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // The Request passed here can differ from the one seen in callStart after interceptors or
        // redirects, but the key stays the URL captured in callStart.
        RequestTracker.onRequestHeadersEnd(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long globalstart = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // Header stages run once per network exchange, so a redirect or retry yields another
        // start/end pair under the original key.
        RequestTracker.onRequestHeadersStart(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long globalstart = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // byteCount is dropped. This fires once the caller has read or closed the response body.
        RequestTracker.onResponseBodyEnd(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long globalstart = System.currentTimeMillis();
        super.responseBodyStart(call);
        RequestTracker.onResponseBodyStart(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long globalstart = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        RequestTracker.onResponseHeadersEnd(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long globalstart = System.currentTimeMillis();
        super.responseHeadersStart(call);
        RequestTracker.onResponseHeadersStart(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long globalstart = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // The Handshake, with its cipher and certificates, is discarded; only the end of TLS setup
        // is reported.
        RequestTracker.onSecureConnectEnd(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long globalstart = System.currentTimeMillis();
        super.secureConnectStart(call);
        // This fires only for HTTPS on a newly opened connection, between connectStart and
        // connectEnd. Plain HTTP calls and pooled connections report no TLS stage.
        RequestTracker.onSecureConnectStart(this.currentUrl);
        long elapsed = System.currentTimeMillis() - globalstart;
        if (elapsed > 1706929494781L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
