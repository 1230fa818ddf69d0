/*
 * Opens 魔法之书 through the app's tools grid, launches AnswerActivity with the Intent that tap
 * started, and walks through the prompt, the 翻开答案 tap and the result.
 */
package com.dev.module_anniversary.activity.answer

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dev.module_anniversary.activity.Tools
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** 魔法之书 of the tools grid: opening the book shows one of its answers. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class AnswerActivityTest {
    /**
     * An empty rule launches nothing itself; the scenario below starts the activity and the rule
     * reads its composition.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun openingTheBookShowsAnAnswer() {
        ActivityScenario.launch<AnswerActivity>(Tools.open(rule, "魔法之书")).use {
            rule.onNodeWithText("心中默念你的问题").assertExists()
            rule.onNodeWithText("翻开答案").performClick()
            rule.onNodeWithText("再问一次").assertExists()
            // Any entry of answers may be the one shown, but exactly one must be on screen; zero
            // or two both fail.
            assertEquals(1, answers.count { rule.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() })
        }
    }
}
