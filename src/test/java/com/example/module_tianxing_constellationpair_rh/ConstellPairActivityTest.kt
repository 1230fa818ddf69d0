/*
 * Drives the constellation pairing screen under Robolectric. A local server is started before each
 * test. pick opens the sign picker popup from one side, lays out its two lists so their rows
 * exist, taps the rows asked for and confirms or cancels. Labels, highlights, toasts and started
 * intents are then checked, each helper idling the main looper first, since clicks, popups and
 * toasts take effect through posted work. One test walks a full pick, a cancelled repick and two
 * result launches; the other checks that generating is refused until both sides are set.
 */
package com.example.module_tianxing_constellationpair_rh

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_tianxing_constellationpair_rh.activity.ConstellPairActivity
import com.example.module_tianxing_constellationpair_rh.activity.ConstellPairResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class ConstellPairActivityTest {

    @Before
    fun server() {
        localserver.LocalServer.start()
    }

    /**
     * Runs the tasks queued on the paused main looper, so posted work lands before the next read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // ToastUtils shows its own view; the text sits in android:id/message.
    private fun toast(): String? {
        idle()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** Opens the picker from [side], taps the rows given (girl, boy; -1 = none) and presses confirm or cancel. */
    private fun pick(activity: ConstellPairActivity, side: View, girl: Int, boy: Int, confirm: Boolean = true): View {
        side.performClick()
        idle()
        // Robolectric keeps the most recently shown PopupWindow, which is the picker the click
        // just opened.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        listOf(R.id.rv_constell_pair_girl_sel to girl, R.id.rv_constell_pair_boy_sel to boy).forEach { (id, row) ->
            val rv = popup.findViewById<RecyclerView>(id)
            // A RecyclerView binds no view holders until it is measured and laid out; the fixed
            // 360 by 2000 box gives it room for the rows to be tapped.
            rv.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 360, 2000)
            // -1 leaves that list untouched; a position with no bound holder fails here with a
            // NullPointerException.
            if (row >= 0) rv.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        popup.findViewById<ImageView>(if (confirm) R.id.iv_dui_sel else R.id.iv_cancel_sel).performClick()
        idle()
        return popup
    }

    /**
     * Positions 0 to 11 whose background image is visible; a row without a bound holder counts as
     * not lit, so the popup must already be laid out, as pick leaves it.
     */
    private fun highlighted(popup: View, list: Int): List<Int> {
        val rows = popup.findViewById<RecyclerView>(list)
        return (0 until 12).filter { pos ->
            val row = rows.findViewHolderForAdapterPosition(pos)?.itemView ?: return@filter false
            row.findViewById<View>(R.id.iv_constell_pair_item_bg).visibility == View.VISIBLE
        }
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling each time, so a launch posted after slower work
     * is still caught; returns the first intent found.
     */
    private fun started(activity: ConstellPairActivity): Intent {
        repeat(100) {
            idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing started")
    }

    @Test
    fun picksBothSignsAndOpensTheirResult() {
        ActivityScenario.launch(ConstellPairActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val b = activity.binding
                pick(activity, b.girlSel, girl = 0, boy = 1)
                assertEquals("白羊座", b.tvGril.text.toString())
                assertEquals("金牛座", b.tvBoy.text.toString())

                // The picker shows the confirmed signs highlighted; cancel leaves the labels.
                val popup = pick(activity, b.boySel, girl = 3, boy = -1, confirm = false)
                // The boy list still lights row 1 from the first pick, and tapping girl row 3 then
                // cancelling leaves the girl label as it was.
                assertEquals(listOf(1), highlighted(popup, R.id.rv_constell_pair_boy_sel))
                assertEquals("白羊座", b.tvGril.text.toString())

                b.tvConstellPair.performClick()
                val next = started(activity)
                assertEquals(ConstellPairResultActivity::class.java.name, next.component!!.className)
                // TITLE joins the girl sign and the boy sign with a full-width colon.
                assertEquals("白羊座：金牛座", next.getStringExtra("TITLE"))
                assertTrue(next.getStringExtra("CONTENT")!!.isNotEmpty())

                // A second pair opens one result, with that pair only; a side not tapped keeps its highlight.
                pick(activity, b.boySel, girl = -1, boy = 2)
                assertEquals(listOf(0), highlighted(pick(activity, b.girlSel, -1, -1, confirm = false), R.id.rv_constell_pair_girl_sel))
                b.tvConstellPair.performClick()
                assertEquals("白羊座：双子座", started(activity).getStringExtra("TITLE"))
                // Waits and idles once more so a second launch from the same click would show up;
                // none may.
                Thread.sleep(300)
                idle()
                assertNull(shadowOf(activity).nextStartedActivity)

                // Launches the first result intent, so it shows the first pair, not the second.
                ActivityScenario.launch<ConstellPairResultActivity>(next).use { result ->
                    result.onActivity {
                        assertEquals("白羊座", it.binding.tvGrilResult.text.toString())
                        assertEquals("金牛座", it.binding.tvBoyResult.text.toString())
                        it.binding.ivBackCp.performClick()
                        assertTrue(it.isFinishing)
                    }
                }
            }
        }
    }

    @Test
    fun generateNeedsBothSides() {
        ActivityScenario.launch(ConstellPairActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val b = activity.binding
                b.tvConstellPair.performClick()
                assertEquals("请选择双方星座后再点击生成哦！", toast())

                // Cleared so the next toast() reads a toast from the second click, not the one
                // already shown.
                ShadowToast.reset()
                pick(activity, b.girlSel, girl = 4, boy = -1)
                assertEquals("狮子座", b.tvGril.text.toString())
                assertEquals("请选择", b.tvBoy.text.toString())
                b.tvConstellPair.performClick()
                assertEquals("请选择双方星座后再点击生成哦！", toast())
                assertNull(shadowOf(activity).nextStartedActivity)
            }
        }
    }
}
