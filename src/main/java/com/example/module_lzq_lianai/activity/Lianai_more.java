/*
 * Search entry screen: it loads banner and information-flow ads, tracks the query as the user
 * types, and opens HpVerbalTrickDuiHuaActivity in search mode. The query is held in searchName by
 * the text watcher and read by the button handler. onDestroy releases both ads.
 */
package com.example.module_lzq_lianai.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.example.module_lzq_lianai.R;
import com.example.module_lzq_lianai.databinding.LianaiMoreLayoutBinding;
import com.fwlst.lib_ad.AdUtils;
import com.fwlst.lib_base.activity.BaseMvvmActivity;
import com.fwlst.lib_base.viewModel.BaseViewModel;

public class Lianai_more extends BaseMvvmActivity<LianaiMoreLayoutBinding, BaseViewModel> {

    private String searchName;

    @Override
    protected int initLayout() {
        return R.layout.lianai_more_layout;
    }

    @Override
    protected void initView() {
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);
        AdUtils.getInstance().loadInformationFlowAd(this, binding.informationFlowContainer);

        //等同于做了个监听 输入框的监听
        binding.etChaxun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Copied on every edit, so searchName is null until the user types something.
            searchName = binding.etChaxun.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
        binding.btChaxun.setOnClickListener(view -> {
            // Null or whitespace-only input opens nothing; index -1 tells the target screen to
            // search every category for searchName.
            if (searchName != null && !searchName.isBlank()) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", -1);
                bundle.putString("searchName", searchName);

                navigateToWithBundle(HpVerbalTrickDuiHuaActivity.class, bundle);
            }

            // Runs on every tap, so an empty query still closes this screen without opening
            // results.
            finish();

        });

    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdUtils.getInstance().destroyInformationFlowAd();
        AdUtils.getInstance().destroyBannerAd();
    }
}
