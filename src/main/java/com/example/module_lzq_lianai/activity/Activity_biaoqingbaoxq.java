/*
 * Shows a sticker preview and a four-column grid of the first sticker group fetched from
 * Util.LIANAIBIAOQING, and saves the previewed image. The preview starts with the "iconurl" intent
 * extra. Tapping a grid item swaps the preview and rebinds the OK button to that item's URL.
 * Saving chains a gallery permission request, a reward video ad, a bitmap download and a file
 * write. The lianai list is filled by the network callback and read later by item clicks, so
 * clicks index into whatever has been loaded.
 */
package com.example.module_lzq_lianai.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_lzq_lianai.R;
import com.example.module_lzq_lianai.adapter.Adapter_biaoqing;
import com.example.module_lzq_lianai.bean.Lianai_bean;
import com.example.module_lzq_lianai.databinding.ActivityBiaoqingbaoxqLayoutBinding;
import com.example.module_lzq_lianai.utils.Httputils;
import com.example.module_lzq_lianai.utils.ImageLoader;
import com.example.module_lzq_lianai.utils.Util;
import com.fwlst.lib_ad.AdUtils;
import com.fwlst.lib_ad.inface.TargetActivityListener;
import com.fwlst.lib_base.activity.BaseMvvmActivity;
import com.fwlst.lib_base.utils.DownBitmap;
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase;
import com.fwlst.lib_base.viewModel.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Activity_biaoqingbaoxq extends BaseMvvmActivity<ActivityBiaoqingbaoxqLayoutBinding, BaseViewModel> {


    private ArrayList<String> lianai;
    private Adapter_biaoqing adapterBiaoqing;
    private Handler handler;
    private String iconurl;

    @Override
    protected int initLayout() {
        return R.layout.activity_biaoqingbaoxq_layout;
    }

    @Override
    protected void initView() {
        lianai = new ArrayList<>();
        // Bound to the main looper so the network callback can hand the list to the adapter on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper());
        iconurl = getIntent().getStringExtra("iconurl");
        initdata();
        Glide.with(this).load(iconurl).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(binding.ivBiaoqingbbaoxqIcon);
        // Binds the OK button to the starting URL; if nothing is tapped, this is the image that
        // gets saved.
        onCilck(iconurl);


    }

    private void initdata() {
        binding.rlcvBiaoqingxq.setLayoutManager(new GridLayoutManager(mContext, 4));//每行展示4个item
        adapterBiaoqing = new Adapter_biaoqing();
        binding.rlcvBiaoqingxq.setAdapter(adapterBiaoqing);

        Httputils.doGet(Util.LIANAIBIAOQING, new Httputils.onResponseListener() {
            @Override
            public void onSucess(String data) {
                Gson gson = new Gson();
                List<Lianai_bean> lianai_biaoqing = gson.fromJson(data, new TypeToken<List<Lianai_bean>>() {
                }.getType());
                // Only the first group's images are taken; e.g. a response of three groups fills
                // the grid from element 0 alone.
                for (Lianai_bean.ImagesBean lb : lianai_biaoqing.get(0).getImages()) {
                    lianai.add(lb.getOss_img());
                }
                // Posting keeps the adapter update on the main thread no matter which thread
                // delivers onSucess.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapterBiaoqing.setNewData(lianai);
                    }
                });
            }

            @Override
            public void onError() {

            }
        });

        adapterBiaoqing.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Glide.with(Activity_biaoqingbaoxq.this).load(lianai.get(i)).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(binding.ivBiaoqingbbaoxqIcon);
                // Calling onCilck again replaces the earlier click listeners, so OK now saves
                // lianai[i] rather than the previous URL.
                onCilck(lianai.get(i));
            }
        });

    }


    /**
     * The parameter shadows the iconurl field, so each binding captures its own URL, not whatever
     * the field later holds.
     */
    private void onCilck(String iconurl) {
        binding.ivBiaoqingbaoxqOk.setOnClickListener(view -> {
            AllowPermissionUseCase.useGalleryImages(this, "相册", "请开启必要权限", () -> {

                // The download only starts from TargetFun, so it runs after the ad flow calls back
                // and not when the button is pressed.
                AdUtils.getInstance().loadRewardVideoAdPop(this, new TargetActivityListener() {
                    @Override
                    public void TargetFun() {
                        ImageLoader.getBitmapFromUrl(Activity_biaoqingbaoxq.this, iconurl, new ImageLoader.BitmapCallback() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap) {
                                try {
                                    // The file is written with a ".gif" suffix whatever format the
                                    // downloaded bitmap has; on an IOException only a toast is
                                    // shown.
                                    DownBitmap.saveBitmap2File(mContext, bitmap, null, ".gif");
                                } catch (IOException e) {
                                    showToast("保存失败");
                                }
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                    }
                });


                // The permission callback must return a value, so it returns null once the ad
                // request is queued.
                return null;
            });
        });

        binding.ivBiaoqingbaoxqBack.setOnClickListener(view -> {
            finish();
        });

        // Shows a cancel toast and closes the screen the same way the back button does.
        binding.ivBiaoqingbaoxqQx.setOnClickListener(view -> {
            showToast("取消下载");
            finish();
        });

    }


    @Override
    protected int initBR() {
        return 0;
    }

}
