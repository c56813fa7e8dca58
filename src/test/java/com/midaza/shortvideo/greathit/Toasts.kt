/*
 * Lets tests read a toast's text whether it was set as text or sits in a custom view. It first
 * idles the main looper so posted toasts appear, then searches the toast's view depth-first for
 * the first TextView.
 */
package com.midaza.shortvideo.greathit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The text of the latest toast, also when it shows a custom view (as utilcodex's toasts do). */
fun latestToastText(): String? {
    ShadowLooper.idleMainLooper()
    val toast = ShadowToast.getLatestToast() ?: return null
    return ShadowToast.getTextOfLatestToast() ?: textIn(toast.view)
}

/**
 * A TextView with empty text yields "" and ends the search; an empty group yields null.
 */
private fun textIn(view: View?): String? = when (view) {
    is TextView -> view.text.toString()
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
    else -> null
}
