/*
 * Typed access to the activity_lovearticle_details layout and three of its views: a ComposeView
 * (composeview), an ImageView (ivBack) and a TextView (tvTitle). The subclass fills the public
 * final fields once, in its constructor. Overloads without a component argument use
 * DataBindingUtil's default component and delegate to those that take one, which inflate or bind
 * keyed by R.layout.activity_lovearticle_details.
 */
package com.example.module_lzq_huashutwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_huashutwo.R;

/**
 * Base binding for activity_lovearticle_details, exposing its views with ids.
 */
public abstract class ActivityLovearticleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  protected ActivityLovearticleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeview,
      ImageView ivBack,
      TextView tvTitle) {
    // The views arrive already found by the subclass, so these fields are set once here and never
    // change.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeview = composeview;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLovearticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLovearticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLovearticleDetailsBinding>inflateInternal(inflater, R.layout.activity_lovearticle_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLovearticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLovearticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and unattached; the caller adds getRoot() to its own hierarchy.
    return ViewDataBinding.<ActivityLovearticleDetailsBinding>inflateInternal(inflater, R.layout.activity_lovearticle_details, null, false, component);
  }

  public static ActivityLovearticleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLovearticleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding only for a view inflated from activity_lovearticle_details; the layout id
    // picks the binding class and the cast narrows its type.
    return (ActivityLovearticleDetailsBinding)bind(component, view, R.layout.activity_lovearticle_details);
  }
}
