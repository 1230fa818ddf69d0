package com.dev.module_anniversary

import android.app.Application
import android.content.Intent
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.RoomDatabase
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dev.module_anniversary.room.AnniversaryDatabase
import com.dev.module_anniversary.room.entity.ScheduleEntity
import com.er.city.bookkeeper.MainActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.LocalDate

/** The module's database as the app opens it, new for each test (as in a fresh process), and the app's start. */
internal object Schedules {
    private val db get() = AnniversaryDatabase.getDatabase(ApplicationProvider.getApplicationContext<Application>())

    /**
     * Drops the database instance of an earlier test, so this test's app opens its own, empty file; Room's
     * work then runs on the calling thread, as InstantTaskExecutorRule does: the compose rule resumes effects
     * on whichever thread hands back a result, and Room's own threads raced the composition.
     */
    fun reset() {
        AnniversaryDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        RoomDatabase::class.java.getDeclaredField("allowMainThreadQueries").apply { isAccessible = true }.set(db, true)
    }

    fun add(title: String, date: LocalDate, category: Int) = runBlocking {
        db.scheduleDao().insertSchedule(ScheduleEntity(title = title, date = date, category = category, categoryIcon = R.mipmap.jnr_icon_lzq_1))
    }

    fun all(): List<ScheduleEntity> = runBlocking { db.scheduleDao().loadSchedulesFlow().first() }

    /** The app's start, with the given tab chosen (0 纪念日, 1 日历, 2 猫窝). */
    fun startApp(tab: Int): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        val name = listOf("纪念日", "日历", "猫窝")[tab]
        scenario.onActivity { a ->
            val tabs = a.findViewById<TabLayout>(com.er.city.bookkeeper.R.id.tabs)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == name }.select()
        }
        return scenario
    }

    fun nextStarted(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
}
