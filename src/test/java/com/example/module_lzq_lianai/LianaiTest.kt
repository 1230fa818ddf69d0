/*
 * Drives the lianai module through the love tab of the main activity and through the module's own
 * activities, with every feed served by LocalServer, whose base URL is captured before each test.
 * The home helper opens the tab and runs checks inside it. Other helpers read BaseQuickAdapter
 * data, tap rows once laid out, and take the next started intent from the application's shadow.
 * Captured intents are then launched in their own scenarios to check the screen they open: phrase
 * lists by title and content, sticker grids by image URL, and the sticker detail by the file it
 * saves.
 */
package com.example.module_lzq_lianai

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.er.city.bookkeeper.MainActivity
import com.example.module_lzq_lianai.activity.Activity_biaoqingbao_more
import com.example.module_lzq_lianai.activity.Activity_biaoqingbaoxq
import com.example.module_lzq_lianai.activity.HpVerbalTrickDuiHuaActivity
import com.example.module_lzq_lianai.activity.Lianai_more
import com.example.module_tianxing_constellationpair_rh.activity.ConstellPairActivity
import com.google.android.material.tabs.TabLayout
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The module's jobs through the real tab, activities and fragments, against the stand-in feeds. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LianaiTest {
    /**
     * Base URL of the local server, used to build the expected image URLs.
     */
    private lateinit var base: String

    @Before
    fun server() {
        base = LocalServer.start()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Read from the application's shadow, so starts from any activity are seen. Each call takes
     * the next pending intent and returns null when none was started, which proves a click opened
     * nothing.
     */
    private fun next(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    /**
     * Returns the adapter's data list. A RecyclerView whose adapter is not a BaseQuickAdapter
     * makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun items(a: Activity, id: Int) = (a.findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<String, *>).data

    /**
     * Waits for the row's view holder, because a row that is not laid out yet has none, then
     * clicks the row's item view.
     */
    private fun tapItem(a: Activity, id: Int, position: Int) {
        val rv = a.findViewById<RecyclerView>(id)
        idleUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Opens the main activity, selects the tab titled 恋爱, waits for the home search field, runs
     * block on the activity and returns its result after the scenario closes. A null result makes
     * out!! throw.
     */
    private fun <T> home(block: (Activity) -> T): T = ActivityScenario.launch(MainActivity::class.java).use { s ->
        var out: T? = null
        s.onActivity { a ->
            val tabs = a.findViewById<TabLayout>(com.er.city.bookkeeper.R.id.tabs)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "恋爱" }.select()
            idleUntil("home") { a.findViewById<View>(R.id.et_qinmihome) != null }; out = block(a) }
        out!!
    }

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /** Opens the phrase list as [intent] asks; gives its title and its phrases once loaded. */
    private fun phrases(intent: Intent, block: (Activity, List<String>) -> Unit) =
        ActivityScenario.launch<Activity>(intent).use { s ->
            s.onActivity { a ->
                idleUntil("phrases") { items(a, R.id.dui_hua_rv).isNotEmpty() }
                block(a, items(a, R.id.dui_hua_rv))
            }
        }

    private fun title(a: Activity) = a.findViewById<TextView>(R.id.customs_tb_title).text.toString()

    @Test
    fun searchFromHomeListsTheMatchingPhrasesOfEveryCategory() {
        val search = home { a ->
            a.findViewById<EditText>(R.id.et_qinmihome).setText("")
            // An empty query is refused with a toast and starts nothing.
            click(a, R.id.iv_qinmihome_ss)
            assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
            assertNull(next())
            // A keyword starts the phrase list in search mode, marked by index -1 instead of a
            // category index.
            a.findViewById<EditText>(R.id.et_qinmihome).setText("幽默")
            click(a, R.id.iv_qinmihome_ss)
            next()!!
        }
        assertEquals(HpVerbalTrickDuiHuaActivity::class.java.name, search.component!!.className)
        assertEquals(-1, search.getIntExtra("index", 0))
        phrases(search) { a, list ->
            assertEquals("幽默", title(a))
            // categories 0, 1 and 4 of the feed hold the word
            assertEquals(listOf("我有个幽默的开场白，但看到你就忘词了。", "我的幽默细胞今天全用来想你了。",
                "我没有别的优点，就是幽默又专一。", "想你的时候，连幽默都变得温柔。"), list)
        }
    }

    @Test
    fun pairingButtonOpensTheConstellationPairing() {
        val pairing = home { a -> click(a, R.id.iv_lianaihome_peidui); next()!! }
        assertEquals(ConstellPairActivity::class.java.name, pairing.component!!.className)
    }

    @Test
    fun eachShortcutOpensItsCategoryAndBackCloses() {
        val shortcuts = listOf(R.id.ll_lianaihome_kaichangbai, R.id.iv_lianaihome_liaotian, R.id.ll_lianaihome_biaoqing,
            R.id.ll_lianaihome_zanmei, R.id.iv_lianaihome_dashan, R.id.ll_lianaihome_yindao)
        // Each click is followed at once by taking its intent, so the intents line up with the
        // shortcuts and carry indexes 0 to 5 in order.
        val opened = home { a -> shortcuts.map { click(a, it); next()!! } }
        assertEquals(listOf(0, 1, 2, 3, 4, 5), opened.map { it.getIntExtra("index", -1) })
        // The second shortcut, index 1, opens the humour chat category.
        phrases(opened[1]) { a, list ->
            assertEquals("幽默聊天", title(a))
            assertEquals(listOf("我的幽默细胞今天全用来想你了。", "你再笑，我就要收门票了。", "我没有别的优点，就是幽默又专一。"), list)
            // The toolbar's navigation button is found as its first ImageButton child.
            val toolbar = a.findViewById<Toolbar>(R.id.return_tb)
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun keywordGridsMarkTheTappedTabAndSearchTheTappedWord() {
        val searched = home { a ->
            tapItem(a, R.id.rlcv_qinmiweihu, 2)
            val weihu = next()!!.getStringExtra("searchName")
            // Selecting a tab colours its label zise and the others danzi, and shows only its own
            // indicator. The grid then holds that tab's 10 words.
            click(a, R.id.ll_qinmihome_gongming)
            val zise = a.getColor(R.color.zise)
            val danzi = a.getColor(R.color.danzi)
            assertEquals(listOf(danzi, zise, danzi), listOf(R.id.tv_qinmihome_huifu, R.id.tv_qinmihome_gongming, R.id.tv_qinmihome_yindao)
                .map { a.findViewById<TextView>(it).currentTextColor })
            assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(R.id.iv_qinmihome_huifu, R.id.iv_qinmihome_gongming, R.id.iv_qinmihome_yindao)
                .map { a.findViewById<View>(it).visibility })
            assertEquals(10, items(a, R.id.rlcv_qinmiheji).size)
            tapItem(a, R.id.rlcv_qinmiheji, 0)
            val gongming = next()!!
            click(a, R.id.ll_qinmihome_yindao)
            tapItem(a, R.id.rlcv_qinmiheji, 2)
            // The gongming search also carries index -1, like the home search.
            listOf(weihu, gongming.getStringExtra("searchName"), next()!!.getStringExtra("searchName"), gongming.getIntExtra("index", 0).toString())
        }
        assertEquals(listOf("星座", "感情", "学习", "-1"), searched)
    }

    @Test
    fun homeStickersOpenTheDetailAndTheCategoriesShowTheirFeedEntries() {
        val (shown, detail, more) = home { a ->
            idleUntil("stickers") { items(a, R.id.rlcv_lianaibiaoqing).isNotEmpty() }
            // The home sticker row is read inside the tab. The category screen's scenario is
            // launched afterwards from the captured intent.
            tapItem(a, R.id.rlcv_lianaibiaoqing, 3)
            val detail = next()!!
            click(a, R.id.ll_liaotianhuashu2)
            Triple(items(a, R.id.rlcv_lianaibiaoqing).toList(), detail, next()!!)
        }
        assertEquals(12, shown.size) // the first entry has 14 images; the home shows 12
        // Image URLs are the server base plus lianai/img/ and the file name.
        assertEquals(base + "lianai/img/s1.png", shown[0])
        assertEquals(Activity_biaoqingbaoxq::class.java.name, detail.component!!.className)
        // The detail is told which image was tapped through iconurl.
        assertEquals(shown[3], detail.getStringExtra("iconurl"))
        assertEquals(Activity_biaoqingbao_more::class.java.name, more.component!!.className)
        ActivityScenario.launch<AppCompatActivity>(more).use { s ->
            s.onActivity { a ->
                val tabs = a.findViewById<TabLayout>(R.id.tb_biaoqingbaomore)
                assertEquals(listOf("热门", "搞笑", "套路", "内容", "喜欢"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
                // Page 2 is selected without animation. ViewPager2's fragment adapter tags each
                // page's fragment f plus its item id, so f2 is page 2 when ids are positions.
                a.findViewById<ViewPager2>(R.id.vp_biaoqingbaoxq).setCurrentItem(2, false)
                idleUntil("page 2") { a.supportFragmentManager.findFragmentByTag("f2")?.view != null }
                val grid = a.supportFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById<RecyclerView>(R.id.rlcv_biaoqingbaomore)
                idleUntil("page 2 images") { grid.adapter!!.itemCount > 0 }
                @Suppress("UNCHECKED_CAST")
                assertEquals(listOf("s3", "s4", "s5").map { base + "lianai/img/$it.png" }, (grid.adapter as BaseQuickAdapter<String, *>).data)
            }
        }
    }

    /**
     * Opens the sticker detail for the s1.png entry and runs block on it.
     */
    private fun detail(block: (Activity) -> Unit) = ActivityScenario.launch<Activity>(
        Intent(ApplicationProvider.getApplicationContext(), Activity_biaoqingbaoxq::class.java).putExtra("iconurl", base + "lianai/img/s1.png")
    ).use { s -> s.onActivity(block) }

    @Test
    fun stickerDetailSavesTheTappedImageCancelAndBackClose() {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The folder is emptied first so that single() finds only the newly saved file.
        pictures.listFiles()?.forEach(File::delete)
        detail { a ->
            idleUntil("grid") { items(a, R.id.rlcv_biaoqingxq).size == 14 }
            tapItem(a, R.id.rlcv_biaoqingxq, 1) // s2.png, the purple one
            click(a, R.id.iv_biaoqingbaoxq_ok)
            // Saving writes a non-empty .gif into the public pictures folder. The test waits for
            // it, since the write may finish after the click.
            idleUntil("saved file") { pictures.listFiles()?.any { it.name.endsWith(".gif") && it.length() > 0 } == true }
            val bytes = pictures.listFiles()!!.single().readBytes()
            // The saved file is decoded, and its first pixel must match s2.png. The detail was
            // opened for s1.png, so this proves the tapped image was saved.
            val saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            assertEquals(Color.rgb(138, 79, 216), saved.getPixel(0, 0))
        }
        detail { a ->
            click(a, R.id.iv_biaoqingbaoxq_qx)
            assertEquals("取消下载", ShadowToast.getTextOfLatestToast())
            assertTrue(a.isFinishing)
        }
        detail { a ->
            click(a, R.id.iv_biaoqingbaoxq_back)
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun searchScreenOpensThePhraseListForANonBlankKeyword() {
        // A keyword of spaces still closes the search screen but starts nothing, while 晚安 opens
        // the phrase list titled with the word.
        for (word in listOf("  ", "晚安")) {
            ActivityScenario.launch(Lianai_more::class.java).use { s ->
                s.onActivity { a ->
                    a.findViewById<EditText>(R.id.et_chaxun).setText(word)
                    click(a, R.id.bt_chaxun)
                    assertTrue(a.isFinishing)
                }
            }
            // Taken after the scenario has closed. The start was recorded on the application's
            // shadow, so it is still pending.
            val opened = next()
            if (word.isBlank()) assertNull(opened)
            else phrases(opened!!) { a, list -> assertEquals(listOf("晚安，梦里见，别让我等太久。"), list); assertEquals("晚安", title(a)) }
        }
    }
}
