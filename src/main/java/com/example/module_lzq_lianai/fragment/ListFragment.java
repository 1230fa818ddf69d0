package com.example.module_lzq_lianai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_lzq_lianai.R;
import com.example.module_lzq_lianai.activity.Activity_biaoqingbaoxq;
import com.example.module_lzq_lianai.adapter.Adapter_biaoqing;
import com.example.module_lzq_lianai.bean.Lianai_bean;
import com.example.module_lzq_lianai.databinding.ListfragmentLayoutBinding;
import com.example.module_lzq_lianai.utils.Httputils;
import com.example.module_lzq_lianai.utils.Util;
import com.fwlst.lib_base.fragment.BaseMvvmFragment;
import com.fwlst.lib_base.viewModel.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表
 */
public class ListFragment extends BaseMvvmFragment<ListfragmentLayoutBinding, BaseViewModel> {
    private Adapter_biaoqing adapterBiaoqing;
    private ArrayList<String> lianai;
    private Handler handler;
    /**
     * Set before the request returns, so setUserVisibleHint never starts a second request for the
     * same view, even if the first one fails.
     */
    private boolean isDataLoaded = false;  // 标记数据是否已经加载
    private static final String ARG_POSITION = "position"; // 定义一个常量作为参数标志

    @Override
    protected int initLayout() {
        return R.layout.listfragment_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Four columns; images from the chosen category fill the grid in JSON order.
        binding.rlcvBiaoqingbaomore.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapterBiaoqing = new Adapter_biaoqing();
        binding.rlcvBiaoqingbaomore.setAdapter(adapterBiaoqing);
        lianai = new ArrayList<>();
        // A new view starts with an empty grid, so it loads again.
        isDataLoaded = false;

        handler = new Handler(Looper.getMainLooper());

        // 从 arguments 中获取传递的 position 参数
        int position = -1;
        if (getArguments() != null) {
            // Stays -1 when no arguments were set, and the get(position) in the response then
            // throws on that index.
            position = getArguments().getInt(ARG_POSITION);
        }

        // 如果数据没有加载，加载数据
        if (!isDataLoaded) {
            loadData(position);
        }
    }

    @Override
    protected int initBR() {
        return 0;
    }

    // 创建实例时传递位置参数
    public static ListFragment newInstance(int position) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);  // 传递 position 参数
        fragment.setArguments(args);
        return fragment;
    }

    // 真正的数据加载逻辑
    private void loadData(int position) {
        // Marking loaded right after starting the request, not on success, means a failed fetch is
        // never retried by this fragment.
        Log.d("lzq", "loadData: "+position);
        // 加载完数据后，标记数据已加载
        getData(position);
        isDataLoaded = true;
    }

    private void getData(int position) {

        Httputils.doGet(Util.LIANAIBIAOQING, new Httputils.onResponseListener() {
            @Override
            public void onSucess(String result) {
                Gson gson = new Gson();
                List<Lianai_bean> lianaiBeans = gson.fromJson(result, new TypeToken<List<Lianai_bean>>() {
                }.getType());
                // Position picks one category from the top-level JSON array; an index past its end
                // throws inside the callback.
                Lianai_bean lianai_bean = lianaiBeans.get(position); // 获取当前类型
                List<Lianai_bean.ImagesBean> images = lianai_bean.getImages(); // 获取图片列表

                // 遍历所有的图片，并把每个图片的URL添加到现有的lianai集合中
                for (Lianai_bean.ImagesBean imagesBean : images) {
                    // Appends instead of replacing, so a second successful response would
                    // duplicate every URL in the grid.
                    lianai.add(imagesBean.getOss_img());
                }

                // 更新RecyclerView的数据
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
        //adapter的监听器
        adapterBiaoqing.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(mContext, Activity_biaoqingbaoxq.class);
                intent.putExtra("iconurl", lianai.get(i).toString());
                startActivity(intent);
            }
        });
    }

    // 使用 setUserVisibleHint 来检测 Fragment 是否对用户可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers pager setups where initView runs before the page is shown; the flag keeps this
        // from loading twice. Before initView there is no grid to fill, and initView loads then.
        if (isVisibleToUser && !isDataLoaded && adapterBiaoqing != null) {
            // 如果 Fragment 对用户可见且数据还没加载，则加载数据
            loadData(getArguments() != null ? getArguments().getInt(ARG_POSITION) : -1);
        }
    }
}
