/*
 * Typed entry points for the fragment_article_sub layout, which exposes no views with ids. The
 * overloads without a component argument supply DataBindingUtil's default component and forward to
 * those taking one. Those inflate via ViewDataBinding.inflateInternal, or bind an existing view
 * via ViewDataBinding.bind, keyed by R.layout.fragment_article_sub.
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
 * Base binding for fragment_article_sub (a plain root: no views with ids).
 */
public abstract class FragmentArticleSubBinding extends ViewDataBinding {
  /**
   * Called only by the concrete binding, which passes a local field count of zero.
   */
  protected FragmentArticleSubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentArticleSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; with attachToRoot true the new view becomes a
    // child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleSubBinding>inflateInternal(inflater, R.layout.fragment_article_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleSubBinding>inflateInternal(inflater, R.layout.fragment_article_sub, null, false, component);
  }

  public static FragmentArticleSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleSubBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives a binding for a view inflated from fragment_article_sub; the layout id chooses the
    // class and the cast narrows it.
    return (FragmentArticleSubBinding)bind(component, view, R.layout.fragment_article_sub);
  }
}
