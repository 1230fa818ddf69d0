/*
 * Typed entry points for the fragment_chat_jiaochen layout, which has no views with ids to expose.
 * Every overload without a component argument takes DataBindingUtil's default component and calls
 * the one that accepts it. Inflation runs through ViewDataBinding.inflateInternal and binding of
 * an existing view through ViewDataBinding.bind, each keyed by R.layout.fragment_chat_jiaochen.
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
 * Base binding for fragment_chat_jiaochen (a plain root: no views with ids).
 */
public abstract class FragmentChatJiaochenBinding extends ViewDataBinding {
  /**
   * Only subclasses construct this; the concrete binding supplies a local field count of zero.
   */
  protected FragmentChatJiaochenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentChatJiaochenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatJiaochenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatJiaochenBinding>inflateInternal(inflater, R.layout.fragment_chat_jiaochen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatJiaochenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatJiaochenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view without a parent and unattached, leaving the caller to place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<FragmentChatJiaochenBinding>inflateInternal(inflater, R.layout.fragment_chat_jiaochen, null, false, component);
  }

  public static FragmentChatJiaochenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatJiaochenBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view from fragment_chat_jiaochen; the cast narrows the binding that the
    // layout id selected.
    return (FragmentChatJiaochenBinding)bind(component, view, R.layout.fragment_chat_jiaochen);
  }
}
