/*
 * Checks that SpaceItemDecoration gives every row bottom spacing and only the first row top
 * spacing. It fills a 500 by 2000 pixel RecyclerView with three 10 pixel rows and measures and
 * lays it out so the rows exist. It then reads each child's decoration heights from the layout
 * manager.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpaceItemDecorationTest {

    @Test
    fun everyItemGetsBottomSpacingAndOnlyTheFirstTopSpacing() {
        val context = RuntimeEnvironment.getApplication()
        val recyclerView = RecyclerView(context)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SpaceItemDecoration())
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { minimumHeight = 10 }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

            override fun getItemCount() = 3
        }
        // Children are only added during layout. Without measure and layout, childCount would be 0
        // and no offsets would be set.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 500, 2000)

        // 20 dp in pixels, rounded to nearest: at density 1.0 this is 20.5 truncated to 20, and at
        // 2.0 it is 40.
        val spacing = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        assertEquals(3, recyclerView.childCount)
        for (i in 0 until 3) {
            val child = recyclerView.getChildAt(i)
            assertEquals(if (i == 0) spacing else 0, layoutManager.getTopDecorationHeight(child))
            assertEquals(spacing, layoutManager.getBottomDecorationHeight(child))
        }
    }
}
