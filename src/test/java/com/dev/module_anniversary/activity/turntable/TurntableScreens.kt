package com.dev.module_anniversary.activity.turntable

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dev.module_anniversary.Schedules
import com.dev.module_anniversary.room.AnniversaryDatabase
import com.dev.module_anniversary.room.entity.PieEntity
import com.fwlst.lib_base.utils.MmkvUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * 转一转 from the tools grid, as the app reaches it. A screen that finishes with its sheet or dialog open
 * leaves Robolectric unable to idle later tests in the same JVM, so such a job has a test class of its own
 * (each class runs in a fresh JVM).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
abstract class TurntableScreens {
    @get:Rule val rule = createEmptyComposeRule()

    protected val app get() = ApplicationProvider.getApplicationContext<Application>()
    protected val dao get() = AnniversaryDatabase.getDatabase(app).pieDao()
    protected val opened = mutableListOf<ActivityScenario<*>>()

    @Before fun fresh() = Schedules.reset()

    @After fun close() {
        opened.asReversed().forEach { it.close() }
        opened.clear()
    }

    protected fun pie(title: String, vararg options: String) = runBlocking { dao.insertPie(PieEntity(title = title, options = options.toList())).toInt() }
    protected fun pies() = runBlocking { dao.loadAllPiesFlow().first() }
    protected fun home(uid: Int) = MmkvUtils.save("SETTING_PIE_HOME", uid)

    /** Follows the activity the last tap started, as the system would. */
    protected fun <A : Activity> follow(): ActivityScenario<A> = ActivityScenario.launch<A>(Schedules.nextStarted()!!).also { opened += it }

    /** The home wheel, as the 猫窝 tab's 转一转 card starts it. */
    protected fun startHome(): ActivityScenario<TurntableActivity> {
        Schedules.startApp(2).use {
            rule.onNode(hasText("转一转") and hasAnyAncestor(hasScrollAction())).performScrollTo().performClick()
            return follow()
        }
    }

    protected fun startList(): ActivityScenario<TurntableListActivity> {
        startHome()
        rule.onNodeWithContentDescription("转盘列表").performClick()
        return follow()
    }

    protected fun waitFor(text: String) = rule.waitUntil(5000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    protected fun lastToast() = ShadowToast.getTextOfLatestToast()

}
