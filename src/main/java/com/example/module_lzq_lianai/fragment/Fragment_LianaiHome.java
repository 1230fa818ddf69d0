/*
 * Builds the home screen of the module. initView creates a main-thread handler, wires the click
 * listeners, fills the keyword lists and the sticker grid (loaded over HTTP), and then attaches
 * the keyword adapters. Most buttons and keyword items go through loadRewardVideoAdPop, and the
 * navigation to HpVerbalTrickDuiHuaActivity sits in the TargetFun callback with an "index" and
 * "searchName" bundle. The three tab headers share one adapter, whose data and click listener they
 * swap, and a TextWatcher keeps the search text in etss for the search button.
 */
package com.example.module_lzq_lianai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_lzq_lianai.R;
import com.example.module_lzq_lianai.activity.Activity_biaoqingbao_more;
import com.example.module_lzq_lianai.activity.Activity_biaoqingbaoxq;
import com.example.module_lzq_lianai.activity.HpVerbalTrickDuiHuaActivity;
import com.example.module_lzq_lianai.adapter.Adapter_biaoqing;
import com.example.module_lzq_lianai.adapter.Qinmihome_heji_Adapter;
import com.example.module_lzq_lianai.adapter.Qinmihome_weihu_Adapter;
import com.example.module_lzq_lianai.bean.Lianai_bean;
import com.example.module_lzq_lianai.databinding.FragmentLianaiLayoutBinding;
import com.example.module_lzq_lianai.utils.Httputils;
import com.example.module_lzq_lianai.utils.NoScrollLinearLayoutManager;
import com.example.module_lzq_lianai.utils.Util;
import com.example.module_tianxing_constellationpair_rh.activity.ConstellPairActivity;
import com.fwlst.lib_ad.AdUtils;
import com.fwlst.lib_ad.inface.TargetActivityListener;
import com.fwlst.lib_base.fragment.BaseMvvmFragment;
import com.fwlst.lib_base.viewModel.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Fragment_LianaiHome extends BaseMvvmFragment<FragmentLianaiLayoutBinding, BaseViewModel> {

    /**
     * Held as a field because the tab listeners set in onClick swap its data. It is created later
     * in setdata, but those listeners only run on a user click, after initView has finished.
     */
    private Qinmihome_heji_Adapter qinmihomeHejiAdapter;

    /**
     * Filled in initdata. weihu feeds the horizontal grid, while huifu, gongming and yindao are
     * the three data sets the tabs switch into qinmihomeHejiAdapter.
     */
    private ArrayList<String> weihu;
    private ArrayList<String> huifu;
    private ArrayList<String> gongming;
    private ArrayList<String> yindao;
    /**
     * Image URL strings added by the HTTP callback. Sticker clicks index into it.
     */
    private ArrayList<String> lianai;

    /**
     * Starts non-empty, so tapping search before typing still searches this default word. Once the
     * field is cleared, etss becomes "" and the toast branch runs instead.
     */
    private String etss = "幽默";

    /**
     * Bound to the main looper so the HTTP success callback can post its adapter update to the UI
     * thread.
     */
    private Handler handler;

    /**
     * Created once in initdata and reused on every sticker click. Each click overwrites the
     * "iconurl" extra before starting the activity.
     */
    private Intent intent;

    @Override
    protected int initLayout() {
        return R.layout.fragment_lianai_layout;
    }

    @Override
    protected int initBR() {
        // Returns 0 because the layout binds no variables through BR.
        return 0;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {

        // Must exist before initdata, whose response callback posts through it.
        handler = new Handler(Looper.getMainLooper());

        onClick();
        // initdata has to come before setdata, because setdata hands weihu and huifu to the
        // adapters and both lists are null until initdata creates them.
        initdata();
        setdata();
    }

    private void setdata() {
        // Two rows that scroll sideways: the 7 weihu words fill 4 columns (7 / 2 rounded up).
        binding.rlcvQinmiweihu.setLayoutManager(new GridLayoutManager(mContext,2, RecyclerView.HORIZONTAL,false));
        Qinmihome_weihu_Adapter weihuAdapter = new Qinmihome_weihu_Adapter();
        binding.rlcvQinmiweihu.setAdapter(weihuAdapter);
        weihuAdapter.setNewData(weihu);
        weihuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes weihu, the same list given to setNewData, so the tapped word is
                // the one sent.
                gotoActivity(weihu.get(position));
            }
        });
        //切换tag
        onChangeview(binding.tvQinmihomeHuifu,
                binding.tvQinmihomeGongming,
                binding.tvQinmihomeYindao,
                binding.ivQinmihomeHuifu,
                binding.ivQinmihomeGongming,
                binding.ivQinmihomeYindao
        );
        // Vertical grid of two columns: the 11 huifu words take 6 rows.
        binding.rlcvQinmiheji.setLayoutManager(new GridLayoutManager(mContext,2));
        qinmihomeHejiAdapter = new Qinmihome_heji_Adapter();
        binding.rlcvQinmiheji.setAdapter(qinmihomeHejiAdapter);
        // huifu is the starting tab, which matches the onChangeview call above that highlights the
        // huifu header.
        qinmihomeHejiAdapter.setNewData(huifu);
        qinmihomeHejiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                gotoActivity(huifu.get(position));
            }
        });
    }

    /**
     * Registers every click handler. The entry buttons send fixed indexes 0 to 5 with an empty
     * searchName, while search and keyword taps send index -1 together with the text.
     */
    private void onClick() {
        binding.llLiaotianhuashu2.setOnClickListener(v ->
                startActivity(new Intent(mContext, Activity_biaoqingbao_more.class))
        );
        binding.ivQinmihomeSs.setOnClickListener(v -> {
            if (!etss.isEmpty()){
                // The click itself does not navigate. Opening the activity happens only when
                // TargetFun is called back.
                AdUtils.getInstance().loadRewardVideoAdPop(mContext, new TargetActivityListener() {
                    @Override
                    public void TargetFun() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", -1);
                        bundle.putString("searchName", etss);
                        navigateToWithBundle(HpVerbalTrickDuiHuaActivity.class, bundle);
                    }
                });

            }else {
                showToast("请输入内容");
            }
        });
        binding.ivLianaihomeDashan.setOnClickListener(v ->
                AdUtils.getInstance().loadRewardVideoAdPop(mContext, new TargetActivityListener() {
                    @Override
                    public void TargetFun() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 4);
                        bundle.putString("searchName", "");
                        navigateToWithBundle(HpVerbalTrickDuiHuaActivity.class, bundle);
                    }
                })
        );
        binding.ivLianaihomeLiaotian.setOnClickListener(v ->
                AdUtils.getInstance().loadRewardVideoAdPop(mContext, new TargetActivityListener() {
                    @Override
                    public void TargetFun() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 1);
                        bundle.putString("searchName", "");
                        navigateToWithBundle(HpVerbalTrickDuiHuaActivity.class, bundle);
                    }
                })
        );
        binding.ivLianaihomePeidui.setOnClickListener(v ->
                AdUtils.getInstance().loadRewardVideoAdPop(mContext, new TargetActivityListener() {
                    @Override
                    public void TargetFun() {
                        // This entry opens ConstellPairActivity through its companion start method
                        // instead of the dialogue activity with a bundle.
                        ConstellPairActivity.Companion.start(mContext);
                    }
                })
        );
        binding.llLianaihomeKaichangbai.setOnClickListener(v ->
                AdUtils.getInstance().loadRewardVideoAdPop(mContext, new TargetActivityListener() {
                    @Override
                    public void TargetFun() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 0);
                        bundle.putString("searchName", "");
                        navigateToWithBundle(HpVerbalTrickDuiHuaActivity.class, bundle);
                    }
                })
        );
        binding.llLianaihomeBiaoqing.setOnClickListener(v ->
                AdUtils.getInstance().loadRewardVideoAdPop(mContext, new TargetActivityListener() {
                    @Override
                    public void TargetFun() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 2);
                        bundle.putString("searchName", "");
                        navigateToWithBundle(HpVerbalTrickDuiHuaActivity.class, bundle);
                    }
                })
        );
        binding.llLianaihomeYindao.setOnClickListener(v ->
                AdUtils.getInstance().loadRewardVideoAdPop(mContext, new TargetActivityListener() {
                    @Override
                    public void TargetFun() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 5);
                        bundle.putString("searchName", "");
                        navigateToWithBundle(HpVerbalTrickDuiHuaActivity.class, bundle);
                    }
                })
        );
        binding.llLianaihomeZanmei.setOnClickListener(v ->
                AdUtils.getInstance().loadRewardVideoAdPop(mContext, new TargetActivityListener() {
                    @Override
                    public void TargetFun() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 3);
                        bundle.putString("searchName", "");
                        navigateToWithBundle(HpVerbalTrickDuiHuaActivity.class, bundle);
                    }
                })
        );
        // Each tab click highlights its own header, swaps the shared adapter's data and replaces
        // the item listener. Without the new listener, positions would index the list that was
        // shown before.
        binding.llQinmihomeHuifu.setOnClickListener(v -> {
            onChangeview(binding.tvQinmihomeHuifu,
                    binding.tvQinmihomeGongming,
                    binding.tvQinmihomeYindao,
                    binding.ivQinmihomeHuifu,
                    binding.ivQinmihomeGongming,
                    binding.ivQinmihomeYindao
            );
            qinmihomeHejiAdapter.setNewData(huifu);
            qinmihomeHejiAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    gotoActivity(huifu.get(position));
                }
            });
        });
        binding.llQinmihomeGongming.setOnClickListener(v -> {
            // The chosen tab's views are passed first, because onChangeview treats its first text
            // and image as the selected ones.
            onChangeview(binding.tvQinmihomeGongming,
                    binding.tvQinmihomeHuifu,
                    binding.tvQinmihomeYindao,
                    binding.ivQinmihomeGongming,
                    binding.ivQinmihomeHuifu,
                    binding.ivQinmihomeYindao
            );
            qinmihomeHejiAdapter.setNewData(gongming);
            qinmihomeHejiAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    gotoActivity(gongming.get(position));
                }
            });
        });
        binding.llQinmihomeYindao.setOnClickListener(v -> {
            onChangeview(binding.tvQinmihomeYindao,
                    binding.tvQinmihomeGongming,
                    binding.tvQinmihomeHuifu,
                    binding.ivQinmihomeYindao,
                    binding.ivQinmihomeGongming,
                    binding.ivQinmihomeHuifu
            );
            qinmihomeHejiAdapter.setNewData(yindao);
            qinmihomeHejiAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    gotoActivity(yindao.get(position));
                }
            });
        });
    }

    /**
     * Follows the same route as search: index -1 with the tapped keyword as searchName, behind
     * loadRewardVideoAdPop.
     */
    private void gotoActivity(String s) {
        AdUtils.getInstance().loadRewardVideoAdPop(mContext, new TargetActivityListener() {
            @Override
            public void TargetFun() {
                Bundle bundle = new Bundle();
                bundle.putInt("index", -1);
                bundle.putString("searchName", s);
                navigateToWithBundle(HpVerbalTrickDuiHuaActivity.class, bundle);
            }
        });
    }

    /**
     * Parameter order decides the result: tv1 and iv1 get the selected colour and a visible
     * indicator, and the other two pairs are dimmed and hidden with GONE, so no leftover indicator
     * stays shown.
     */
    private void onChangeview(TextView tv1,TextView tv2,TextView tv3,ImageView iv1,ImageView iv2,ImageView iv3){
        tv1.setTextColor(getResources().getColor(R.color.zise));
        tv2.setTextColor(getResources().getColor(R.color.danzi));
        tv3.setTextColor(getResources().getColor(R.color.danzi));
        iv1.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);
    }

    private void initdata() {

        intent = new Intent(mContext,Activity_biaoqingbaoxq.class);
        binding.rlcvLianaibiaoqing.setLayoutManager(new NoScrollLinearLayoutManager(mContext,4));
        Adapter_biaoqing adapter_biaoqing = new Adapter_biaoqing();
        binding.rlcvLianaibiaoqing.setAdapter(adapter_biaoqing);

        // Created before the request starts, since the success callback appends to it.
        lianai = new ArrayList<>();
        //亲密微语
        weihu = new ArrayList<>();
        weihu.add("幽默");
        weihu.add("故事");
        weihu.add("星座");
        weihu.add("赞美");
        weihu.add("好奇");
        weihu.add("可爱");
        weihu.add("尴尬");
        //亲密回复
        huifu = new ArrayList<>();
        huifu.add("做饭");
        huifu.add("睡觉");
        huifu.add("没事");
        huifu.add("再见");
        huifu.add("去哪");
        huifu.add("很好");
        huifu.add("可爱");
        huifu.add("告白");
        huifu.add("完美");
        huifu.add("工作");
        huifu.add("漂亮");
        //亲密共鸣
        gongming = new ArrayList<>();
        gongming.add("感情");
        gongming.add("美丽");
        gongming.add("开心");
        gongming.add("完美");
        gongming.add("优点");
        gongming.add("魅力");
        gongming.add("告白");
        gongming.add("努力");
        gongming.add("漂亮");
        gongming.add("优秀");
        //情绪引导
        yindao = new ArrayList<>();
        yindao.add("引导");
        yindao.add("喜欢");
        yindao.add("学习");
        yindao.add("电影");
        yindao.add("音乐");
        yindao.add("有趣");
        yindao.add("生活");
        yindao.add("真实");
        yindao.add("好看");
        yindao.add("完美");

        binding.etQinmihome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText again instead of using s. The text is the same, and it is
                // kept in etss for the search click.
                etss = binding.etQinmihome.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fetches Util.LIANAIBIAOQING and parses the response as a JSON array of Lianai_bean. The
        // image URLs are taken only from the first element.
        Httputils.doGet(Util.LIANAIBIAOQING, new Httputils.onResponseListener() {
            @Override
            public void onSucess(String result) {
                Gson gson = new Gson();
                List<Lianai_bean> infos = gson.fromJson(result, new TypeToken<List<Lianai_bean>>() {
                }.getType());
                Lianai_bean infosbean = infos.get(0);
                List<Lianai_bean.ImagesBean> images = infosbean.getImages();
                for (int i = 0; i < images.size(); i++) {
                    Lianai_bean.ImagesBean image = images.get(i);
                    // Collects each image's getOss_img string in response order, which fixes the
                    // order the grid shows them in.
                    lianai.add(image.getOss_img());
                }
                // The adapter is changed only through the main-looper handler, so the UI update
                // runs on the UI thread whatever thread delivers the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // show at most the first 12 stickers
                        adapter_biaoqing.setNewData(lianai.subList(0, Math.min(12, lianai.size())));
                    }
                });
            }

            @Override
            public void onError() {

            }
        });
        adapter_biaoqing.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The grid shows a prefix of lianai, so each shown position is also a valid index
                // into lianai.
                intent.putExtra("iconurl",lianai.get(position).toString());
                startActivity(intent);
            }
        });
    }



    /**
     * Only calls the parent. The handler and listeners are not released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
