/*
 * Typed access to the fragment_tiku layout and five of its views: two EditText fields, etItsName
 * and etMyName, and three TextViews, tvCommit, tvItsDate and tvMyDate. The subclass finds the
 * views and passes them to the constructor, which stores them in public final fields. Overloads
 * without a component argument use DataBindingUtil's default component and delegate to those
 * taking one, which inflate or bind keyed by R.layout.fragment_tiku.
 */
package com.example.module_lzq_huashutwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_huashutwo.R;

/**
 * Base binding for fragment_tiku, exposing its views with ids.
 */
public abstract class FragmentTikuBinding extends ViewDataBinding {
  @NonNull
  public final EditText etItsName;

  @NonNull
  public final EditText etMyName;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvItsDate;

  @NonNull
  public final TextView tvMyDate;

  protected FragmentTikuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etItsName,
      EditText etMyName,
      TextView tvCommit,
      TextView tvItsDate,
      TextView tvMyDate) {
    // A subclass must pass the views in this parameter order; two views of the same type swapped
    // would still compile and bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.etItsName = etItsName;
    this.etMyName = etMyName;
    this.tvCommit = tvCommit;
    this.tvItsDate = tvItsDate;
    this.tvMyDate = tvMyDate;
  }

  @NonNull
  public static FragmentTikuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTikuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTikuBinding>inflateInternal(inflater, R.layout.fragment_tiku, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTikuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTikuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and unattached; the caller adds getRoot() itself.
    return ViewDataBinding.<FragmentTikuBinding>inflateInternal(inflater, R.layout.fragment_tiku, null, false, component);
  }

  public static FragmentTikuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTikuBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view from fragment_tiku; the layout id selects the binding class and the
    // cast narrows it.
    return (FragmentTikuBinding)bind(component, view, R.layout.fragment_tiku);
  }
}
