/*
 * Exercises the memo screens under Robolectric through their activities and the store from
 * MyDaoUtils.getBeiwangluManager(). Rows are inserted directly with memo, each tab's page fragment
 * is found by its ptType argument and laid out so its rows can be read, and the editor is built
 * from whichever intent the list started. RxJava's io scheduler is swapped for trampoline before
 * each test and restored after, so scheduled work runs on the thread that schedules it and is done
 * once the main looper is idled. Tests cover tab and pager syncing, adding per tab, empty-field
 * checks, pin, edit, delete and the five-megabyte picture limit.
 */
package com.galtalio.module_memo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.galtalio.module_memo.activity.AddMemoActivity
import com.galtalio.module_memo.activity.MemoActivity
import com.ijianji.lsx_ui_lib.TabLayout
import com.jtkj.common.MyDb.database.MyDaoUtils
import com.jtkj.common.MyDb.entity.db.MemoDbEntity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile

@RunWith(AndroidJUnit4::class)
class MemoTest {
    @Before fun ioOnTheCallingThread() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    @After fun reset() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun memos() = MyDaoUtils.getBeiwangluManager().query(MemoDbEntity::class.java)
    // ToastUtils shows its text in a view of its own, in android:id/message
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Both times get the same value, so whichever one the list orders by, time 2000 lists above
     * 1000 when neither row is pinned.
     */
    private fun memo(title: String, type: Int, time: Long) = MemoDbEntity().apply {
        this.title = title; msg = "$title text"; this.type = type; create_time = time; record_time = time
        MyDaoUtils.getBeiwangluManager().insertData(this)
    }

    private fun memoActivity() = Robolectric.buildActivity(MemoActivity::class.java).setup().get()

    private fun list(activity: FragmentActivity, type: Int): View {
        idle()
        // first throws if no page carries that ptType, and requireArguments throws for a page
        // created without arguments.
        val page = activity.supportFragmentManager.fragments.first { it.requireArguments().getInt("ptType") == type }
        // measure(0, 0) passes UNSPECIFIED specs; the 1000 by 3000 layout then makes the rows bind
        // holders.
        return page.requireView().also { it.findViewById<RecyclerView>(R.id.recyclerview).apply { measure(0, 0); layout(0, 0, 1000, 3000) } }
    }

