package com.dev.module_anniversary.activity

import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import com.dev.module_anniversary.Schedules
import org.junit.Assert.assertEquals

/** The tools of the 猫窝 tab, reached as the app reaches them. */
internal object Tools {
    /** Starts the app, taps the card [title] of the tools grid, and hands back the Intent it started. */
    fun open(rule: ComposeTestRule, title: String): Intent = Schedules.startApp(2).use {
        rule.onNode(hasText(title) and hasAnyAncestor(hasScrollAction())).performScrollTo().performClick()
        Schedules.nextStarted()!!
    }

    /** Waits until the activity has finished itself (Robolectric does not destroy it then). */
    fun waitFinished(rule: ComposeTestRule, scenario: ActivityScenario<*>) = rule.waitUntil(10_000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        finishing
    }

    /** The clickable node lying lowest (the add image), or highest and then rightmost (the menu icon, "+"). */
    fun clickable(rule: ComposeTestRule, lowest: Boolean): SemanticsNodeInteraction {
        val nodes = rule.onAllNodes(hasClickAction())
        val rank = nodes.fetchSemanticsNodes().map { if (lowest) -it.boundsInRoot.top else it.boundsInRoot.top * 1e4f - it.boundsInRoot.right }
        return nodes[rank.indexOf(rank.min())]
    }

    /** Swipes the row showing [text] open and taps the action [action] it reveals. */
    fun swipeAndTap(rule: ComposeTestRule, text: String, action: String) {
        rule.onNode(hasText(text)).performTouchInput { swipeLeft(startX = centerX, endX = centerX - 400f) }
        rule.waitForIdle()
        val y = rule.onNode(hasText(text)).fetchSemanticsNode().boundsInRoot.center.y
        val nodes = rule.onAllNodes(hasText(action))
        val dy = nodes.fetchSemanticsNodes().map { Math.abs(it.boundsInRoot.center.y - y) }
        nodes[dy.indexOf(dy.min())].performClick()
        rule.waitForIdle()
    }

    /** Waits (the list comes from the database's thread) until [texts] stand on screen in this order, top down. */
    fun assertOrder(rule: ComposeTestRule, vararg texts: String) {
        val topDown = { texts.sortedBy { rule.onNode(hasText(it)).fetchSemanticsNode().boundsInRoot.top } }
        runCatching { rule.waitUntil(10_000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); topDown() == texts.toList() } }
        assertEquals(texts.toList(), topDown())
    }
}
