/*
 * Checks calcDayList for every plan type against hand-computed schedules, all starting from
 * midnight on the last day of a month so that the monthly step has to land on a shorter month.
 * Each case gives the expected number of steps, the first three amounts, the last running sum and
 * the date of the second step. It also checks that the amounts add up to the plan total and that
 * each first row carries the plan id and starts unsaved.
 */
package com.er.city.bookkeeper.ui

import com.er.city.bookkeeper.annotation.CunQianDingEType
import com.er.city.bookkeeper.annotation.CunQianType
import com.er.city.bookkeeper.entity.CunQianEntity
import com.er.city.bookkeeper.ui.home.calcDayList
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class SavingsRulesTest {
    private val start = Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 31, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    /**
     * Builds a plan that starts at start with id 7, which the first day row must carry; the fields
     * the cases don't use are 0.
     */
    private fun plan(type: Int, base: Int, total: Int, saveDay: Int = 0, xiShu: Int = 0, dingE: Int = 0) =
        CunQianEntity("p", type, total, 1, start, 0, base, 0, saveDay, xiShu, dingE, 7)

    /**
     * Formats a time as year-month-day without zero padding, to match the expected date strings.
     */
    private fun date(ms: Long) = Calendar.getInstance().apply { timeInMillis = ms }.let { "${it[Calendar.YEAR]}-${it[Calendar.MONTH] + 1}-${it[Calendar.DATE]}" }

    @Test
    fun dayListPerPlanType() {
        // (plan, steps, first amounts, last step's running sum, second step's date); the free plan keeps the share of its earlier 30 days
        val cases = listOf(
            Triple(plan(CunQianType.CUNQIAN_ONE_YEAR, 2, 133590), 365, listOf(2, 4, 6)) to ("2026-2-1" to 133590),
            Triple(plan(CunQianType.CUNQIAN_FIFTY_TWO_WEEKS, 10, 13780), 52, listOf(10, 20, 30)) to ("2026-2-7" to 13780),
            Triple(plan(CunQianType.CUNQIAN_TWELVE_MONTH, 100, 1200), 12, listOf(100, 100, 100)) to ("2026-2-28" to 1200),
            Triple(plan(CunQianType.CUNQIAN_DINGE, 5, 60, dingE = CunQianDingEType.DINGE_TWELVE_MONTH), 12, listOf(5, 5, 5)) to ("2026-2-28" to 60),
            Triple(plan(CunQianType.CUNQIAN_DINGE, 5, 260, dingE = CunQianDingEType.DINGE_FIFTY_TWO_WEEKS), 52, listOf(5, 5, 5)) to ("2026-2-7" to 260),
            Triple(plan(CunQianType.CUNQIAN_FREE, 33, 1000, saveDay = 3), 3, listOf(333, 333, 334)) to ("2026-2-1" to 1000),
            Triple(plan(CunQianType.CUNQIAN_TANXING, 5, 1020, saveDay = 30, xiShu = 2), 30, listOf(5, 7, 9)) to ("2026-2-1" to 1020),
        )
        // Worked totals: one year is 2×(1+…+365) = 133590, and 52 weeks is 10×1378 = 13780. The
        // monthly plan is 100×12, and the fixed plans are 5×12 and 5×52. The free plan splits 1000
        // over 3 steps as 333, 333 and 334, with the remainder last and its base of 33 unused. The
        // flexible plan starts at 5 and rises by 2 over 30 steps, giving 30×5 + 2×435 = 1020.
        cases.forEach { (c, expect) ->
            val (p, count, amounts) = c
            val days = calcDayList(p)
            val what = "type ${p.cunQianType}/${p.dingEType}"
            assertEquals(what, count, days.size)
            assertEquals(what, amounts, days.take(3).map { it.currentSaveMoney })
            assertEquals(what, expect.second, days.last().addUpSaveMoney)
            assertEquals(what, p.totalSaveMoney, days.sumOf { it.currentSaveMoney })
            assertEquals(what, expect.first, date(days[1].saveDate))
            assertEquals(what, listOf(7, false), listOf(days[0].cunQianId, days[0].isSave))
        }
    }
}
