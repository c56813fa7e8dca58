/*
 * Gives each RecyclerView item bottom spacing of 20dp converted to pixels, and gives the first
 * item top spacing as well.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    var spacing: Int = dpToPx(20f)

    private fun dpToPx(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacing
        // Every item gets space below it, so only position 0 needs space above. This keeps a
        // single gap between items and adds a gap above the list.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing
        }
    }

}
