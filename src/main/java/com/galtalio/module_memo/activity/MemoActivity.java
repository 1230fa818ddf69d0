/*
 * Shows memos under two tabs, each backed by a MemoItemFragment in a ViewPager, and opens
 * AddMemoActivity from the add button. onCreate builds one custom tab view and one fragment per
 * title and gives each fragment ptType = index + 1; the add button sends the same number, so a new
 * memo goes to the category on screen. Tab selection moves the pager, page changes select the tab,
 * and updateTabTextView swaps text color and background between selected and unselected.
 */
package com.galtalio.module_memo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ijianji.lsx_ui_lib.TabLayout;
import com.jtkj.common.adapter.MyDefaultViewPagerAdapter;
import com.jtkj.common.mvvm.base.BaseActivity;
import com.jtkj.common.mvvm.utils.MyStatusBarUtils;
import com.galtalio.module_memo.R;
import com.galtalio.module_memo.databinding.ActivityMemoBinding;
import com.galtalio.module_memo.fragment.MemoItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MemoActivity extends BaseActivity {
    /**
     * Index of the selected tab; starts at 0 to match the first page and changes only in
     * onTabSelected.
     */
    private int currentPosition = 0;
    private List<Fragment> fragmentList;
    private List<String> titleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityMemoBinding binding = ActivityMemoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding.ivFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemoActivity.this.finish();
            }
        });
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemoActivity.this, AddMemoActivity.class);
                // Example: on the second tab currentPosition is 1, so ptType is 2, the same value
                // that tab's fragment received.
                intent.putExtra("ptType", MemoActivity.this.currentPosition + 1);
                MemoActivity.this.startActivity(intent);
            }
        });
        // Titles must be filled before the loop, because getTabView reads titleList.get(position).
        this.titleList = new ArrayList<>();
        this.fragmentList = new ArrayList<>();
        this.titleList.add("工作");
        this.titleList.add("生活");
        for (int i = 0; i < this.titleList.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(getTabView(i));
            ((View) tab.getCustomView().getParent()).setTag(i);
            binding.tabLayout.addTab(tab);
            MemoItemFragment fragment = new MemoItemFragment();
            Bundle bundle = new Bundle();
            // Categories are 1-based: tab 0 gets type 1 and tab 1 gets type 2.
            bundle.putInt("ptType", i + 1);
            fragment.setArguments(bundle);
            this.fragmentList.add(fragment);
        }
        MyDefaultViewPagerAdapter pagerAdapter = new MyDefaultViewPagerAdapter(getSupportFragmentManager(), this.titleList, this.fragmentList, 1);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.viewpager.setCurrentItem(0);
        // The first tab is styled directly because the selection listener is registered only
        // below.
        updateTabTextView(binding.tabLayout.getTabAt(0), true);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MemoActivity.this.currentPosition = tab.getPosition();
                MemoActivity.this.updateTabTextView(tab, true);
                binding.viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MemoActivity.this.updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe reaches currentPosition and the tab styling only through this select()
                // call and the tab listener above.
                binding.tabLayout.getTabAt(position).select();
            }
        });
    }

    private void updateTabTextView(TabLayout.Tab tab, boolean isSelected) {
        // Both views come from the tab_matters layout; the LinearLayout carries the rounded
        // background.
        TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
        LinearLayout container = tab.getCustomView().findViewById(R.id.container);
        tvTab.setTextColor(Color.parseColor(isSelected ? "#FFFFFFFF" : "#FF333333"));
        container.setBackgroundResource(isSelected ? R.drawable.shape_tab_bg_sel : R.drawable.shape_tab_bg_nor);
    }

    private View getTabView(int position) {
        // Inflated with no parent; the tab then hosts it as its custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_matters, null);
        ((TextView) view.findViewById(R.id.tv_tab)).setText(this.titleList.get(position));
        return view;
    }
}
