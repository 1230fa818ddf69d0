/*
 * Shows a five-tab pager of sticker pages whose tab labels come from tabNames, and separately
 * fetches the sticker JSON from Util.LIANAIBIAOQING into the title field. initView calls initdata
 * first, so the request starts before the pager and its tabs are built. The two paths share no
 * data: the pager content comes from PagerAdapter, not from the fetched list.
 */
package com.example.module_lzq_lianai.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.example.module_lzq_lianai.R;
import com.example.module_lzq_lianai.adapter.PagerAdapter;
import com.example.module_lzq_lianai.bean.Lianai_bean;
import com.example.module_lzq_lianai.databinding.ActivityBiaoqingbaoMoreLayoutBinding;
import com.example.module_lzq_lianai.utils.Httputils;
import com.example.module_lzq_lianai.utils.Util;
import com.fwlst.lib_base.activity.BaseMvvmActivity;
import com.fwlst.lib_base.viewModel.BaseViewModel;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Activity_biaoqingbao_more extends BaseMvvmActivity<ActivityBiaoqingbaoMoreLayoutBinding, BaseViewModel> {


    String[] tabNames = {"热门", "搞笑", "套路", "内容", "喜欢"};
    private String  title;
    /**
     * Must match the length of tabNames; the mediator's bounds check leaves any extra tab
     * unlabeled rather than throwing.
     */
    int tabCount=5;//tab数量




    @Override
    protected int initLayout() {
        return R.layout.activity_biaoqingbao_more_layout;
    }

    @Override
    protected void initView() {
        initdata();

        PagerAdapter pagerAdapter = new PagerAdapter(this, tabCount); // 此处的 tabCount 为你需要显示的 Tab 数量
        binding.vpBiaoqingbaoxq.setAdapter(pagerAdapter);
        // The mediator keeps the TabLayout and ViewPager2 in sync, and attach() builds the tabs
        // once from the adapter's page count.
        new TabLayoutMediator(binding.tbBiaoqingbaomore, binding.vpBiaoqingbaoxq, (tab, position) -> {
            // 设置每个 Tab 的名称
            if (position < tabNames.length) {
                tab.setText(tabNames[position]);
            }
        }).attach();
        binding.vpBiaoqingbaoxq.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    private void initdata() {
        Httputils.doGet(Util.LIANAIBIAOQING, new Httputils.onResponseListener() {
            @Override
            public void onSucess(String data) {
                Gson gson = new Gson();
                List<Lianai_bean> lianaiBeans = gson.fromJson(data, new TypeToken<List<Lianai_bean>>() {
                }.getType());
                // Each pass overwrites title, so after the loop it holds the last bean's title;
                // for an empty list it stays unchanged.
                for (int i = 0; i < lianaiBeans.size(); i++) {

                    title = lianaiBeans.get(i).getTitle();

                }
            }

            @Override
            public void onError() {

            }
        });

    }

    @Override
    protected int initBR() {
        return 0;
    }

}
