/*
 * Drives the bookkeeper's savings screens end to end under Robolectric, on a fixed 360×740 dp
 * screen, and checks what the UI shows against rows written straight into the database. Plans and
 * their day rows are inserted through the DAO before a screen launches, so the screens must show
 * what is already stored. The tests then read back through the same DAO what the screens saved.
 * The cases cover the home totals and their masking, the target keypad, creating a plan from a
 * plan type, marking and unmarking a plan's days, editing and deleting a plan, a plan id with no
 * row, and the personal centre.
 */
package com.er.city.bookkeeper.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.er.city.bookkeeper.Bk
import com.er.city.bookkeeper.MainActivity
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.text
import com.er.city.bookkeeper.view
import com.er.city.bookkeeper.annotation.CunQianType
import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.entity.CunQianDayEntity
import com.er.city.bookkeeper.entity.CunQianEntity
import com.er.city.bookkeeper.ui.home.HomeViewModel
import com.er.city.bookkeeper.ui.home.page.AddCunQianActivity
import com.er.city.bookkeeper.ui.home.page.ShowCunQianActivity
import com.er.city.bookkeeper.ui.mine.MineFragment
import com.er.city.bookkeeper.ui.mine.UserMineActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SavingsPlanTest {
    /**
     * Reassigned before every test. Assertions that read back through this handle what a screen
     * saved only pass if the screens write to the same database.
     */
    private lateinit var db: AppDatabase
    /**
     * One day in milliseconds, 86,400,000. It is used to date a row a day back and to check a
     * plan's span, for example 10 days.
     */
    private val day = 24 * 3600_000L

    @Before
    fun setUp() {
        db = Bk.freshDb()
    }

    /**
     * Inserts a plan that starts now and ends 365 days later, with the given type, per-step base
     * and total, and returns the new row id as an Int. Tests pass that id on as the cun_qian_id
     * extra or as a day row's plan id. runBlocking makes the insert finish before any screen
     * launches.
     */
    private fun insertPlan(type: Int, base: Int, total: Int, name: String = "旅行"): Int = runBlocking {
        val now = System.currentTimeMillis()
        db.cunQianDao().insertCunQianEntity(CunQianEntity(name, type, total, R.drawable.cq_icon_2, now, now + 365 * day, base, now)).toInt()
    }

    @Test
    fun overview_showsTotalsOfTodayAndAllTime_masksAmounts_setsTarget() {
        // A 52-week plan with base 10 totals 10×(1+2+…+52) = 10×1378 = 13780.
        val id = insertPlan(CunQianType.CUNQIAN_FIFTY_TWO_WEEKS, 10, 13780)
        runBlocking {
            // Two saved rows and one unsaved row. The 10 keeps the entity's default creation time
            // and the 20 is dated a day back, so the screen is expected to show 10 for today and
            // 10+20 = 30 for all time. The unsaved 30 counts in neither total.
            db.cunQianDao().insertCunQianDayEntities(listOf(
                CunQianDayEntity(id, 10, 10, 0, isSave = true),
                CunQianDayEntity(id, 20, 30, 0, isSave = true, createDate = System.currentTimeMillis() - day),
                CunQianDayEntity(id, 30, 60, 0)))
        }
        ActivityScenario.launch(MainActivity::class.java).use { sc ->
            Bk.waitFor("totals") { sc.text(R.id.tvAllSave) == "30.00" }
            assertEquals("10.00", sc.text(R.id.tvTodaySave))
            val row = sc.view<RecyclerView>(R.id.rclPlan).getChildAt(0)
            // Progress is saved over total: 30 / 13780 ≈ 0.218%, shown with one decimal as 0.2%.
            assertEquals(listOf("旅行", "0.2%", "¥13780", "已存 ¥30"), Bk.texts(row))

            // The eye toggle masks the amounts. The masked state must survive a recreate and must
            // also cover the target. The second click unmasks again before the target is edited.
            sc.view<View>(R.id.ivXianshi).performClick()
            assertEquals("*.**", sc.text(R.id.tvAllSave))
            sc.recreate()
            Bk.waitFor("masked after restart") { sc.text(R.id.tvAllSave) == "*.**" && sc.text(R.id.tvTarget) == "*.**" }
            sc.view<View>(R.id.ivXianshi).performClick()

            sc.view<View>(R.id.tvTarget).performClick()
            Bk.idle()
            var dialog: DialogFragment? = null
            // The keypad is a DialogFragment looked up by its tag. Its 16 keys sit in rclKeys and
            // are pressed by adapter position.
            sc.onActivity { dialog = it.supportFragmentManager.findFragmentByTag("NumKeybordDialogTag") as DialogFragment }
            val keys = dialog!!.requireDialog().findViewById<RecyclerView>(R.id.rclKeys)
            Bk.waitFor("keys") { keys.adapter?.itemCount == 16 }
            // A lone 0 counts as no amount: completing gives the enter-amount toast and leaves the
            // dialog open.
            Bk.clickRow(keys, 13) // "0"
            Bk.clickRow(keys, 15) // complete
            assertEquals("请输入金额", Bk.lastToast())
            assertTrue(dialog!!.requireDialog().isShowing)
            // Delete first clears the refused 0, so the entry reads 50 and not 050 before
            // completing.
            listOf(14, 5, 13, 15).forEach { Bk.clickRow(keys, it) } // delete, "5", "0", complete
            assertEquals("50", sc.text(R.id.tvTarget))
            // The new target is shown and also kept in the default MMKV instance as the string 50
            // under target_save.
            assertEquals("50", MMKV.defaultMMKV().decodeString("target_save", null))
        }
    }

    @Test
    fun plansOfType_refusesMissingIconOrName_savesPlan() {
        // The intent is captured from the main screen and then relaunched, so the add screen is
        // tested with exactly what the card built.
        var intent: Intent? = null
        ActivityScenario.launch(MainActivity::class.java).use { sc ->
            Bk.clickRow(sc.view(R.id.rclCardSaveType), 3)
            sc.onActivity { intent = shadowOf(it).nextStartedActivity }
        }
        // The card at position 3 asks for the free plan type.
        assertEquals(CunQianType.CUNQIAN_FREE, intent!!.getIntExtra("cun_qian_type", -1))
        ActivityScenario.launch<AddCunQianActivity>(intent).use { sc ->
            Bk.waitFor("empty state") { sc.view<View>(R.id.tv_empty).visibility == View.VISIBLE }
            assertEquals("自由存钱", sc.text(R.id.tvTitle))
            // saveOne is a preset that fills in an amount of 1000.
            sc.view<View>(R.id.saveOne).performClick()
            assertEquals("1000元", sc.text(R.id.tvCanSave))
            // Saving checks the fields in order: the icon first, then the plan name, each refused
            // with its own toast.
            sc.view<View>(R.id.btnOk).performClick()
            assertEquals("请选择图标", Bk.lastToast())
            sc.view<View>(R.id.ivAdd).performClick()
            Bk.clickRow(sc.view(R.id.rclPickIcon), 1)
            sc.view<View>(R.id.btnOk).performClick()
            assertEquals("请输入计划名称", Bk.lastToast())
            sc.view<EditText>(R.id.edtInputPlanName).setText("买相机")
            // Only the first nine digits are kept, so 12345678901 shows as 123456789元.
            sc.view<EditText>(R.id.edtInputStartMoney).setText("12345678901") // more digits than an amount holds
            assertEquals("123456789元", sc.text(R.id.tvCanSave))
            sc.view<EditText>(R.id.edtInputStartMoney).setText("1000")
            sc.view<EditText>(R.id.edtInputDays).setText("10")
            // With 1000 over 10 days, the stored plan saves 100 each time and ends 10 days after
            // it starts. The icon picked at row 1 is stored as cq_icon_2.
            sc.view<View>(R.id.btnOk).performClick()
            Bk.waitFor("saved plan listed") { sc.view<RecyclerView>(R.id.rclPlan).adapter!!.itemCount == 1 }
            assertEquals("保存成功", Bk.lastToast())
            val plan = runBlocking { db.cunQianDao().loadAllCunQianEntity().first().single() }
            assertEquals(listOf<Any>("买相机", CunQianType.CUNQIAN_FREE, 1000, 10, 100, 10 * day, R.drawable.cq_icon_2),
                listOf(plan.name, plan.cunQianType, plan.totalSaveMoney, plan.saveDay, plan.oneSaveMoney, plan.endTime - plan.startTime, plan.icon))
            // Tapping the listed plan starts its detail with the stored row id as cun_qian_id.
            Bk.clickRow(sc.view(R.id.rclPlan), 0)
            sc.onActivity { assertEquals(plan.id, shadowOf(it).nextStartedActivity.getIntExtra("cun_qian_id", -1)) }
        }
        // The any-amount type changes both the title and the add-title label, which are taken from
        // the launching intent's type.
        val renyi = Intent(ApplicationProvider.getApplicationContext(), AddCunQianActivity::class.java).putExtra("cun_qian_type", CunQianType.CUNQIAN_RENYI)
        ActivityScenario.launch<AddCunQianActivity>(renyi).use { sc ->
            assertEquals(listOf("任意存钱", "任意"), listOf(sc.text(R.id.tvTitle), sc.text(R.id.tvAddTitle)))
        }
    }

    @Test
    fun planDetail_buildsDays_marksAndUnmarks_edits_deletes() {
        // This is the same 52-week plan as in the overview test, so the detail must build 52 day
        // rows, with step n saving 10×n.
        val id = insertPlan(CunQianType.CUNQIAN_FIFTY_TWO_WEEKS, 10, 13780)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ShowCunQianActivity::class.java).putExtra("cun_qian_id", id)
        var model: HomeViewModel? = null
        ActivityScenario.launch<ShowCunQianActivity>(intent).use { sc ->
            sc.onActivity { model = ViewModelProvider(it)[HomeViewModel::class.java] }
            val days = sc.view<RecyclerView>(R.id.rclCunQianDay)
            Bk.waitFor("day grid") { days.adapter?.itemCount == 52 }
            assertEquals("52周存钱模式", sc.text(R.id.tvSaveTypeTitle))
            // Marking row 1 saves 20. The row then shows a running total of 10+20 = 30 even though
            // row 0 stays unsaved, so the running total follows the plan's schedule, not what was
            // marked.
            Bk.clickRow(days, 1)
            Bk.waitFor("saved") { sc.text(R.id.tvSaveYet) == "已存 ¥20" }
            val marked = runBlocking { db.cunQianDao().getCunQianAndDayById(id).first().cunQianDayList[1] }
            // Marking stamps the row with the current time, and that time decides whether the row
            // counts towards today's total.
            assertTrue("counts towards today", System.currentTimeMillis() - marked.createDate < 60_000)
            assertEquals(listOf("本次存", "20", "累计", "¥30"), Bk.texts(days.findViewHolderForAdapterPosition(1)!!.itemView).take(4))
            // Tapping a saved row asks first. Confirming with btnYes in tip_dialog unmarks the
            // row, and the saved amount goes back to 0.
            Bk.clickRow(days, 1)
            var tip: DialogFragment? = null
            sc.onActivity { tip = it.supportFragmentManager.findFragmentByTag("tip_dialog") as DialogFragment }
            tip!!.requireDialog().findViewById<View>(R.id.btnYes).performClick()
            Bk.waitFor("unsaved") { sc.text(R.id.tvSaveYet) == "已存 ¥0" }

            // Editing takes two clicks, ivEdit then tvEdit, which shows the name field. btnOk
            // saves, and the title follows the new name.
            sc.view<View>(R.id.ivEdit).performClick()
            sc.view<View>(R.id.tvEdit).performClick()
            assertEquals(View.VISIBLE, sc.view<View>(R.id.edtInputPlanName).visibility)
            sc.view<EditText>(R.id.edtInputPlanName).setText("新名字")
            sc.view<View>(R.id.btnOk).performClick()
            Bk.waitFor("renamed") { sc.text(R.id.tvTitle) == "新名字" }

            // Deleting asks through the same tip_dialog tag. After confirming, the plan and its
            // days are gone and the screen finishes.
            sc.view<View>(R.id.tvDelete).performClick()
            Bk.idle()
            sc.onActivity { tip = it.supportFragmentManager.findFragmentByTag("tip_dialog") as DialogFragment }
            tip!!.requireDialog().findViewById<View>(R.id.btnYes).performClick()
            var activity: ShowCunQianActivity? = null
            sc.onActivity { activity = it }
            Bk.waitFor("closed") { activity!!.isFinishing }
        }
        runBlocking { assertTrue(db.cunQianDao().getCunQianAndDays().first().isEmpty()) }
        // This is read after the scenario has closed: the HomeViewModel taken from the activity
        // must have its coroutine Job cancelled once the activity is destroyed.
        assertTrue("the screen's work ends with it", model!!.coroutineContext[Job]!!.isCancelled)
    }

    @Test
    fun planDetail_failedLoad_editAndDeleteDoNotCrash() {
        // No plan has been inserted in this test, so id 99 has no row and loading ends with the
        // fetch-failed toast.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ShowCunQianActivity::class.java).putExtra("cun_qian_id", 99)
        ActivityScenario.launch<ShowCunQianActivity>(intent).use { sc ->
            Bk.waitFor("failure told") { Bk.lastToast() == "获取数据失败" }
            // With no plan loaded, editing with a new name and icon and deleting with confirmation
            // must neither throw nor close the screen.
            sc.view<View>(R.id.ivEdit).performClick()
            sc.view<View>(R.id.tvEdit).performClick()
            sc.view<EditText>(R.id.edtInputPlanName).setText("新名字")
            sc.view<View>(R.id.ivAdd).performClick()
            Bk.clickRow(sc.view(R.id.rclPickIcon), 1)
            sc.view<View>(R.id.btnOk).performClick()
            sc.view<View>(R.id.tvDelete).performClick()
            Bk.idle()
            var tip: DialogFragment? = null
            sc.onActivity { tip = it.supportFragmentManager.findFragmentByTag("tip_dialog") as DialogFragment }
            tip!!.requireDialog().findViewById<View>(R.id.btnYes).performClick()
            Bk.idle()
            sc.onActivity { assertTrue(!it.isFinishing) }
        }
    }

    @Test
    fun personalCentre_opensFromSettings_mineTabShows() {
        ActivityScenario.launch(MainActivity::class.java).use { sc ->
            sc.view<View>(R.id.setting).performClick()
            sc.onActivity { assertEquals(UserMineActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className) }
            sc.onActivity { Bk.selectTab(it, "我的") }
            Bk.waitFor("mine tab") {
                var shown = false
                sc.onActivity { shown = it.supportFragmentManager.fragments.any { f -> f is MineFragment && f.isResumed && f.view != null } }
                shown
            }
        }
        // Launched on its own, the personal centre must show the 个人中心 heading somewhere in its
        // window.
        ActivityScenario.launch(UserMineActivity::class.java).use { sc ->
            sc.onActivity { assertTrue(Bk.texts(it.window.decorView).contains("个人中心")) }
        }
    }
}
