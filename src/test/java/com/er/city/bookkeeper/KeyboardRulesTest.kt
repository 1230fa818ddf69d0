/*
 * Tests NumkeyBord's arithmetic by typing key strings on a fresh instance inside a bare
 * AppCompatActivity. Each test compares the last value shown with the value handed to the complete
 * listener. Every character is mapped to its cell in the 4x4 grid and clicked as a RecyclerView
 * row through Bk.clickRow.
 */
package com.er.city.bookkeeper

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class KeyboardRulesTest {
    // Key positions on the 4x4 grid
    private val pos = mapOf('7' to 0, '8' to 1, '9' to 2, '4' to 4, '5' to 5, '6' to 6, '+' to 7,
        '1' to 8, '2' to 9, '3' to 10, '-' to 11, '.' to 12, '0' to 13, '<' to 14, '=' to 15)

    /** Types the keys on a fresh keyboard; returns what it showed last and what complete handed on. */
    private fun type(keys: String): Pair<String, String?> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val board = NumkeyBord(activity)
        activity.setContentView(board)
        board.setActivity(activity)
        var shown = ""
        var completed: String? = null
        board.setOnInputListener { shown = it }
        board.setOnCompleteListener { _, input -> completed = input }
        val grid = board.findViewById<RecyclerView>(R.id.rclKeys)
        // Waits until the grid holds all 16 keys before any position from pos is clicked.
        Bk.waitFor("keys") { grid.adapter?.itemCount == 16 }
        keys.forEach { Bk.clickRow(grid, pos.getValue(it)) }
        return shown to completed
    }

    @Test
    fun arithmeticAndRefusedKeys() {
        // A folded result is shown with a decimal part, as 3.0, while input that never folds keeps
        // its typed form, as 12 does below.
        assertEquals("5-2 folds to a sum" , "3.0" to "3.0", type("5-2="))
        assertEquals("an operator folds the pending one", "3.5" to null, type("1+2.5+"))
        // Only 1.23 survives. The leading + and the leading point are refused, and so are the
        // second and third points.
        assertEquals("no leading operator or dot, no second operator or dot", "1.23" to null, type("+.1.2.3"))
        assertEquals("a trailing operator is dropped", "12" to "12", type("12+="))
        assertEquals("delete", "1" to null, type("12<"))
        // With no digits typed, = hands on 0.
        assertEquals("empty input completes as 0", "0" to "0", type("="))
        assertEquals("a negative total completes", "-3.0" to "-3.0", type("2-5+="))
        // 2 − 5 + 1 gives −2.0, so the doubled + after the negative total still leaves a single
        // addition.
        assertEquals("an operator after a negative total", "-2.0" to "-2.0", type("2-5++1="))
    }
}
