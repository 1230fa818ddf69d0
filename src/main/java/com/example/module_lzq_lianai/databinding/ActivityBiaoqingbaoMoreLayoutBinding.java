/*
 * Exposes the tab strip and the ViewPager2 of activity_biaoqingbao_more_layout as typed fields.
 * Its static inflate and bind helpers all go through ViewDataBinding with that layout id. The
 * concrete subclass fills the fields from the view tree. Callers use inflate for a fresh tree, or
 * bind for a view that was already inflated from this layout.
 */
package com.example.module_lzq_lianai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.example.module_lzq_lianai.R;

/**
 * Base binding for activity_biaoqingbao_more_layout: the category tabs over their pager.
 */
public abstract class ActivityBiaoqingbaoMoreLayoutBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the subclass's bindings array.
   */
  @NonNull
  public final TabLayout tbBiaoqingbaomore;

  /**
   * Taken from slot 2 of the subclass's bindings array.
   */
  @NonNull
  public final ViewPager2 vpBiaoqingbaoxq;

  protected ActivityBiaoqingbaoMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tbBiaoqingbaomore,
      ViewPager2 vpBiaoqingbaoxq) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tbBiaoqingbaomore = tbBiaoqingbaomore;
    this.vpBiaoqingbaoxq = vpBiaoqingbaoxq;
  }

  @NonNull
  public static ActivityBiaoqingbaoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBiaoqingbaoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<ActivityBiaoqingbaoMoreLayoutBinding>inflateInternal(inflater, R.layout.activity_biaoqingbao_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBiaoqingbaoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBiaoqingbaoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityBiaoqingbaoMoreLayoutBinding>inflateInternal(inflater, R.layout.activity_biaoqingbao_more_layout, null, false, component);
  }

  public static ActivityBiaoqingbaoMoreLayoutBinding bind(@NonNull View view) {
    // view must be the root of activity_biaoqingbao_more_layout, since the lookup goes by that
    // layout id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBiaoqingbaoMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBiaoqingbaoMoreLayoutBinding)bind(component, view, R.layout.activity_biaoqingbao_more_layout);
  }
}
