/*
 * Exposes the phrase list screen of activity_hp_verbal_trick_dui_hua as typed fields. These are
 * the toolbar and its title text, the RecyclerView of phrases and a FrameLayout for a banner. The
 * static inflate and bind helpers all use ViewDataBinding with that layout id, and the subclass
 * supplies the views.
 */
package com.example.module_lzq_lianai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_lianai.R;

/**
 * Base binding for activity_hp_verbal_trick_dui_hua: the toolbar with its title, the phrase list and the banner container.
 */
public abstract class ActivityHpVerbalTrickDuiHuaBinding extends ViewDataBinding {
  /**
   * From slot 4 of the subclass's bindings array.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * From slot 2; the title text.
   */
  @NonNull
  public final TextView customsTbTitle;

  /**
   * From slot 3; the phrase list.
   */
  @NonNull
  public final RecyclerView duiHuaRv;

  /**
   * From slot 1; the toolbar.
   */
  @NonNull
  public final Toolbar returnTb;

  /**
   * Parameters are ordered by field name, not by slot; the subclass reorders its slots to match.
   */
  protected ActivityHpVerbalTrickDuiHuaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer,
      TextView customsTbTitle,
      RecyclerView duiHuaRv,
      Toolbar returnTb) {
    // _localFieldCount is the number of observable fields the base class tracks; 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.duiHuaRv = duiHuaRv;
    this.returnTb = returnTb;
  }

  @NonNull
  public static ActivityHpVerbalTrickDuiHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpVerbalTrickDuiHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityHpVerbalTrickDuiHuaBinding>inflateInternal(inflater, R.layout.activity_hp_verbal_trick_dui_hua, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpVerbalTrickDuiHuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpVerbalTrickDuiHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without parent or attaching, so the caller adds the returned root to a container.
    return ViewDataBinding.<ActivityHpVerbalTrickDuiHuaBinding>inflateInternal(inflater, R.layout.activity_hp_verbal_trick_dui_hua, null, false, component);
  }

  public static ActivityHpVerbalTrickDuiHuaBinding bind(@NonNull View view) {
    // view must be the root of activity_hp_verbal_trick_dui_hua, because the lookup uses that
    // layout id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHpVerbalTrickDuiHuaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHpVerbalTrickDuiHuaBinding)bind(component, view, R.layout.activity_hp_verbal_trick_dui_hua);
  }
}
