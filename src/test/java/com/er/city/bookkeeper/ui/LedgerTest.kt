/*
 * Drives the bookkeeper's ledger screens, with records inserted directly into a fresh database. It
 * covers the overview totals with this month's day groups and the amount mask, a ledger's month
 * view and its month picker, and the add screen's keyboard and category grids. It also covers the
 * statistics screen reached from the 预算 tab and budget amounts typed into the keyboard dialog. An
 * activity a click would start is read from the shadow as an intent and then launched by hand in a
 * second scenario. Key positions follow the 4x4 grid in KeyboardRulesTest: 12 is the point, 13 is
 * 0, 14 deletes and 15 is =.
 */
package com.er.city.bookkeeper.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.er.city.bookkeeper.Bk
import com.er.city.bookkeeper.MainActivity
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.text
import com.er.city.bookkeeper.view
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.entity.JiZhangEntity
import com.er.city.bookkeeper.ui.left.LeftActivity
import com.er.city.bookkeeper.ui.left.page.AddJiZhangActivity
import com.er.city.bookkeeper.ui.left.page.ShowDetailActivity
import com.er.city.bookkeeper.ui.left.page.ShowZhangBenActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LedgerTest {
    private lateinit var db: AppDatabase
    /**
     * Category icons stored on each record. The screens show them under the names 餐饮, 数码 and 工资
     * seen in the assertions.
     */
    private val food = R.mipmap.aa_zhichu_canyin
    private val digital = R.mipmap.aa_zhichu_shuma
    private val salary = R.mipmap.aa_shouru_gongzi

    @Before
    fun setUp() {
        db = Bk.freshDb()
    }

    /**
     * Gives today at 00:00:00.000 local time. The edit block runs after the zeroing, so it can
     * move the day while the time stays at midnight.
     */
    private fun midnight(edit: Calendar.() -> Unit = {}) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); edit()
    }.timeInMillis

    /**
     * The 15th exists in every month, so this record always falls in the previous month and never
     * in the current one.
     */
    private val lastMonth = midnight { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 15) }

    /**
     * Arguments go to JiZhangEntity positionally: num, icon, time, remark, income flag, type.
     */
    private fun add(num: Int, icon: Int, time: Long, income: Boolean = false, type: Int = 0, remark: String = "") =
        runBlocking { db.jiZhangDao().insertJiZhangEntity(JiZhangEntity(num, icon, time, remark, income, type)) }

    private fun ActivityScenario<*>.started(): Intent {
        var i: Intent? = null
        // nextStartedActivity pops the intent the activity asked to start. The !! fails the test
        // when nothing was started.
        onActivity { i = shadowOf(it).nextStartedActivity }
        return i!!
    }

    /**
     * Finds the keyboard grid under root and waits until its adapter holds all 16 keys before any
     * click.
     */
    private fun keys(root: View): RecyclerView = root.findViewById<RecyclerView>(R.id.rclKeys).also { k ->
        Bk.waitFor("keys") { k.adapter?.itemCount == 16 }
    }

    /** The add screen of the first ledger, and its keyboard. */
    private fun addScreen(test: (ActivityScenario<AddJiZhangActivity>, RecyclerView) -> Unit) {
        // jizhang_type 0 picks the first ledger, the same value the month view's add button passes
        // on.
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddJiZhangActivity::class.java).putExtra("jizhang_type", 0)
        ActivityScenario.launch<AddJiZhangActivity>(intent).use { sc ->
            var root: View? = null
            // The decor view is captured on the main thread so keys() can search it for the grid.
            sc.onActivity { root = it.window.decorView }
            test(sc, keys(root!!))
        }
    }

    @Test
    fun overview_totalsAllRecords_groupsThisMonth_masks() {
        // Balance 350 = 500 − 120 − 30, so the totals count every record, including last month's.
        add(500, salary, midnight(), income = true, remark = "工资")
        add(120, food, midnight())
        add(30, food, lastMonth)
        ActivityScenario.launch(LeftActivity::class.java).use { sc ->
            Bk.waitFor("totals") { sc.text(R.id.tvBalance) == "350.00" }
            assertEquals(listOf("500.00", "150.00"), listOf(sc.text(R.id.tvIncome), sc.text(R.id.tvExpenditure)))
            val rows = sc.view<RecyclerView>(R.id.rclShuJu)
            // Only today's group is listed. Last month's 30 counts in the totals but gets no row.
            assertEquals(1, rows.adapter!!.itemCount)
            val day = rows.getChildAt(0)
            // drop(1) skips the row's first text. What follows is the day's income and expense,
            // then for each record its category, remark and signed amount. The food record has no
            // remark, hence the empty string.
            assertEquals(listOf("收 500", "支 120", "工资", "工资", "+¥500", "餐饮", "", "-¥120"), Bk.texts(day).drop(1))
            val inner = day.findViewById<RecyclerView>(R.id.rclDayList).getChildAt(0).findViewById<View>(R.id.ivIcon)
            // By the order asserted above, the first inner row is the 工资 record, so this checks
            // its icon's tint.
            assertEquals(ColorStateList.valueOf(Color.parseColor("#C5CAE9")), inner.backgroundTintList)
            sc.view<View>(R.id.ivXianshi).performClick()
            assertEquals("*.**", sc.text(R.id.tvBalance))
            // The default true means false here can only come from the toggle having written the
            // key.
            assertEquals(false, MMKV.defaultMMKV().decodeBool("xianshi", true))
        }
    }

    @Test
    fun monthView_groupsByDayAndCategory_pickerSwitchesMonth() {
        add(500, salary, midnight(), income = true)
        add(120, food, midnight()); add(80, food, midnight()); add(50, digital, midnight())
        // Type 1 belongs to another ledger, so its 999 must stay out of ledger 0's month figures.
        add(999, food, midnight(), type = 1)
        add(30, food, lastMonth)
        var intent: Intent? = null
        ActivityScenario.launch(LeftActivity::class.java).use { sc ->
            Bk.waitFor("strip") { sc.view<RecyclerView>(R.id.rclCardSaveType).adapter?.itemCount == 5 }
            Bk.clickRow(sc.view(R.id.rclCardSaveType), 0)
            intent = sc.started()
        }
        // Row 0 of the strip opens ledger 0.
        assertEquals(0, intent!!.getIntExtra("jizhang_type", -1))
        ActivityScenario.launch<ShowZhangBenActivity>(intent).use { sc ->
            Bk.waitFor("month") { sc.text(R.id.tvBalance) == "结余 250" }
            assertEquals(listOf("收入 500", "支出 250"), listOf(sc.text(R.id.tvIncome), sc.text(R.id.tvExpenditure)))
            val row = sc.view<RecyclerView>(R.id.rclShuJu).getChildAt(0)
            // 餐饮 120 + 80 = 200 is 80.0% of the 250 spent, 数码 50 is 20.0%, and 工资 is all of the
            // income.
            assertEquals(listOf("收 500", "支 250", "工资", "100.0%", "+¥500", "餐饮", "80.0%", "-¥200", "数码", "20.0%", "-¥50"),
                Bk.texts(row).drop(1))
            sc.view<View>(R.id.tvRiLi).performClick()
            Bk.idle()
            // The month picker is the latest dialog. Its month NumberPicker is 1-based while
            // Calendar.MONTH is 0-based, hence the + 1.
            val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            val cal = Calendar.getInstance().apply { timeInMillis = lastMonth }
            picker.findViewById<NumberPicker>(R.id.year).value = cal[Calendar.YEAR]
            picker.findViewById<NumberPicker>(R.id.month).value = cal[Calendar.MONTH] + 1
            picker.findViewById<View>(R.id.btnOk).performClick()
            Bk.idle()
            // The picked month holds only last month's 30, so the balance shows −30. The label is
            // the year, a dash and the unpadded month.
            assertEquals(listOf("${cal[Calendar.YEAR]}-${cal[Calendar.MONTH] + 1}", "支出 30", "结余 -30"),
                listOf(sc.text(R.id.tvRiLi), sc.text(R.id.tvExpenditure), sc.text(R.id.tvBalance)))
            add(20, food, lastMonth) // a record added meanwhile: the picked month stays shown
            // The insert reaches the open screen: 30 + 20 = 50, and the label keeps the picked
            // month.
            Bk.waitFor("picked month refreshed") { sc.text(R.id.tvExpenditure) == "支出 50" }
            assertEquals("${cal[Calendar.YEAR]}-${cal[Calendar.MONTH] + 1}", sc.text(R.id.tvRiLi))
            sc.view<View>(R.id.saveOne).performClick()
            val add = sc.started()
            // The add button passes the shown ledger's type, 0, on to the add screen.
            assertEquals(listOf(AddJiZhangActivity::class.java.name, 0), listOf(add.component!!.className, add.getIntExtra("jizhang_type", -1)))
        }
    }

    @Test
    fun addRecord_refusesZeroAfterAd_savesIncomeToPickedLedger() {
        addScreen { sc, keys ->
            Bk.clickRow(keys, 15)
            assertEquals("请输入金额", Bk.lastToast())
            Bk.waitFor("grids") { sc.view<RecyclerView>(R.id.rclZhangben).adapter != null }
            // The 收入 tab shows the income category grid. Its row 1 is the icon saved below.
            sc.view<View>(R.id.tvShouRu).performClick()
            assertEquals(View.VISIBLE, sc.view<View>(R.id.rclShouRu).visibility)
            Bk.clickRow(sc.view(R.id.rclShouRu), 1)
            sc.view<EditText>(R.id.edtRemark).setText("年终")
            sc.view<View>(R.id.ivZhangBen).performClick()
            // Row 1 of the ledger grid sets the record's type to 1, as the saved jiZhangType
            // confirms.
            Bk.clickRow(sc.view(R.id.rclZhangben), 1)
            listOf(14, 8, 9, 7, 10).forEach { Bk.clickRow(keys, it) } // delete the "0", 1 2 + 3
            // The display prefixes ¥ and shows the pending sum until = folds it.
            assertEquals("¥12+3", sc.text(R.id.tvNun))
            Bk.clickRow(keys, 15)
            Bk.waitFor("saved") { runBlocking { db.jiZhangDao().loadAllJiZhangEntity().first().isNotEmpty() } }
            val r = runBlocking { db.jiZhangDao().loadAllJiZhangEntity().first().single() }
            // 12 + 3 = 15. The record's time is today's midnight because no date was picked.
            assertEquals(listOf<Any>(15, R.mipmap.aa_shouru_jiangjin, true, "年终", 1, midnight()),
                listOf(r.num, r.icon, r.isIncome, r.remarks, r.jiZhangType, r.incomeExpenseTime))
            var activity: AddJiZhangActivity? = null
            sc.onActivity { activity = it }
            // After a save, the add screen finishes itself.
            Bk.waitFor("closed") { activity!!.isFinishing }
        }
    }

    @Test
    fun addRecord_pointAfterAFoldedSum_isRefused_andTheSumSaves() {
        addScreen { sc, keys ->
            listOf(9, 12, 5, 7, 8, 7, 12, 5).forEach { Bk.clickRow(keys, it) } // 2 . 5 + 1 + . 5
            // 2.5+1 folds to 3.5 on the second +. The point that follows is refused, and 5 is
            // appended to give 3.55.
            assertEquals("¥3.55", sc.text(R.id.tvNun))
            Bk.clickRow(keys, 15)
            Bk.waitFor("saved") { runBlocking { db.jiZhangDao().loadAllJiZhangEntity().first().isNotEmpty() } }
            // The amount is stored as an Int, and 3.55 comes back as 3, so the fraction is dropped
            // rather than rounded.
            assertEquals(3, runBlocking { db.jiZhangDao().loadAllJiZhangEntity().first().single().num })
        }
    }

    @Test
    @Config(qualifiers = "+en-rGB") // weeks start on Monday here
    fun statistics_fromBudget_weekMonthYearAndIncomeTabs() {
        // Monday of the current week at midnight. firstDayOfWeek is set as well, so setting
        // DAY_OF_WEEK resolves within a Monday-first week.
        val monday = midnight { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
        add(100, food, monday); add(40, digital, monday)
        // The year-old 7 is outside the week. The year tab later totals 100 + 40 + 60 + 7 = 207
        // across two rows.
        add(7, food, midnight { add(Calendar.YEAR, -1) })
        add(500, salary, monday, income = true)
        var intent: Intent? = null
        ActivityScenario.launch(MainActivity::class.java).use { sc ->
            sc.onActivity { Bk.selectTab(it, "预算") }
            // view() throws while the tab's views are not yet present. runCatching turns that into
            // false, so polling goes on.
            Bk.waitFor("budget tab") { runCatching { sc.view<View>(R.id.showzhangben).isShown }.getOrDefault(false) }
            sc.view<View>(R.id.showzhangben).performClick()
            intent = sc.started()
        }
        assertEquals(ShowDetailActivity::class.java.name, intent!!.component!!.className)
        ActivityScenario.launch<ShowDetailActivity>(intent).use { sc ->
            Bk.waitFor("week") { sc.text(R.id.tvNum) == "¥140" }
            assertEquals("本周支出", sc.text(R.id.tvSelectType))
            val rows = sc.view<RecyclerView>(R.id.rclShuJu)
            add(60, digital, monday)
            // 140 + 60 must give 200, not a larger figure, so the new record is added to the total
            // only once.
            Bk.waitFor("new record counted once") { sc.text(R.id.tvNum) == "¥200" }
            // drop(3) skips the row's leading texts. 餐饮 100 and 数码 40 + 60 = 100 split the 200
            // evenly.
            assertEquals(listOf("餐饮", "50.0%", "-¥100", "数码", "50.0%", "-¥100"), Bk.texts(rows.getChildAt(0)).drop(3))
            sc.view<View>(R.id.tvYear).performClick()
            assertEquals(listOf("按年支出", "¥207", "2"), listOf(sc.text(R.id.tvSelectType), sc.text(R.id.tvNum), "${rows.adapter!!.itemCount}"))
            sc.view<View>(R.id.tvMonth).performClick()
            assertEquals(listOf("¥200", "1"), listOf(sc.text(R.id.tvNum), "${rows.adapter!!.itemCount}"))
            sc.view<View>(R.id.tvShouRu).performClick()
            // The income tab keeps the month range, so 按月收入 shows the 500 salary.
            assertEquals(listOf("按月收入", "¥500"), listOf(sc.text(R.id.tvSelectType), sc.text(R.id.tvNum)))
        }
    }

    @Test
    fun budget_amountsFromKeyboard_remainingTotalsAndBar() {
        ActivityScenario.launch(MainActivity::class.java).use { sc ->
            sc.onActivity { Bk.selectTab(it, "预算") }
            Bk.waitFor("budget tab") { runCatching { sc.view<View>(R.id.fangyusuan).isShown }.getOrDefault(false) }
            // Opens the field's keyboard dialog, finds it by its fragment tag, types the keys and
            // ends with = at position 15.
            fun enter(field: Int, keyPositions: List<Int>) {
                sc.view<View>(field).performClick()
                Bk.idle()
                var dialog: DialogFragment? = null
                sc.onActivity { dialog = it.supportFragmentManager.findFragmentByTag("NumKeybordDialogTag") as DialogFragment }
                // The keys live in the dialog's own window, so the search starts from the dialog's
                // decor view, not the activity's.
                val keys = keys(dialog!!.requireDialog().window!!.decorView)
                (keyPositions + 15).forEach { Bk.clickRow(keys, it) }
            }
            enter(R.id.fangyusuan, listOf(8, 13, 13, 13)) // 1000
            enter(R.id.fangzhichu, listOf(9, 5, 13, 12, 5)) // 250.5
            // The ¥ fields show 250.5 as typed. The remaining amount and the totals are whole
            // numbers: 750 where 1000 − 250.5 is 749.5.
            assertEquals(listOf("¥1000", "¥250.5", "¥750", "1000", "250", "750"),
                listOf(R.id.fangyusuan, R.id.fangzhichu, R.id.fangshengyu, R.id.allyusuan, R.id.allzhichu, R.id.allshengyu).map { sc.text(it) })
            // Advances the main looper three seconds so delayed updates to the bar have run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
            // 250.5 of 1000 is 25.05%, which the bar shows as 25.
            assertEquals(25, sc.view<ProgressBar>(R.id.lineProgress4).progress)
            // MMKV keeps the typed spending as the string 250.5.
            assertEquals("250.5", MMKV.defaultMMKV().decodeString("fangzhichu", null))
            // After recreation, the remaining amount must be shown again from stored values, not
            // carried over from the old views.
            sc.recreate()
            Bk.waitFor("kept") { runCatching { sc.text(R.id.fangshengyu) == "¥750" }.getOrDefault(false) }
        }
    }
}
