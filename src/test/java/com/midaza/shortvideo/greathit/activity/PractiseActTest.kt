/*
 * Robolectric tests drive PractiseAct, a screen that practises one song out of a list, by clicking
 * its binding views. Each test then checks the title, lyrics, learn button text and colour, CD
 * image, MediaPlayer state and SPUtils values that result. setUp empties SPUtils and gives every
 * song URL a 3000 ms length on ShadowMediaPlayer. It also collects the shadow of every player
 * created, so players.last() is always the player that the latest click made. start opens the
 * activity with the whole song list and a position as extras, and runs it through setup.
 */
package com.midaza.shortvideo.greathit.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer

import com.blankj.utilcode.util.SPUtils
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PractiseActTest {
    /**
     * Preference keys use the song ids: position 1 holds id 2, and its learned flag is read from
     * key_is_learn_song2.
     */
    private val songs = arrayListOf(
        VideoBean(1, "Song A", "lyrics of A", "https://example.com/a.mp3"),
        VideoBean(2, "Song B", "lyrics of B", "https://example.com/b.mp3")
    )
    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time even
     * though the create listener is static.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        // Starts from empty preferences, so no song is learned and the answer count is unset; the
        // assertions that the count is exactly 1 depend on this.
        SPUtils.getInstance().clear()
        songs.forEach {
            // MediaInfo takes a duration of 3000 ms and a preparation delay of 0; the 3 s idle in
            // the CD test relies on that length to reach completion.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.sourceUrl), ShadowMediaPlayer.MediaInfo(3000, 0))
        }
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, shadow: ShadowMediaPlayer -> players += shadow }
    }

    private fun start(position: Int): ActivityController<PractiseAct> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PractiseAct::class.java)
            .putExtra("bean", songs)
            .putExtra("position", position)
        // setup() takes the activity through create, start, resume and visible, so the binding is
        // filled before any assertion.
        return Robolectric.buildActivity(PractiseAct::class.java, intent).setup()
    }

    /**
     * Reads the fill colour of the learn button's GradientDrawable background through the default
     * colour of its ColorStateList.
     */
    private fun learnColor(activity: PractiseAct) =
        (activity.binding.tvLearn.background as GradientDrawable).color!!.defaultColor

    /**
     * Gives the resource id that the CD ImageView's drawable was loaded from, so it can be
     * compared with the mipmap ids.
     */
    private fun cdImage(activity: PractiseAct) = shadowOf(activity.binding.ivCd.drawable).createdFromResId

    @Test
    fun showsTheSongAtPositionWithItsLearnedState() {
        val activity = start(1).get()
        assertEquals("Song B", activity.binding.tvTitle.text.toString())
        assertEquals("lyrics of B", activity.binding.tvSongValue.text.toString())
        assertEquals("已学会", activity.binding.tvLearn.text.toString())
        // The colour of the not-yet-learned state.
        assertEquals(0xFFB284FC.toInt(), learnColor(activity))

        // A second activity is started to show the stored flag; the first one is left as it was.
        SPUtils.getInstance().put("key_is_learn_song2", true)
        val learned = start(1).get()
        assertEquals("已完成", learned.binding.tvLearn.text.toString())
        assertEquals(0xFFE7D8FF.toInt(), learnColor(learned))
    }

    @Test
    fun cdPlaysStopsAndResetsWhenTheSongEnds() {
        val activity = start(0).get()
        // The first click starts playback; idling the main looper lets the posted prepare complete
        // before the state is checked.
        activity.binding.ivCd.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.mipmap.img_cd_play, cdImage(activity))
        assertEquals(DataSource.toDataSource(songs[0].sourceUrl), players.last().dataSource)
        assertEquals(State.STARTED, players.last().state)

        // Stopping leaves the player in END, so it is released rather than paused, and the next
        // play needs a new player.
        activity.binding.ivCd.performClick()
        assertEquals(R.mipmap.img_cd_pause, cdImage(activity))
        assertEquals(State.END, players.last().state)

        // Playing again creates a new player; 3 s of idle time passes its 3000 ms length, so
        // completion resets the image and releases that player.
        activity.binding.ivCd.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(R.mipmap.img_cd_pause, cdImage(activity))
        assertEquals(State.END, players.last().state)
        activity.binding.ivCd.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.mipmap.img_cd_play, cdImage(activity))
        assertEquals(State.STARTED, players.last().state)
    }

    @Test
    fun nextStopsTheAudioAndMovesOnUntilTheLastSong() {
        val activity = start(0).get()
        activity.binding.ivCd.performClick()
        ShadowLooper.idleMainLooper()
        // Moving on releases the playing player and resets the CD image as well as changing the
        // title.
        activity.binding.btnNext.performClick()
        assertEquals(State.END, players.last().state)
        assertEquals("Song B", activity.binding.tvTitle.text.toString())
        assertEquals(R.mipmap.img_cd_pause, cdImage(activity))

        // Position 1 is the last of two songs, so next only shows a toast and the title stays put.
        activity.binding.btnNext.performClick()
        assertEquals("当前已是最大练习题数", ShadowToast.getTextOfLatestToast())
        assertEquals("Song B", activity.binding.tvTitle.text.toString())
    }

    @Test
    fun learnedStoresTheSongOnceAndCountsIt() {
        val activity = start(0).get()
        // Marking the song as learned stores its flag, adds one to the answer count and closes the
        // screen.
        activity.binding.tvLearn.performClick()
        assertTrue(SPUtils.getInstance().getBoolean("key_is_learn_song1"))
        assertEquals(1, SPUtils.getInstance().getInt("key_greathit_practise_answer_num"))
        assertTrue(activity.isFinishing)

        // Preferences are not cleared between these two starts, so the flag from the first click
        // makes the second click a duplicate: toast, count still 1, screen stays open.
        val again = start(0).get()
        again.binding.tvLearn.performClick()
        assertEquals("您已学会该歌曲", ShadowToast.getTextOfLatestToast())
        assertEquals(1, SPUtils.getInstance().getInt("key_greathit_practise_answer_num"))
        assertFalse(again.isFinishing)
    }

    @Test
    fun backFinishesAndLeavingStopsTheAudio() {
        val controller = start(0)
        controller.get().binding.ivCd.performClick()
        ShadowLooper.idleMainLooper()
        controller.get().binding.btnBack.performClick()
        // Back finishes the activity; the player is only checked after destroy, which is where it
        // reaches END.
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        assertEquals(State.END, players.last().state)
    }
}
