/*
 * Launches the result screen from a hand-built intent and checks what it reads off the extras:
 * TITLE split at the full-width colon into the two sign labels, CONTENT shown as given, and GRADE
 * turned into lit stars.
 */
package com.example.module_tianxing_constellationpair_rh

import android.widget.ImageView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_tianxing_constellationpair_rh.activity.ConstellPairResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ConstellPairResultActivityTest {

    /** The stars lit in each of the four rows, as the screen reads them off the grade. */
    @Test
    fun splitsTheTitleAndLightsOneStarPerRating() {
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), ConstellPairResultActivity::class.java)
            .putExtra("TITLE", "双鱼座：处女座")
            .putExtra("GRADE", "友情：★★★★★ 爱情：★ 婚姻：★★★★ 亲情：★★")
            .putExtra("CONTENT", "互补")
        ActivityScenario.launch<ConstellPairResultActivity>(intent).use { scenario ->
            scenario.onActivity {
                val b = it.binding
                assertEquals("双鱼座", b.tvGrilResult.text.toString())
                assertEquals("处女座", b.tvBoyResult.text.toString())
                assertEquals("互补", b.tvContentCpResult.text.toString())
                val stars = listOf(b.ss1, b.ss2, b.ss3, b.ss4, b.ss5, b.ss6, b.ss7, b.ss8, b.ss9, b.ss10,
                    b.ss11, b.ss12, b.ss13, b.ss14, b.ss15, b.ss16, b.ss17, b.ss18, b.ss19, b.ss20)
                // chunked(5) takes ss1 to ss20 in order as four rows of five, one per rating, so
                // 5, 1, 4, 2 matches the star runs in GRADE.
                val lit = stars.chunked(5).map { row -> row.count { lit(it) } }
                assertEquals(listOf(5, 1, 4, 2), lit)
            }
        }
    }

    /**
     * Lit means Robolectric recorded the drawable as loaded from the selected-star mipmap; any
     * other drawable counts as unlit.
     */
    private fun lit(star: ImageView) = shadowOf(star.drawable).createdFromResId == R.mipmap.xx_sel_cp
}
