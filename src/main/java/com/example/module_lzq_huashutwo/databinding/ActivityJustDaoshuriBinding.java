/*
 * Typed entry points for the activity_just_daoshuri layout, which has no child views with ids.
 * Each overload lacking a component argument fills in DataBindingUtil's default component and
 * calls the matching overload that takes one. Inflation goes through
 * ViewDataBinding.inflateInternal and attaching to an inflated view goes through
 * ViewDataBinding.bind, both keyed by R.layout.activity_just_daoshuri.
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
 * Base binding for activity_just_daoshuri (a plain root: no views with ids).
 */
public abstract class ActivityJustDaoshuriBinding extends ViewDataBinding {
  /**
   * The local field count comes from the concrete binding, which passes zero because it observes
   * nothing.
   */
  protected ActivityJustDaoshuriBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityJustDaoshuriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJustDaoshuriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJustDaoshuriBinding>inflateInternal(inflater, R.layout.activity_just_daoshuri, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJustDaoshuriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJustDaoshuriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false: the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityJustDaoshuriBinding>inflateInternal(inflater, R.layout.activity_just_daoshuri, null, false, component);
  }

  public static ActivityJustDaoshuriBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJustDaoshuriBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from activity_just_daoshuri gives a binding of this type; the cast
    // narrows the result of the layout-keyed bind.
    return (ActivityJustDaoshuriBinding)bind(component, view, R.layout.activity_just_daoshuri);
  }
}
