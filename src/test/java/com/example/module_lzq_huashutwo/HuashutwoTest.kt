/*
 * Exercises the huashutwo module through its real screens. These are the compatibility form
 * reached as a tab of the main activity, the result screen that shows a record from the bundled
 * data.json, and the article screen that loads from LocalServer and renders its paragraphs in
 * Compose. Main-looper work is driven by hand: idleUntil waits on views, and the Compose rule's
 * waitUntil waits for the article, whose text arrives later. Each test launches its own scenario
 * and checks what the user sees, plus the next activity started.
 */
package com.example.module_lzq_huashutwo

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.er.city.bookkeeper.MainActivity
import com.google.android.material.tabs.TabLayout
import localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The compatibility test (form as a tab, result) and the love article, through the real screens. */
@RunWith(AndroidJUnit4::class)
class HuashutwoTest {
    /**
     * An empty Compose rule launches nothing itself. Here it is used only to wait for and find
     * Compose nodes in the activity the scenario launched.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls up to 500 times, each time running pending main-looper work, checking done and
     * sleeping 20 ms. It gives up after about 10 seconds of sleep plus the work itself and fails,
     * naming what it waited for.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    // ToastUtils shows its text in a view of its own, in android:id/message
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Depth-first search that returns the first view, the start view included, that is an instance
     * of type, or null when there is none.
     */
    private fun find(v: View, type: Class<*>): View? =
        if (type.isInstance(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun formAsksForEachFieldInOrderThenOpensTheResult() {
        ActivityScenario.launch(MainActivity::class.java).use { s ->
        s.onActivity { a ->
            val tabs = a.findViewById<TabLayout>(com.er.city.bookkeeper.R.id.tabs)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "测试" }.select()
            // The form is waited for after selecting the tab, since its commit button is not there
            // at once.
            idleUntil("form") { a.findViewById<View>(R.id.tv_commit) != null }
            // Each press returns the latest toast, which names the first field that is still
            // missing.
            val commit = { a.findViewById<View>(R.id.tv_commit).performClick(); toast() }
            // Opens the date dialog for id, sets its DatePicker, confirms and returns what the
            // field then shows. DatePicker months are zero-based, so 4 is May and 11 is December,
            // shown zero-padded as 1995-05-20 and 1996-12-01.
            fun pick(id: Int, y: Int, m: Int, d: Int): String {
                a.findViewById<View>(id).performClick()
                val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
                (find(dialog.window!!.decorView, DatePicker::class.java) as DatePicker).updateDate(y, m, d)
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                return a.findViewById<TextView>(id).text.toString()
            }
            assertEquals("请输入您的姓名", commit())
            a.findViewById<EditText>(R.id.et_my_name).setText("小明")
            assertEquals("请输入您的出生日期", commit())
            assertEquals("1995-05-20", pick(R.id.tv_my_date, 1995, 4, 20))
            assertEquals("请输入对方姓名", commit())
            a.findViewById<EditText>(R.id.et_its_name).setText("小红")
            assertEquals("请输入对方出生日期", commit())
            // the second picker opens on the date chosen last
            a.findViewById<View>(R.id.tv_its_date).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertEquals(1995, (find(dialog.window!!.decorView, DatePicker::class.java) as DatePicker).year)
            // The dialog is dismissed without confirming, so the field stays empty until pick sets
            // it.
            dialog.dismiss()
            assertEquals("1996-12-01", pick(R.id.tv_its_date, 1996, 11, 1))
            // With all four fields filled, commit starts TestMainActivity instead of showing a
            // toast.
            a.findViewById<View>(R.id.tv_commit).performClick()
            val next = shadowOf(a).nextStartedActivity
            assertEquals(TestMainActivity::class.java.name, next.component!!.className)
        }
        }
    }

    @Test
    fun resultShowsOneRecordOfTheDataFileAndBackCloses() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The record shown is not fixed. So every record of the data array is loaded, and the
        // screen passes when its three texts equal zhishu, shortmsg and logmsg of any one record,
        // in that order.
        val records = JSONObject(ctx.assets.open("data.json").bufferedReader().readText()).getJSONArray("data")
        ActivityScenario.launch<TestMainActivity>(Intent(ctx, TestMainActivity::class.java)).use { s ->
            s.onActivity { a ->
                val shown = listOf(R.id.tv_zhishu, R.id.tv_duanyu, R.id.tv_ping).map { a.findViewById<TextView>(it).text.toString() }
                assertTrue(shown.toString(), (0 until records.length()).map { records.getJSONObject(it) }
                    .any { listOf(it.getString("zhishu"), it.getString("shortmsg"), it.getString("logmsg")) == shown })
                a.findViewById<View>(R.id.iv_back).performClick()
                assertTrue(a.isFinishing)
            }
        }
    }

    @Test
    fun articleShowsTitleAndParagraphsFromTheServerAndBackCloses() {
        // Started before the launch, so the article request has a server to reach.
        LocalServer.start()
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<LoveArticleDetailsActivity>(Intent(ctx, LoveArticleDetailsActivity::class.java)).use { s ->
            lateinit var title: TextView
            s.onActivity { title = it.findViewById(R.id.tv_title) }
            // Each poll advances the main looper by 16 ms so posted results can land. The wait
            // ends once the title has text, or fails after 10 seconds.
            compose.waitUntil(10_000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); title.text.isNotEmpty() }
            assertEquals("初次约会该聊什么", title.text.toString())
            // The paragraphs are Compose text nodes, found by their exact text.
            compose.onNodeWithText("第一次约会，先从对方的兴趣聊起。").assertExists()
            compose.onNodeWithText("多听少说，记住对方提到的小事。").assertExists()
            s.onActivity { it.findViewById<View>(R.id.iv_back).performClick(); assertTrue(it.isFinishing) }
        }
    }
}
