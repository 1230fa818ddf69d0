/*
 * Typed entry points for the activity_jingxuan_fun layout, which exposes no child views. The
 * overloads without a component argument fetch DataBindingUtil's default component and delegate to
 * the overloads that take one. Those inflate through ViewDataBinding.inflateInternal, or attach to
 * an existing view through ViewDataBinding.bind, both keyed by R.layout.activity_jingxuan_fun.
 */
package com.example.module_lzq_huashutwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_huashutwo.R;

/**
 * Base binding for activity_jingxuan_fun (a plain root: no views with ids).
 */
public abstract class ActivityJingxuanFunBinding extends ViewDataBinding {
  /**
   * Receives the local field count from the concrete binding, which passes zero since nothing here
   * is observed.
   */
  protected ActivityJingxuanFunBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityJingxuanFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJingxuanFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJingxuanFunBinding>inflateInternal(inflater, R.layout.activity_jingxuan_fun, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJingxuanFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJingxuanFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is inflated unattached, so the caller must add getRoot() to its
    // hierarchy.
    return ViewDataBinding.<ActivityJingxuanFunBinding>inflateInternal(inflater, R.layout.activity_jingxuan_fun, null, false, component);
  }

  public static ActivityJingxuanFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJingxuanFunBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_jingxuan_fun; the layout id tells
    // bind which binding class to build.
    return (ActivityJingxuanFunBinding)bind(component, view, R.layout.activity_jingxuan_fun);
  }
}
