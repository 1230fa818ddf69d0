/*
 * The launcher activity: it puts each feature module's entry fragment on one tab of a ViewPager2,
 * with labels from a single list. The list feeds both the adapter and the TabLayoutMediator, so
 * its order sets page order and tab order together.
 */
package com.er.city.bookkeeper

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dev.module_anniversary.fragment.AnniversaryFragment
import com.dev.module_anniversary.fragment.CalendarFragment
import com.dev.module_anniversary.fragment.CatteryFragment
import com.er.city.bookkeeper.ui.home.HomeFragment
import com.er.city.bookkeeper.ui.left.LeftFragment
import com.er.city.bookkeeper.ui.mine.MineFragment
import com.er.city.bookkeeper.ui.yusuan.yuFragment
import com.example.module_lzq_huashutwo.TestMainFragment
import com.example.module_lzq_lianai.fragment.Fragment_LianaiHome
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The app's start: each module's entry fragment is a tab. */
class MainActivity : AppCompatActivity() {

    /**
     * Each pair holds a label and a factory, so a fragment is made only when the adapter asks for
     * that page; there are nine tabs.
     */
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "存钱" to { HomeFragment() },
        "记账" to { LeftFragment() },
        "预算" to { yuFragment() },
        "恋爱" to { Fragment_LianaiHome() },
        "测试" to { TestMainFragment() },
        "纪念日" to { AnniversaryFragment() },
        "日历" to { CalendarFragment() },
        "猫窝" to { CatteryFragment() },
        "我的" to { MineFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pager = findViewById<ViewPager2>(R.id.pager)
        // Swiping is off, so pages change only through the tabs.
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            // A new fragment is built on each request; FragmentStateAdapter then owns it and may
            // destroy and rebuild it later through the same factory.
            override fun createFragment(position: Int) = tabs[position].second()
        }
        // autoRefresh true keeps the tabs in step with adapter changes, and smoothScroll false
        // jumps straight to a page instead of sliding across the pages between.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs), pager, true, false) { tab, i -> tab.text = tabs[i].first }.attach()
    }
}
