/*
 * Drives the 转一转 edit screen end to end. It seeds one wheel through the shared base class and
 * opens the list. It then follows the edit activity that the row's 编辑 icon starts, renames the
 * question and saves. Finally it reopens the editor and deletes the wheel. Each phase waits for
 * the editor to finish before it reads the stored wheels through the DAO.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.dev.module_anniversary.activity.Tools
import com.dev.module_anniversary.room.entity.PieEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** 转一转 edit screen, from a list row's arrow: save, then delete. */
class TurntableEditTest : TurntableScreens() {
    @Test fun editSavesTheWheelThenDeleteRemovesIt() {
        val uid = pie("周末", "爬山", "看书")
        startList()
        waitFor("周末")
        rule.onNodeWithContentDescription("编辑").performClick()
        val edit = follow<TurntableEditActivity>()
        waitFor("爬山")
        // The test treats the first editable node as the question field. Replacing only its text
        // leaves both options untouched, which the equality check below relies on.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("周日")
        // The first tap brings up a node labelled 完成编辑, and the second tap presses it. Both taps
        // are needed before the editor finishes.
        rule.onNodeWithContentDescription("完成编辑").performClick()
        rule.onNodeWithText("完成编辑").performClick()
        Tools.waitFinished(rule, edit)
        edit.close()
        // uid is the row id the insert returned, so this equality shows that the same row was
        // updated in place and no second wheel was added.
        assertEquals(listOf(PieEntity(uid, "周日", listOf("爬山", "看书"))), pies())
        rule.onNodeWithContentDescription("编辑").performClick()
        val again = follow<TurntableEditActivity>()
        waitFor("爬山")
        rule.onNodeWithContentDescription("删除转盘").performClick()
        rule.onNodeWithText("删除转盘").performClick()
        Tools.waitFinished(rule, again)
        // The toast is checked as well as the empty table, so the delete path has to report
        // success too.
        assertEquals("删除成功", lastToast())
        assertEquals(emptyList<PieEntity>(), pies())
    }
}
