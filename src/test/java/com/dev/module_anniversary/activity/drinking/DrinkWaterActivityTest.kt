/*
 * Drives the water log from the tools grid through the editor and back, checking the database
 * directly once each screen closes. The log's Intent is kept and launched twice: once to reach the
 * editor, once to see and delete the saved drink.
 */
package com.dev.module_anniversary.activity.drinking

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dev.module_anniversary.Schedules
import com.dev.module_anniversary.activity.Tools
import com.dev.module_anniversary.room.AnniversaryDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** 喝水记录 of the tools grid: record a drink, see it in the log, swipe it away. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class DrinkWaterActivityTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Reads the rows from the same database instance the app uses; first() takes the flow's
     * current emission.
     */
    private fun drinks() = runBlocking {
        AnniversaryDatabase.getDatabase(ApplicationProvider.getApplicationContext<Application>()).drinkDao().loadDrinksFlow().first()
    }

    /**
     * Each test starts on an empty database, so the exact-list assertions hold.
     */
    @Before fun freshDatabase() = Schedules.reset()

    @Test fun recordADrinkThenDeleteIt() {
        val log = Tools.open(rule, "喝水记录")
        val add = ActivityScenario.launch<DrinkWaterActivity>(log).use {
            rule.onNodeWithText("喝水记录").assertExists()
            // lowest = false picks the clickable node highest and then rightmost, the header's add
            // action.
            Tools.clickable(rule, lowest = false).performClick()
            Schedules.nextStarted()!!
        }
        assertEquals(DrinkWaterEditActivity::class.java.name, add.component?.className)
        ActivityScenario.launch<DrinkWaterEditActivity>(add).use {
            rule.onNode(hasSetTextAction() and hasText("标题")).performTextInput("早上一杯")
            rule.onNode(hasSetTextAction() and hasText("毫升")).performTextInput("250")
            rule.onNodeWithText("保存").performClick()
            // Waits for the editor to finish so the save has run before the database is read.
            Tools.waitFinished(rule, it)
        }
        // milliliter is compared with the text typed, "250".
        assertEquals(listOf("早上一杯" to "250"), drinks().map { it.title to it.milliliter })
        ActivityScenario.launch<DrinkWaterActivity>(log).use {
            rule.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the frame clock moves on
                rule.onAllNodes(hasText("早上一杯")).fetchSemanticsNodes().isNotEmpty()
            }
            rule.onNodeWithText("250").assertExists()
            rule.onNodeWithText("ml").assertExists()
            // The date line uses this pattern in the default locale, so EE is that locale's short
            // weekday name.
            rule.onNodeWithText(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd EE"))).assertExists()
            Tools.swipeAndTap(rule, "早上一杯", "删除")
            rule.waitUntil(10_000) { rule.onAllNodes(hasText("早上一杯")).fetchSemanticsNodes().isEmpty() }
        }
        // The swipe-and-delete must remove the row from the database, not just from the screen.
        assertEquals(emptyList<Any>(), drinks())
    }
}
