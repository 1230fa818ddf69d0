/*
 * Covers the 转一转 home wheel and the new-wheel sheet through screens reached from the tools grid.
 * It also calls the functions behind them directly: the sheet's save check, the add and edit
 * option actions, and the mapping from a rotation angle to the option under the pointer. The UI
 * tests seed wheels through the shared base class and read results from toasts and the DAO. The
 * direct tests need only the application context.
 */
package com.dev.module_anniversary.activity.turntable

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import com.dev.module_ui_composable.utils.ClickUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** 转一转: the home wheel, the new-wheel sheet, and the rules they rest on. */
class TurntableTest : TurntableScreens() {
    @Test fun homeSpinsTheChosenWheelAndToastsThePointedOption() {
        pie("午饭", "面条", "米饭")
        // home() stores the second wheel's id, so the home screen must open 周末 and not the
        // first-inserted 午饭.
        home(pie("周末", "爬山", "看书"))
        startHome()
        waitFor("周末")
        rule.onNodeWithContentDescription("Center Pointer").performClick()
        rule.waitForIdle() // the clock runs through the 3 s spin
        // The landing angle is not fixed, so the toast only has to name one of the two options.
        // The message argument prints the actual toast if it fails.
        assertTrue(lastToast(), lastToast() in listOf("爬山", "看书"))
    }

    @Test fun newWheelSheetSavesTheWheelIntoTheList() {
        startList()
        rule.onNodeWithContentDescription("新建").performClick()
        // The test takes the first editable node as the question field.
        val question = rule.onAllNodes(hasSetTextAction())[0]
        rule.onNodeWithContentDescription("完成").performClick()
        assertEquals("问题不能为空", lastToast())
        question.performTextInput("去哪玩")
        rule.onNodeWithText("添加选项").performClick()
        rule.onNodeWithText("添加选项").performClick()
        // Typing into 选项1 inserts before the existing text, which is why the saved option reads
        // 啊选项1 while the untouched one stays 选项2.
        rule.onNodeWithText("选项1").performTextInput("啊")
        rule.onNodeWithText("啊", substring = true).assertIsFocused() // the row stays while its text changes
        rule.onNodeWithContentDescription("完成").performClick()
        // The 新添加 text disappearing is taken as the sheet having closed after the save.
        rule.waitUntil(5000) { rule.onAllNodes(hasText("新添加")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("去哪玩").assertExists()
        assertEquals(listOf("啊选项1", "选项2"), pies().single().options)
    }

    @Test fun sheetChecksStopAtTheFirstFailureInOrder() {
        fun check(question: String, vararg options: String): String? {
            var saved: String? = null
            ShadowToast.reset()
            // The callback runs only when every check passes. Otherwise saved stays null and the
            // latest toast names the failed check. ShadowToast.reset keeps a toast from an earlier
            // call from being read here.
            checkOptionsAndComplete(options.map { OptionItem(text = it) }, question, app) { q, _ -> saved = q }
            return saved ?: lastToast()
        }
        assertEquals("问题不能为空", check(" ", "a"))
        assertEquals("至少需要2个选项", check("q", ""))
        // Three options, one of them blank: the even-count rule is reported before the
        // empty-option rule, so the checks run in a fixed order.
        assertEquals("转一转需要偶数个选项", check("q", "", "b", "c"))
        assertEquals("请检查每个选项是否有内容", check("q", "a", " "))
        assertEquals("q", check("q", "a", "b"))
    }

    @Test fun optionsAreCappedAtTenAndFourCharacters() {
        val items = mutableStateOf(List(9) { OptionItem(text = "$it") })
        // the debounce's last click may come from another test's clock
        ClickUtils::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(ClickUtils, 0L)
        AddOptionAction(app, items)()
        assertEquals(10, items.value.size)
        AddOptionAction(app, items)() // a second tap at once is dropped, without a toast
        // Advancing the main looper's clock by one second gets past the debounce, so this third
        // tap counts and meets the ten-option cap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AddOptionAction(app, items)()
        assertEquals(10, items.value.size)
        assertEquals("最多只能添加10个选项", lastToast())

        val edit = EditOptionAction(app, items)
        edit(items.value[0].id, "四个字符")
        // 五个字符啊 is five characters, one over the cap. Row 1 therefore keeps its text "1", and the
        // toast explains why.
        edit(items.value[1].id, "五个字符啊")
        assertEquals(listOf("四个字符", "1"), items.value.take(2).map { it.text })
        assertEquals("选项内容不能超过四个字符", lastToast())
    }

    @Test fun pointedSegmentIsTheSliceUnderTheBottomPointer() {
        val four = listOf("A", "B", "C", "D")
        // slices run clockwise from 3 o'clock; the pointer reads the slice at 6 o'clock
        assertEquals("A", getPointedSegment(four, 10f))
        // Each of the four slices spans 90°. 1000° is two turns plus 280°, and a 280° clockwise
        // turn brings the slice that started at 170°, inside B, to the 6 o'clock pointer.
        assertEquals("B", getPointedSegment(four, 1000f))
        assertEquals("D", getPointedSegment(four, 100f))
        assertEquals("C", getPointedSegment(four, -135f))
        // 720° + 180° is two full turns plus a half. With two 180° slices, the half turn puts B
        // under the pointer.
        assertEquals("B", getPointedSegment(listOf("A", "B"), 720f + 180f))
    }
}
