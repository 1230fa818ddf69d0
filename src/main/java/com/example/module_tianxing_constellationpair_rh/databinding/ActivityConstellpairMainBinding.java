// Written by hand in the shape the view binding compiler generates from res/layout/activity_constellpair_main.xml.
package com.example.module_tianxing_constellationpair_rh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Typed handles to the ConstraintLayout root and fourteen views of activity_constellpair_main;
 * bind is the only way to build one, so an instance never exists with any of them absent.
 */
public final class ActivityConstellpairMainBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field order matches the constructor parameters and the lookups in bind; a new view needs a
   * field, a parameter, an assignment and a lookup, each in the same position.
   */
  @NonNull
  public final TextView tvTitleCp;

  @NonNull
  public final LinearLayout girlSel;

  @NonNull
  public final FrameLayout circle1;

  @NonNull
  public final ImageView ivCl1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvGril;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout boySel;

  @NonNull
  public final FrameLayout circle2;

  @NonNull
  public final ImageView ivCl2;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvConstellPair;

  /**
   * Arguments map one to one onto the fields in declaration order, so swapping two views of the
   * same type here would still compile but bind the wrong views.
   */
  private ActivityConstellpairMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitleCp, @NonNull LinearLayout girlSel, @NonNull FrameLayout circle1, @NonNull ImageView ivCl1, @NonNull TextView tv1, @NonNull TextView tvGril, @NonNull ImageView imageView2, @NonNull LinearLayout boySel, @NonNull FrameLayout circle2, @NonNull ImageView ivCl2, @NonNull TextView tv2, @NonNull TextView tvBoy, @NonNull TextView tv3, @NonNull TextView tvConstellPair) {
    this.rootView = rootView;
    this.tvTitleCp = tvTitleCp;
    this.girlSel = girlSel;
    this.circle1 = circle1;
    this.ivCl1 = ivCl1;
    this.tv1 = tv1;
    this.tvGril = tvGril;
    this.imageView2 = imageView2;
    this.boySel = boySel;
    this.circle2 = circle2;
    this.ivCl2 = ivCl2;
    this.tv2 = tv2;
    this.tvBoy = tvBoy;
    this.tv3 = tv3;
    this.tvConstellPair = tvConstellPair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstellpairMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstellpairMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters; attaching is a separate addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_constellpair_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is absent the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConstellpairMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, and the first null result leaves this
    // labelled block with id naming that view. Example: with tv_gril absent, the five lookups
    // before it succeed, id holds R.id.tv_gril, and the lines after the block report it.
    missingId: {
      id = R.id.tv_title_cp;
      // findChildViewById searches beneath the root, not the root itself, and finds nothing if the
      // root is not a ViewGroup; in that case this first lookup already fails.
      TextView tvTitleCp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCp == null) {
        break missingId;
      }

      id = R.id.girl_sel;
      LinearLayout girlSel = ViewBindings.findChildViewById(rootView, id);
      if (girlSel == null) {
        break missingId;
      }

      id = R.id.circle1;
      FrameLayout circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.iv_cl1;
      ImageView ivCl1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCl1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_gril;
      TextView tvGril = ViewBindings.findChildViewById(rootView, id);
      if (tvGril == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.boy_sel;
      LinearLayout boySel = ViewBindings.findChildViewById(rootView, id);
      if (boySel == null) {
        break missingId;
      }

      id = R.id.circle2;
      FrameLayout circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.iv_cl2;
      ImageView ivCl2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCl2 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_constell_pair;
      TextView tvConstellPair = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellPair == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root of another class fails here with
      // ClassCastException instead.
      return new ActivityConstellpairMainBinding((ConstraintLayout) rootView, tvTitleCp, girlSel, circle1, ivCl1, tv1, tvGril, imageView2, boySel, circle2, ivCl2, tv2, tvBoy, tv3, tvConstellPair);
    }
    // getResourceName yields the package-qualified name, in the form package:id/tv_gril, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
