/*
 * Tests two Glide components. StreamBitmapDecoder wraps a Downsampler that shares one LruArrayPool
 * with it, and decodes a PNG that the test encodes from a 12×8 red bitmap. UrlModelLoader,
 * registered in a Registry for URL models, builds its load data from the GlideUrl loader
 * registered beside it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color

import com.bumptech.glide.Registry
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class GlideLoadersTest {

    /**
     * Encodes a solid red 12×8 bitmap as a PNG, so the decoded size can be checked against known
     * numbers.
     */
    private fun png(): ByteArray {
        val bitmap = Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    @Test
    fun streamBitmapDecoderDecodesPlainAndBufferedStreamsAndSurfacesReadErrors() {
        val arrayPool = LruArrayPool()
        // The bitmap pool holds 1 shl 20 = 1,048,576 bytes; the same arrayPool is passed on to the
        // decoder and to the buffered stream.
        val downsampler = Downsampler(listOf(DefaultImageHeaderParser()),
            RuntimeEnvironment.getApplication().resources.displayMetrics, LruBitmapPool(1L shl 20), arrayPool)
        val decoder = StreamBitmapDecoder(downsampler, arrayPool)
        val options = Options()

        // The requested size equals the source size, so the decode comes back at 12×8.
        val plain = decoder.decode(ByteArrayInputStream(png()), 12, 8, options)!!.get()
        assertEquals(listOf(12, 8), listOf(plain.width, plain.height))
        // A stream that is already a RecyclableBufferedInputStream decodes as well.
        val buffered = RecyclableBufferedInputStream(ByteArrayInputStream(png()), arrayPool)
        assertEquals(12, decoder.decode(buffered, 12, 8, options)!!.get().width)

        val failing = object : InputStream() {
            override fun read(): Int = throw IOException("disk gone")
        }
        // A read failure reaches the caller as the same IOException with its message intact, not
        // as a null result.
        val error = assertThrows(IOException::class.java) { decoder.decode(failing, 12, 8, options) }
        assertEquals("disk gone", error.message)
    }

    @Test
    fun urlModelLoaderLoadsUrlsThroughTheGlideUrlLoader() {
        // The GlideUrl loader has to be registered for UrlModelLoader to build on; with only these
        // two entries, a URL model has exactly one loader.
        val registry = Registry()
            .append(GlideUrl::class.java, InputStream::class.java, HttpGlideUrlLoader.Factory())
            .append(URL::class.java, InputStream::class.java, UrlModelLoader.Factory())
        val url = URL("https://example.com/cover.png")
        val loader = registry.getModelLoaders(url).single()
        assertTrue(loader is UrlModelLoader)
        // The source key is a GlideUrl of the same URL, so the load data comes from the GlideUrl
        // loader.
        assertEquals(GlideUrl(url), loader.buildLoadData(url, 10, 10, Options())!!.sourceKey)
    }
}
