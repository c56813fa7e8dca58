/*
 * Drives AboutActivity through Robolectric and checks the version line, the two policy pages and
 * the tap counter that reveals the device info. It also checks copying that info and the back
 * button. A second case checks that tapping the info line before it is revealed copies nothing and
 * shows no toast.
 */
package com.midaza.shortvideo.greathit.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View

import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.latestToastText

import kotlinx.android.synthetic.main.activity_about.*

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun showsVersionOpensPagesAndRevealsInfoOnTheNinthTap() {
        val controller = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val activity = controller.get()
        // The id is set after setup yet expected in the revealed line, so the line must be built
        // at the moment it is revealed.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        assertEquals("Version 1.0.0", activity.about_app_version.text.toString())

        activity.about_proto.performClick()
        assertEquals(activity.getString(R.string.user_agreement_url), shadowOf(activity).nextStartedActivity.dataString)
        activity.about_privacy.performClick()
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(activity).nextStartedActivity.dataString)

        val appName = activity.about_app_name
        // Taps one to four give no toast, taps five to eight count down from 3 to 0, and the ninth
        // shows the info.
        repeat(4) { appName.performClick() }
        assertNull(latestToastText())
        for (left in 3 downTo 0) {
            appName.performClick()
            assertEquals("还有${left}展示设备信息", latestToastText())
        }
        val info = activity.app_info
        assertEquals(View.GONE, info.visibility)
        appName.performClick()
        assertEquals(View.VISIBLE, info.visibility)
        assertEquals("渠道：official===official 活动渠道：official 设备:device-7 sdk版本:0.0.0-stand-in", info.text.toString())

        info.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(info.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", latestToastText())

        // A new intent with a push extra must not finish the screen; only the back view does.
        controller.newIntent(Intent().putExtra("push", "1"))
        assertFalse(activity.isFinishing)
        activity.about_back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyInfoLineCopiesNothing() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // performClick runs the listener even though the view is still GONE, which reaches the
        // empty-text case.
        activity.app_info.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertFalse(clipboard.hasPrimaryClip())
        assertNull(latestToastText())
    }
}