    private fun rows(list: View): List<View> {
        val rv = list.findViewById<RecyclerView>(R.id.recyclerview)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun titles(list: View) = rows(list).map { it.findViewById<TextView>(R.id.tv_title).text.toString() }

    private fun editor(intent: Intent) = Robolectric.buildActivity(AddMemoActivity::class.java, intent).setup().get()

    private fun save(editor: Activity, title: String, content: String) {
        editor.findViewById<EditText>(R.id.et_title).setText(title)
        editor.findViewById<EditText>(R.id.et_content).setText(content)
        editor.findViewById<View>(R.id.tv_complete).performClick()
        idle()
    }

    @Test
    fun listShowsEachTypeOnItsTabAndTabsFollowPages() {
        memo("meeting", 1, 1000)
        val activity = memoActivity()
        assertEquals(listOf("meeting"), titles(list(activity, 1)))
        assertEquals(View.GONE, list(activity, 1).findViewById<View>(R.id.no_data_container).visibility)
        assertEquals(View.VISIBLE, list(activity, 2).findViewById<View>(R.id.no_data_container).visibility)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        (tabs.getTabAt(1)!!.customView!!.parent as View).performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(0xFFFFFFFF.toInt(), tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv_tab).currentTextColor)
        // The other direction: moving the pager reselects tab 0 and puts tab 1's label back to
        // 0xFF333333.
        pager.currentItem = 0
        idle()
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(0xFF333333.toInt(), tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv_tab).currentTextColor)
    }

    @Test
    fun addOpensTheEditorForTheCurrentTabAndTheSavedMemoShowsInItsList() {
        val activity = memoActivity()
        // Tab 1 stands for type 2, which the add button passes on as ptType; the default 0 would
        // fail the check.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        activity.findViewById<View>(R.id.iv_add).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(2, intent.getIntExtra("ptType", 0))
        val editor = editor(intent)
        save(editor, "trip", "pack bags")
        assertEquals("添加成功", toast())
        assertTrue(editor.isFinishing)
        assertEquals(listOf(2), memos().map { it.type })
        assertEquals(listOf("trip"), titles(list(activity, 2)))
        assertEquals(emptyList<String>(), titles(list(activity, 1)))
    }

    @Test
    fun saveAsksForTheTitleFirstThenTheContent() {
        val editor = editor(Intent())
        // An empty title is reported first; with a title but no content the content prompt
        // follows, the editor stays open and nothing is stored.
        save(editor, "", "")
        assertEquals("请输入标题", toast())
        save(editor, "title", "")
        assertEquals("请输入内容", toast())
        assertFalse(editor.isFinishing)
        assertTrue(memos().isEmpty())
    }

    @Test
    fun rowsEditPinAndDelete() {
        memo("old", 1, 1000)
        memo("new", 1, 2000)
        val activity = memoActivity()
        assertEquals(listOf("new", "old"), titles(list(activity, 1)))
        // Pinning the lower row, old, lifts it above new and changes its pin label.
        rows(list(activity, 1))[1].findViewById<View>(R.id.iv_zhiding).performClick()
        assertEquals(listOf("old", "new"), titles(list(activity, 1)))
        assertEquals("取消置顶", rows(list(activity, 1))[0].findViewById<TextView>(R.id.tv_zhiding).text)

        // Editing the top row opens the editor in edit mode with that memo's title and text filled
        // in.
        rows(list(activity, 1))[0].findViewById<View>(R.id.iv_edit).performClick()
        val editor = editor(shadowOf(activity).nextStartedActivity)
        assertEquals("编辑备忘录", editor.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("old", editor.findViewById<EditText>(R.id.et_title).text.toString())
        assertEquals("old text", editor.findViewById<EditText>(R.id.et_content).text.toString())
        save(editor, "older", "changed")
        assertEquals("修改成功", toast())
        val edited = memos().first { it.title == "older" }
        // Still two rows, with type and create_time kept, so saving an edit updates the memo
        // rather than adding one.
        assertEquals(2, memos().size)
        assertEquals("changed", edited.msg)
        assertEquals(1, edited.type)
        assertEquals(1000L, edited.create_time)
        assertEquals(listOf("older", "new"), titles(list(activity, 1)))

        // Delete removes the row at once, from the list and the store, with no confirming step in
        // between.
        rows(list(activity, 1))[0].findViewById<View>(R.id.iv_delete).performClick()
        assertEquals(listOf("new"), titles(list(activity, 1)))
        assertEquals(listOf("new"), memos().map { it.title })
    }

    @Test
    fun pickedBackgroundOverFiveMegabytesIsRefusedElseSavedWithTheMemo() {
        // The picture picker scans external storage, so the test pictures are written there.
        val dir = File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }
        val small = File(dir, "small.png")
        small.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // 5 × 1024 × 1024 + 1 = 5,242,881 bytes, one byte over five MiB; the picker reports
        // file.length(), so the content can stay empty.
        RandomAccessFile(File(dir, "big.jpg"), "rw").use { it.setLength(5L * 1024 * 1024 + 1) }
        fun pick(editor: Activity, name: String) {
            editor.findViewById<View>(R.id.iv_add).performClick()
            val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
            // Items are file names, so the file is picked by its name; indexOf gives -1 if it is
            // not listed.
            dialog.clickOnItem(dialog.items.indexOf(name))
            idle()
        }
        val editor = editor(Intent().putExtra("ptType", 1))
        pick(editor, "big.jpg")
        assertEquals("选择的图片不能大于5MB！", toast())
        save(editor, "with picture", "x")
        // A refused picture doesn't block saving; the memo just has no background path.
        assertNull(memos().single().bgResId)

        val second = editor(Intent().putExtra("ptType", 1))
        pick(second, "small.png")
        save(second, "with picture", "y")
        assertEquals(small.absolutePath, memos().first { it.msg == "y" }.bgResId)
    }
}
