package unnamed

import com.android.volley.NoConnectionError
import com.android.volley.VolleyError

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

import java.io.IOException
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class NetworkCallsTest {

    /** Volley answers on the main looper: idle it until the answer is there. */
    private fun <T> await(answer: () -> T?): T {
        // Polls every 20 ms for at most 10 s; if no answer arrives, check throws
        // IllegalStateException("no answer").
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            answer()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no answer" }
            Thread.sleep(20)
        }
    }

    @Test
    fun apiStringRequestDeliversTheBodyOrTheError() {
        val server = okhttp3.mockwebserver.MockWebServer()
        // Queued responses are served in order: the first call gets the body, the second gets the
        // 500.
        server.enqueue(MockResponse().setBody("lyrics"))
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val app = RuntimeEnvironment.getApplication()
        var body: String? = null
        var error: VolleyError? = null
        val send = { url: String ->
            ApiStringRequest.createBuilder(app).setUrl(url)
                .setSuccessListener { body = it }
                .setErrorListener { error = it }
                .build().send()
        }

        send(server.url("/song").toString())
        assertEquals("lyrics", await { body })
        send(server.url("/broken").toString())
        // A 500 arrives through the error listener, with the status code on its networkResponse.
        assertEquals(500, await { error }.networkResponse.statusCode)

        // Clears the previous 500 error, so await waits for the new one instead of returning the
        // old error.
        error = null
        // The URL is taken before shutdown, so the request is refused and arrives as
        // NoConnectionError.
        val refused = server.url("/gone").toString()
        server.shutdown()
        send(refused)
        assertTrue(await { error } is NoConnectionError)

        // Building without a URL throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ApiStringRequest.createBuilder(app).build() }
    }

    @Test
    fun networkManagerIsSharedAndAnswersNoRequestWithAFailure() {
        val manager = NetworkManager.getInstance()
        assertSame(manager, NetworkManager.getInstance())
        var response: NetResponse? = null
        // A null request is answered at once with code -1 and isSuccess false; the response is
        // read right away without idling the looper.
        manager.sendRequest(null) { response = it }
        assertEquals(-1, response!!.code)
        assertFalse(response!!.isSuccess)
        // A null callback throws NullPointerException.
        assertThrows(NullPointerException::class.java) { manager.sendRequest(NetRequest(), null) }
    }

    @Test
    fun callTimingListenerLogsEachCallUnderItsUrl() {
        val server = okhttp3.mockwebserver.MockWebServer()
        server.enqueue(MockResponse().setBody("ok"))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // CallTimingListener.get() serves as the factory, so every call made by this client gets a
        // listener.
        val client = OkHttpClient.Builder().eventListenerFactory(CallTimingListener.get()).build()
        val url = server.url("/timed").toString()

        // The body is read and closed inside use, so the call finishes and its line is logged
        // before the log is read.
        client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        val line = ShadowLog.getLogsForTag("RequestTracker").last().msg
        // The line starts with the URL and "ok", followed by timings such as call=, connect= and
        // responseBody=.
        assertTrue(line, line.startsWith("$url ok call="))
        assertTrue(line, line.contains(" connect=") && line.contains(" responseBody="))

        server.shutdown()
        // After shutdown, execute throws IOException, and the line for the same URL says "failed".
        assertThrows(IOException::class.java) { client.newCall(Request.Builder().url(url).build()).execute() }
        assertTrue(ShadowLog.getLogsForTag("RequestTracker").last().msg.startsWith("$url failed call="))
    }
}
