// Written by hand in the shape the view binding compiler generates from res/layout/item_constell_pair_sel.xml.
package com.example.module_tianxing_constellationpair_rh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.module_tianxing_constellationpair_rh.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed handles to item_constell_pair_sel, whose root is itself one of the exposed views; bind
 * needs three child lookups to succeed before it builds an instance.
 */
public final class ItemConstellPairSelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(), because bind casts the root and passes it twice;
   * the root must therefore be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clConstellPairItem;

  @NonNull
  public final ImageView ivConstellPairItemBg;

  @NonNull
  public final ImageView ivConstellPairItem;

  @NonNull
  public final TextView tvConstellPairItem;

  private ItemConstellPairSelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clConstellPairItem, @NonNull ImageView ivConstellPairItemBg, @NonNull ImageView ivConstellPairItem, @NonNull TextView tvConstellPairItem) {
    this.rootView = rootView;
    this.clConstellPairItem = clConstellPairItem;
    this.ivConstellPairItemBg = ivConstellPairItemBg;
    this.ivConstellPairItem = ivConstellPairItem;
    this.tvConstellPairItem = tvConstellPairItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConstellPairSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConstellPairSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters; attaching is a separate addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_constell_pair_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConstellPairSelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById searches only beneath the
      // root and could never return it; a root of another class throws ClassCastException here,
      // before any lookup.
      ConstraintLayout clConstellPairItem = (ConstraintLayout) rootView;

      // From here each lookup stores its id first, and the first null leaves the block with id
      // naming that view. Example: with the background image present and iv_constell_pair_item
      // absent, id holds R.id.iv_constell_pair_item when the exception is built.
      id = R.id.iv_constell_pair_item_bg;
      ImageView ivConstellPairItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellPairItemBg == null) {
        break missingId;
      }

      id = R.id.iv_constell_pair_item;
      ImageView ivConstellPairItem = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellPairItem == null) {
        break missingId;
      }

      id = R.id.tv_constell_pair_item;
      TextView tvConstellPairItem = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellPairItem == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so both fields end up holding
      // the same view.
      return new ItemConstellPairSelBinding((ConstraintLayout) rootView, clConstellPairItem, ivConstellPairItemBg, ivConstellPairItem, tvConstellPairItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
