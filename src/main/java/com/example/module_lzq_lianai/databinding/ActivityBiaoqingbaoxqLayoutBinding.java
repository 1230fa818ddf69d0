/*
 * Gives typed access to the sticker detail screen of activity_biaoqingbaoxq_layout. It covers the
 * top bar with its back button, the large preview image, the grid RecyclerView and the row holding
 * the cancel and ok images. The static inflate and bind helpers all route through ViewDataBinding
 * with this one layout id. The concrete subclass supplies the views from the tree it maps.
 */
package com.example.module_lzq_lianai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_lianai.R;

/**
 * Base binding for activity_biaoqingbaoxq_layout: the top bar, the big preview, the sticker grid and the cancel/save buttons.
 */
public abstract class ActivityBiaoqingbaoxqLayoutBinding extends ViewDataBinding {
  /**
   * Back button, filled from slot 2 of the subclass's array.
   */
  @NonNull
  public final ImageView ivBiaoqingbaoxqBack;

  /**
   * Ok image, from slot 7; it sits in the same row as the cancel image.
   */
  @NonNull
  public final ImageView ivBiaoqingbaoxqOk;

  /**
   * Cancel image, from slot 6.
   */
  @NonNull
  public final ImageView ivBiaoqingbaoxqQx;

  /**
   * Large preview, from slot 3.
   */
  @NonNull
  public final ImageView ivBiaoqingbbaoxqIcon;

  /**
   * Container of the cancel and ok images, from slot 5.
   */
  @NonNull
  public final LinearLayout llBiaoqingxq;

  /**
   * Top bar, from slot 1.
   */
  @NonNull
  public final RelativeLayout rlBiaoqingbaoxqTop;

  /**
   * Sticker grid, from slot 4.
   */
  @NonNull
  public final RecyclerView rlcvBiaoqingxq;

  /**
   * Parameters come sorted by field name rather than by slot, so the subclass must pass its slots
   * in this order.
   */
  protected ActivityBiaoqingbaoxqLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBiaoqingbaoxqBack,
      ImageView ivBiaoqingbaoxqOk,
      ImageView ivBiaoqingbaoxqQx,
      ImageView ivBiaoqingbbaoxqIcon,
      LinearLayout llBiaoqingxq,
      RelativeLayout rlBiaoqingbaoxqTop,
      RecyclerView rlcvBiaoqingxq) {
    // _localFieldCount is the number of observable fields the base class tracks; 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBiaoqingbaoxqBack = ivBiaoqingbaoxqBack;
    this.ivBiaoqingbaoxqOk = ivBiaoqingbaoxqOk;
    this.ivBiaoqingbaoxqQx = ivBiaoqingbaoxqQx;
    this.ivBiaoqingbbaoxqIcon = ivBiaoqingbbaoxqIcon;
    this.llBiaoqingxq = llBiaoqingxq;
    this.rlBiaoqingbaoxqTop = rlBiaoqingbaoxqTop;
    this.rlcvBiaoqingxq = rlcvBiaoqingxq;
  }

  @NonNull
  public static ActivityBiaoqingbaoxqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component from DataBindingUtil's default, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBiaoqingbaoxqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_biaoqingbaoxq_layout under root, attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityBiaoqingbaoxqLayoutBinding>inflateInternal(inflater, R.layout.activity_biaoqingbaoxq_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBiaoqingbaoxqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBiaoqingbaoxqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root itself.
    return ViewDataBinding.<ActivityBiaoqingbaoxqLayoutBinding>inflateInternal(inflater, R.layout.activity_biaoqingbaoxq_layout, null, false, component);
  }

  public static ActivityBiaoqingbaoxqLayoutBinding bind(@NonNull View view) {
    // view must be the root of activity_biaoqingbaoxq_layout, since the lookup uses that layout id
    // and casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBiaoqingbaoxqLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBiaoqingbaoxqLayoutBinding)bind(component, view, R.layout.activity_biaoqingbaoxq_layout);
  }
}
