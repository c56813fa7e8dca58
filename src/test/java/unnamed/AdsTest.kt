/*
 * Tests BaiduFeedAdLoader. The loader fetches a feed ad through its baiduManager for one position
 * config item and reports each step to an AdLoadListener, which here appends to events in call
 * order. It then shows the ad in the container that its supplier lambda returns. Each test queues
 * responses on the manager before loadAd, and the number of responses decides between the success
 * and no-ad paths. The last test checks UploadEventFilter against the event list of the shared
 * scene ad service.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout

import com.baidu.mobads.sdk.api.XAdNativeResponse
import com.xiang.yun.common.base.services.IModuleSceneAdService
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val events = mutableListOf<String>()
    private val callback = object : AdLoadListener {
        override fun onAdLoaded() {
            events += "loaded"
        }

        override fun onAdFailed(message: String?) {
            events += "failed: $message"
        }

        override fun onAdShowed() {
            events += "showed"
        }
    }
    /**
     * The loader gets this container through the lambda { container }; a shown ad becomes its
     * first child.
     */
    private val container = FrameLayout(RuntimeEnvironment.getApplication())

    private fun loader(bidding: Boolean = false, adId: String = "7001"): BaiduFeedAdLoader {
        val item = PositionConfigBean.PositionConfigItem()
        item.adId = adId
        item.sourceType = "baidu"
        item.bidding = bidding
        return BaiduFeedAdLoader(RuntimeEnvironment.getApplication(), AdSourceConfig(), item, callback, { container }, "slot")
    }

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun loadsAnImageAdAndShowsIt() {
        val loader = loader()
        // A style type of 28 yields FeedImageAdDisplay, and 37 in the next test yields
        // FeedVideoAdDisplay.
        val response = XAdNativeResponse("Image ad", 28, "120")
        loader.baiduManager.queuedResponses += response
        loader.loadAd()
        assertEquals(listOf("loaded"), events)
        assertTrue(loader.isAdReady)
        assertTrue(loader.displayAd is FeedImageAdDisplay)
        // Without bidding, ecpm stays null even though the response carries an ECPM level of
        // "120".
        assertNull(loader.ecpm)

        loader.showAd(activity())
        assertEquals(listOf("loaded", "showed"), events)
        assertSame(container.getChildAt(0), response.impressionView)
        // A loader that does not bid never reports a bidding success.
        assertNull(response.biddingSuccessEcpm)
    }

    @Test
    fun biddingVideoAdAppliesItsEcpmAndReportsTheBiddingOutcome() {
        val loader = loader(bidding = true)
        val response = XAdNativeResponse("Video ad", 37, "150")
        loader.baiduManager.queuedResponses += response
        loader.loadAd()
        assertTrue(loader.displayAd is FeedVideoAdDisplay)
        // Bidding parses the level "150" into ecpm 150.0.
        assertTrue(response.videoPreloaded)
        assertEquals(150.0, loader.ecpm, 0.0)

        val activity = activity()
        loader.showAd(activity)
        assertEquals("150", response.biddingSuccessEcpm)
        // The ad view is built with the activity passed to showAd, not with the application
        // context that the loader was made with.
        assertSame(activity, container.getChildAt(0).context)

        // Losing to a loader with ecpm 300.0 reports this ad's own level "150" as the price and
        // the winner's 300.0 under "winEcpm".
        val higher = loader(bidding = true)
        higher.setEcpm(300.0)
        loader.reportBiddingFail(higher)
        assertEquals("150", response.biddingFailPrice)
        assertEquals(300.0, response.biddingFailParams!!["winEcpm"])
    }

    @Test
    fun noAdAndAFailedRequestRecordTheMessageAndReportTheFailure() {
        val noAd = loader()
        noAd.loadAd()
        assertFalse(noAd.isAdReady)
        // The message only has to end with the manager's text, so the loader may prefix it; the
        // listener gets the whole message.
        assertTrue(noAd.loadFailMessage.endsWith("no ad"))
        assertEquals(listOf("failed: ${noAd.loadFailMessage}"), events)

        // An empty ad id takes the failed-request path instead of the no-ad one.
        val failed = loader(adId = "")
        failed.loadAd()
        assertTrue(failed.loadFailMessage.endsWith("placement id is empty"))
        assertEquals("failed: ${failed.loadFailMessage}", events.last())
    }

    @Test
    fun uploadFilterHoldsBackListedEventsAndAsksTheNextFilterOtherwise() {
        // The service is shared, so adding a name here reaches the filter.
        ServiceManager.getService(IModuleSceneAdService::class.java).filterUploadEventList += "held_event"
        val asked = mutableListOf<String>()
        // The next filter records each name it is asked about and always answers true.
        val filter = UploadEventFilter { name, _ -> asked += name; true }

        // A listed event is held back without asking the next filter; any other event goes to the
        // next filter, and with none it is not filtered.
        assertTrue(filter.shouldFilter("held_event", JSONObject()))
        assertTrue(asked.isEmpty())
        assertTrue(filter.shouldFilter("other_event", JSONObject()))
        assertEquals(listOf("other_event"), asked)
        assertFalse(UploadEventFilter(null).shouldFilter("other_event", JSONObject()))
    }
}
