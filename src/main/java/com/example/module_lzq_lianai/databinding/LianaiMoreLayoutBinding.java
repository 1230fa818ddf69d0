/*
 * Gives code the views of lianai_more_layout as final fields instead of repeated lookups. Every
 * static factory ends in ViewDataBinding: inflateInternal for a new view tree, or bind for an
 * existing root. Each passes DataBindingUtil's default component unless the caller supplies one.
 * The object returned is the subclass that data binding registers for this layout, so this
 * abstract type holds only the shared fields and the constructor that fills them.
 */
package com.example.module_lzq_lianai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_lianai.R;

/**
 * Base binding for lianai_more_layout: the search field, its button and the two ad containers.
 */
public abstract class LianaiMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button btChaxun;

  @NonNull
  public final EditText etChaxun;

  @NonNull
  public final FrameLayout informationFlowContainer;

  @NonNull
  public final LinearLayout llGgzzz;

  protected LianaiMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer,
      Button btChaxun,
      EditText etChaxun,
      FrameLayout informationFlowContainer,
      LinearLayout llGgzzz) {
    // ViewDataBinding receives the component, the root and the count of observed local fields
    // first; each view field is then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.btChaxun = btChaxun;
    this.etChaxun = etChaxun;
    this.informationFlowContainer = informationFlowContainer;
    this.llGgzzz = llGgzzz;
  }

  @NonNull
  public static LianaiMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LianaiMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<LianaiMoreLayoutBinding>inflateInternal(inflater, R.layout.lianai_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LianaiMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LianaiMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have no container to resolve against and the
    // view stays detached.
    return ViewDataBinding.<LianaiMoreLayoutBinding>inflateInternal(inflater, R.layout.lianai_more_layout, null, false, component);
  }

  public static LianaiMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LianaiMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated lianai_more_layout for the cast to this type to
    // hold.
    return (LianaiMoreLayoutBinding)bind(component, view, R.layout.lianai_more_layout);
  }
}
