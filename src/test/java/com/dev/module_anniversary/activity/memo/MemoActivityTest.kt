/*
 * Exercises the memo list and editor of the tools grid on a fresh database per test, reading rows
 * through the app's memo DAO to check what each screen saved. The first test walks through add,
 * reopen and edit by way of the Intents each screen starts. The second seeds three memos with
 * fixed dates and checks the on-screen order after each sort, pin and delete.
 */
package com.dev.module_anniversary.activity.memo

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dev.module_anniversary.Schedules
import com.dev.module_anniversary.activity.Tools
import com.dev.module_anniversary.room.AnniversaryDatabase
import com.dev.module_anniversary.room.entity.MemoEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.LocalDateTime

/** 备忘录 of the tools grid: the list, its sort, pin and delete, and the editor. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class MemoActivityTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Looked up on each use, so it follows the database instance that reset() makes the app open.
     */
    private val dao get() = AnniversaryDatabase.getDatabase(ApplicationProvider.getApplicationContext<Application>()).memoDao()
    private fun memos() = runBlocking { dao.loadMemosByUpdateFlow().first() }

    @Before fun freshDatabase() = Schedules.reset()

    @Test fun addThenEditAMemo() {
        val list = Tools.open(rule, "备忘录")
        val add = ActivityScenario.launch<MemoActivity>(list).use {
            // lowest = true picks the lowest clickable node, the list's add image.
            Tools.clickable(rule, lowest = true).performClick()
            Schedules.nextStarted()!!
        }
        assertEquals(MemoEditActivity::class.java.name, add.component?.className)
        // -1 marks a new memo; the default 0 would show the extra is missing.
        assertEquals(-1, add.getIntExtra("EXTRA_MEMO_UID", 0))
        // A row is inserted after the Intent was made, so the editor opening blank shows it does
        // not load an existing row when given -1.
        runBlocking { dao.insertMemo(MemoEntity(title = "旧", content = "", createDate = LocalDateTime.now(), updateDate = LocalDateTime.now())) }
        ActivityScenario.launch<MemoEditActivity>(add).use {
            rule.onNodeWithText("新建备忘录").assertExists() // not memo 1
            rule.onNode(hasSetTextAction() and hasText("标题")).performTextInput("买菜")
            rule.onNode(hasSetTextAction() and hasText("内容")).performTextInput("土豆两斤")
            rule.onNodeWithText("保存").performClick()
            Tools.waitFinished(rule, it)
        }
        val open = ActivityScenario.launch<MemoActivity>(list).use {
            // The list shows each memo's content, so waiting for 土豆两斤 proves the saved memo has
            // loaded.
            rule.waitUntil(10_000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); rule.onAllNodes(hasText("土豆两斤")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("买菜").performClick()
            Schedules.nextStarted()!!
        }
        val memo = memos().first { it.title == "买菜" }
        assertEquals(memo.uid, open.getIntExtra("EXTRA_MEMO_UID", 0))
        ActivityScenario.launch<MemoEditActivity>(open).use {
            rule.waitUntil(10_000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); rule.onAllNodes(hasText("编辑备忘录")).fetchSemanticsNodes().isNotEmpty() }
            // Clears the field that now shows the loaded title, after which the title field is
            // found by its empty-state text 标题.
            rule.onNode(hasSetTextAction() and hasText("买菜")).performTextClearance()
            rule.onNode(hasSetTextAction() and hasText("标题")).performTextInput("买水果")
            rule.onNodeWithText("保存").performClick()
            Tools.waitFinished(rule, it)
        }
        val edited = memos().first { it.uid == memo.uid }
        assertEquals("买水果" to "土豆两斤", edited.title to edited.content)
        // Saving an edit must move updateDate forward.
        assertTrue(edited.updateDate > memo.updateDate)
        // Two rows, 旧 and 买菜: the edit changed a row rather than adding one.
        assertEquals(2, memos().size)
    }

    @Test fun sortPinAndDeleteAfterConfirm() {
        val day = LocalDateTime.of(2024, 5, 1, 9, 0)
        runBlocking {
            // 甲 is created first but edited last: by edit time the order is 甲(+3), 丙(+2), 乙(+1),
            // and by creation time 丙(+2), 乙(+1), 甲(0).
            dao.insertMemo(MemoEntity(title = "甲", content = "a", createDate = day, updateDate = day.plusDays(3)))
            dao.insertMemo(MemoEntity(title = "乙", content = "b", createDate = day.plusDays(1), updateDate = day.plusDays(1)))
            dao.insertMemo(MemoEntity(title = "丙", content = "c", createDate = day.plusDays(2), updateDate = day.plusDays(2)))
        }
        ActivityScenario.launch<MemoActivity>(Tools.open(rule, "备忘录")).use {
            rule.waitUntil(10_000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); rule.onAllNodes(hasText("甲")).fetchSemanticsNodes().isNotEmpty() }
            Tools.assertOrder(rule, "甲", "丙", "乙") // edit time, newest first
            // The highest, then rightmost, clickable node opens the sort choices.
            Tools.clickable(rule, lowest = false).performClick()
            rule.onNodeWithText("创建时间").performClick()
            rule.waitForIdle()
            Tools.assertOrder(rule, "丙", "乙", "甲") // creation time
            // 乙 is pinned before 甲, so 甲 holds the later pin and goes on top, with the unpinned 丙
            // last.
            Tools.swipeAndTap(rule, "乙", "置顶")
            Tools.swipeAndTap(rule, "甲", "置顶")
            rule.waitForIdle()
            Tools.assertOrder(rule, "甲", "乙", "丙") // the latest pin on top
            Tools.swipeAndTap(rule, "乙", "删除")
            rule.onNodeWithText("确认删除").assertExists()
            // Cancelling the confirmation must leave all three rows.
            rule.onNodeWithText("取消").performClick()
            rule.waitForIdle()
            assertEquals(3, memos().size)
            Tools.swipeAndTap(rule, "乙", "删除")
            rule.onNodeWithText("确定").performClick()
            rule.waitUntil(10_000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); rule.onAllNodes(hasText("乙")).fetchSemanticsNodes().isEmpty() }
            assertEquals(setOf("甲", "丙"), memos().map { it.title }.toSet())
            // 丙 takes the deleted row's place closed, as 甲 is.
            val left = { title: String -> rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.left }
            assertEquals(left("甲"), left("丙"))
        }
    }
}
