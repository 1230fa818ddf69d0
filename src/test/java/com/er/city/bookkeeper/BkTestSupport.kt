/*
 * Helpers for the bookkeeper tests under Robolectric, plus two ActivityScenario extensions that
 * read a view, or its text, on the main thread. freshDb clears the database singleton before
 * reopening it. waitFor alternates draining the main looper with short real sleeps until a
 * condition holds. clickRow lays a RecyclerView out at a fixed size, so a row's view holder exists
 * before it is clicked.
 */
package com.er.city.bookkeeper

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.er.city.bookkeeper.db.AppDatabase
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shared by the bookkeeper tests: a fresh database per test, waiting for Room and LiveData, reading toasts. */
object Bk {
    fun freshDb(): AppDatabase {
        // Sets the private static instance field to null by reflection, so getInstance below
        // cannot hand back the database an earlier test cached there.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, condition: () -> Boolean) {
        // The ten-second limit is wall-clock time. The sleeps do not advance the looper's clock,
        // and idle() only runs what is already due.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Collects TextView texts depth first in child order, so callers can compare a row's texts as
     * a list. Views that are neither TextViews nor groups add nothing.
     */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns null when no toast was shown. A toast with a custom view is read through its
     * TextViews, joined with ", "; otherwise its plain text is used.
     */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.let { t ->
        t.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast()
    }

    /** Selects the start screen's tab of that name. */
    fun selectTab(activity: android.app.Activity, name: String) {
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == name }.select()
    }

    /** Lays the list out and clicks its row at position. */
    fun clickRow(list: RecyclerView, position: Int) {
        // Measures and lays out at a fixed 1080 by 4000 px, so rows get bound without a real
        // window. Otherwise findViewHolderForAdapterPosition would find no holder and the !! would
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}

fun <T : View> ActivityScenario<*>.view(id: Int): T {
    var v: T? = null
    // onActivity runs the block on the main thread and returns after it, so v is set before it is
    // read.
    onActivity { v = it.findViewById(id) }
    return v!!
}

fun ActivityScenario<*>.text(id: Int) = view<TextView>(id).text.toString()
