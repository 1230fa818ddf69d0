/*
 * Gives typed access to the 22 identified views of fragment_lianai_layout. They cover a search box
 * with its button, four shortcut containers and three image shortcuts. They also cover three
 * header groups, each a LinearLayout, TextView and ImageView, and three RecyclerViews. The
 * concrete subclass finds each view in a 23-slot array and passes them in field-name order. The
 * static inflate and bind helpers route through ViewDataBinding with this layout id.
 */
package com.example.module_lzq_lianai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_lianai.R;

/**
 * Base binding for fragment_lianai_layout: the search box, the shortcuts, the keyword grids and the sticker preview.
 */
public abstract class FragmentLianaiLayoutBinding extends ViewDataBinding {
  /**
   * Search text field, slot 1; its button ivQinmihomeSs is slot 2.
   */
  @NonNull
  public final EditText etQinmihome;

  /**
   * The three image shortcuts dashan, liaotian and peidui come from slots 7, 8 and 9.
   */
  @NonNull
  public final ImageView ivLianaihomeDashan;

  @NonNull
  public final ImageView ivLianaihomeLiaotian;

  @NonNull
  public final ImageView ivLianaihomePeidui;

  /**
   * Image of the gongming group; that group's LinearLayout, TextView and ImageView take slots 14,
   * 15 and 16.
   */
  @NonNull
  public final ImageView ivQinmihomeGongming;

  /**
   * Image of the huifu group; that group's LinearLayout, TextView and ImageView take slots 11, 12
   * and 13.
   */
  @NonNull
  public final ImageView ivQinmihomeHuifu;

  @NonNull
  public final ImageView ivQinmihomeSs;

  /**
   * Image of the yindao group; that group's LinearLayout, TextView and ImageView take slots 17, 18
   * and 19.
   */
  @NonNull
  public final ImageView ivQinmihomeYindao;

  /**
   * The four shortcut containers: kaichangbai is slot 3, biaoqing 4, yindao 5 and zanmei 6.
   */
  @NonNull
  public final LinearLayout llLianaihomeBiaoqing;

  @NonNull
  public final LinearLayout llLianaihomeKaichangbai;

  @NonNull
  public final LinearLayout llLianaihomeYindao;

  @NonNull
  public final LinearLayout llLianaihomeZanmei;

  /**
   * Slot 21, placed between the rlcvQinmiheji grid (slot 20) and the rlcvLianaibiaoqing list (slot
   * 22).
   */
  @NonNull
  public final LinearLayout llLiaotianhuashu2;

  @NonNull
  public final LinearLayout llQinmihomeGongming;

  @NonNull
  public final LinearLayout llQinmihomeHuifu;

  @NonNull
  public final LinearLayout llQinmihomeYindao;

  /**
   * The three lists: rlcvQinmiweihu is slot 10, rlcvQinmiheji slot 20 and rlcvLianaibiaoqing slot
   * 22.
   */
  @NonNull
  public final RecyclerView rlcvLianaibiaoqing;

  @NonNull
  public final RecyclerView rlcvQinmiheji;

  @NonNull
  public final RecyclerView rlcvQinmiweihu;

  /**
   * The three group titles take the middle slot of their group: gongming 15, huifu 12, yindao 18.
   */
  @NonNull
  public final TextView tvQinmihomeGongming;

  @NonNull
  public final TextView tvQinmihomeHuifu;

  @NonNull
  public final TextView tvQinmihomeYindao;

  /**
   * The 22 parameters are sorted by type and then by name: 1 EditText, 7 ImageViews, 8
   * LinearLayouts, 3 RecyclerViews and 3 TextViews. The subclass must pass its slots in this
   * order.
   */
  protected FragmentLianaiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etQinmihome,
      ImageView ivLianaihomeDashan,
      ImageView ivLianaihomeLiaotian,
      ImageView ivLianaihomePeidui,
      ImageView ivQinmihomeGongming,
      ImageView ivQinmihomeHuifu,
      ImageView ivQinmihomeSs,
      ImageView ivQinmihomeYindao,
      LinearLayout llLianaihomeBiaoqing,
      LinearLayout llLianaihomeKaichangbai,
      LinearLayout llLianaihomeYindao,
      LinearLayout llLianaihomeZanmei,
      LinearLayout llLiaotianhuashu2,
      LinearLayout llQinmihomeGongming,
      LinearLayout llQinmihomeHuifu,
      LinearLayout llQinmihomeYindao,
      RecyclerView rlcvLianaibiaoqing,
      RecyclerView rlcvQinmiheji,
      RecyclerView rlcvQinmiweihu,
      TextView tvQinmihomeGongming,
      TextView tvQinmihomeHuifu,
      TextView tvQinmihomeYindao) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etQinmihome = etQinmihome;
    this.ivLianaihomeDashan = ivLianaihomeDashan;
    this.ivLianaihomeLiaotian = ivLianaihomeLiaotian;
    this.ivLianaihomePeidui = ivLianaihomePeidui;
    this.ivQinmihomeGongming = ivQinmihomeGongming;
    this.ivQinmihomeHuifu = ivQinmihomeHuifu;
    this.ivQinmihomeSs = ivQinmihomeSs;
    this.ivQinmihomeYindao = ivQinmihomeYindao;
    this.llLianaihomeBiaoqing = llLianaihomeBiaoqing;
    this.llLianaihomeKaichangbai = llLianaihomeKaichangbai;
    this.llLianaihomeYindao = llLianaihomeYindao;
    this.llLianaihomeZanmei = llLianaihomeZanmei;
    this.llLiaotianhuashu2 = llLiaotianhuashu2;
    this.llQinmihomeGongming = llQinmihomeGongming;
    this.llQinmihomeHuifu = llQinmihomeHuifu;
    this.llQinmihomeYindao = llQinmihomeYindao;
    this.rlcvLianaibiaoqing = rlcvLianaibiaoqing;
    this.rlcvQinmiheji = rlcvQinmiheji;
    this.rlcvQinmiweihu = rlcvQinmiweihu;
    this.tvQinmihomeGongming = tvQinmihomeGongming;
    this.tvQinmihomeHuifu = tvQinmihomeHuifu;
    this.tvQinmihomeYindao = tvQinmihomeYindao;
  }

  @NonNull
  public static FragmentLianaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLianaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_lianai_layout under root and attaches it only when attachToRoot is true. A
    // fragment usually passes its container with false and returns the root from onCreateView.
    return ViewDataBinding.<FragmentLianaiLayoutBinding>inflateInternal(inflater, R.layout.fragment_lianai_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLianaiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLianaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is not placed in any container.
    return ViewDataBinding.<FragmentLianaiLayoutBinding>inflateInternal(inflater, R.layout.fragment_lianai_layout, null, false, component);
  }

  public static FragmentLianaiLayoutBinding bind(@NonNull View view) {
    // view must be the root of fragment_lianai_layout, because the lookup uses that layout id and
    // the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLianaiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLianaiLayoutBinding)bind(component, view, R.layout.fragment_lianai_layout);
  }
}
