/*
 * Lists chat lines from the JSON at Util.DUI_HUA_URL, either one whole category or a search across
 * all categories. The "index" and "searchName" extras choose the mode: index -1 means search, any
 * other value picks a category and its title from titleArr. HttpService delivers the response to a
 * main-looper handler, which passes it to initJson to fill the adapter. An empty view stands in
 * when nothing matches, and the banner ad is released in onDestroy.
 */
package com.example.module_lzq_lianai.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.module_lzq_lianai.R;
import com.example.module_lzq_lianai.adapter.HpVerbalTrickListAdapter;
import com.example.module_lzq_lianai.databinding.ActivityHpVerbalTrickDuiHuaBinding;
import com.example.module_lzq_lianai.utils.Util;
import com.fwlst.lib_ad.AdUtils;
import com.fwlst.lib_base.activity.BaseMvvmActivity;
import com.fwlst.lib_base.service.HttpService;
import com.fwlst.lib_base.utils.BaseUtils;
import com.fwlst.lib_base.viewModel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HpVerbalTrickDuiHuaActivity extends BaseMvvmActivity<ActivityHpVerbalTrickDuiHuaBinding, BaseViewModel> {
    /**
     * -1 selects search mode; it stays -1 only when reading the extras throws, since getInt
     * returns 0 for a missing key.
     */
    private int index = -1;
    private String searchName = "";
    private List<String> mDataList;
    private HpVerbalTrickListAdapter hpVerbalTrickListAdapter;
    private JSONArray jsonArray;
    private String[] titleArr = new String[]{"开场白", "幽默聊天", "表情话术", "共谋与赞美", "亲密维护","趣味引导","约会秘籍",""};

    @Override
    protected int initLayout() {
        return R.layout.activity_hp_verbal_trick_dui_hua;
    }

    @Override
    protected void initView() {
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);
        BaseUtils.setStatusBar(this, Color.parseColor("#FFF9B6C2"));
        // With no extras the bundle is null and the NPE is swallowed, leaving index -1 and
        // searchName empty.
        try {
            Bundle bundle = getIntent().getExtras();

            index = bundle.getInt("index");
            searchName = bundle.getString("searchName");
        } catch (Exception e) {
        }
        if (index == -1) {
            binding.customsTbTitle.setText(searchName);
        } else {
            // The index is used directly, so it must be within the eight titleArr entries.
            binding.customsTbTitle.setText(titleArr[index]);
        }
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hpVerbalTrickListAdapter = new HpVerbalTrickListAdapter();
        binding.duiHuaRv.setLayoutManager(new LinearLayoutManager(this));
        binding.duiHuaRv.setAdapter(hpVerbalTrickListAdapter);
        View notDataView = getLayoutInflater().inflate(com.fwlst.lib_base.R.layout.base_item_empty, null);
        hpVerbalTrickListAdapter.setEmptyView(notDataView);
        HttpService httpService = new HttpService(Util.DUI_HUA_URL, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only what == 1 carries the response body, under the "msg" key; other messages
                // are ignored.
                if (msg.what == 1) {
                    Bundle bundle = msg.getData();
                    String msgStr = bundle.getString("msg");
                    initJson(msgStr);
                }
            }
        });
        httpService.start();

    }

    private void initJson(String msgStr) {
        mDataList = new ArrayList<>();
        try {
            jsonArray = new JSONArray(msgStr);
            // Category mode copies every string of jsonArray[index].list; search mode scans all
            // categories and keeps strings containing searchName, e.g. "你好" keeps "你好呀" and drops
            // "早安".
            if (index != -1) {
                JSONObject arrJson = (JSONObject) jsonArray.get(index);
                JSONArray list = arrJson.getJSONArray("list");
                for (int j = 0; j < list.length(); j++) {
                    mDataList.add(list.getString(j));
                }
            } else {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject arrJson = (JSONObject) jsonArray.get(i);
                    JSONArray list = arrJson.getJSONArray("list");
                    for (int j = 0; j < list.length(); j++) {
                        String s = list.getString(j);
                        if (s.contains(searchName)) {
                            mDataList.add(s);
                        }
                    }
                }
            }

            // On a JSONException this line is skipped, so the list keeps its earlier content or
            // the empty view.
            hpVerbalTrickListAdapter.setNewData(mDataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AdUtils.getInstance().destroyBannerAd();
    }

}
