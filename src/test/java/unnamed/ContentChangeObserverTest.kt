/*
 * A change notified on a URI reaches every ContentChangeObserver registered for that URI. Each
 * observer passes its own request code and key to its callback, so only the pair (7, "k") is
 * heard. The observer built with a null callback is notified too, and must not fail.
 */
package unnamed

import android.net.Uri

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentChangeObserverTest {

    @Test
    fun aChangeReachesTheCallbackWithTheRequestCodeAndKey() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val uri = Uri.parse("content://com.midaza.shortvideo.greathit.songs/1")
        val heard = mutableListOf<Pair<Int, String>>()
        resolver.registerContentObserver(uri, false, ContentChangeObserver({ code, key -> heard += code to key }, 7, "k"))
        resolver.registerContentObserver(uri, false, ContentChangeObserver(null, 8, "none"))

        resolver.notifyChange(uri, null)
        assertEquals(listOf(7 to "k"), heard)
    }
}
