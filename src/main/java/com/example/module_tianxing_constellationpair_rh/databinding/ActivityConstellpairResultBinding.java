// Written by hand in the shape the view binding compiler generates from res/layout/activity_constellpair_result.xml.
package com.example.module_tianxing_constellationpair_rh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed handles to the LinearLayout root and thirty views of activity_constellpair_result; bind is
 * the only way to build one, so every field is non-null once an instance exists.
 */
public final class ActivityConstellpairResultBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as LinearLayout, which is also the class bind casts
   * the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by lookup beneath the root, unlike rootView, so its id must be present among the root's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout clTitleCpResult;

  @NonNull
  public final ImageView ivBackCp;

  @NonNull
  public final TextView tvGrilResult;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvBoyResult;

  /**
   * Declaration and lookup order runs ll1, ss1 to ss5, ll2, ss6 to ss10, ll3, ss11 to ss15, ll4,
   * ss16 to ss20; the ImageView numbers continue across the four LinearLayouts instead of
   * restarting.
   */
  @NonNull
  public final LinearLayout ll1;

  /**
   * All twenty ss fields are ImageViews, and nothing here groups them into a collection, so each
   * is reached only through its own field.
   */
  @NonNull
  public final ImageView ss1;

  @NonNull
  public final ImageView ss2;

  @NonNull
  public final ImageView ss3;

  @NonNull
  public final ImageView ss4;

  @NonNull
  public final ImageView ss5;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final ImageView ss6;

  @NonNull
  public final ImageView ss7;

  @NonNull
  public final ImageView ss8;

  @NonNull
  public final ImageView ss9;

  @NonNull
  public final ImageView ss10;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final ImageView ss11;

  @NonNull
  public final ImageView ss12;

  @NonNull
  public final ImageView ss13;

  @NonNull
  public final ImageView ss14;

  @NonNull
  public final ImageView ss15;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final ImageView ss16;

  @NonNull
  public final ImageView ss17;

  @NonNull
  public final ImageView ss18;

  @NonNull
  public final ImageView ss19;

  @NonNull
  public final ImageView ss20;

  /**
   * Last in every ordering: the field list, the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final TextView tvContentCpResult;

  /**
   * Thirty-one parameters map to the fields in declaration order; most share the ImageView type,
   * so a shifted argument would compile and bind the wrong view.
   */
  private ActivityConstellpairResultBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitleCpResult, @NonNull ImageView ivBackCp, @NonNull TextView tvGrilResult, @NonNull ImageView imageView3, @NonNull TextView tvBoyResult, @NonNull LinearLayout ll1, @NonNull ImageView ss1, @NonNull ImageView ss2, @NonNull ImageView ss3, @NonNull ImageView ss4, @NonNull ImageView ss5, @NonNull LinearLayout ll2, @NonNull ImageView ss6, @NonNull ImageView ss7, @NonNull ImageView ss8, @NonNull ImageView ss9, @NonNull ImageView ss10, @NonNull LinearLayout ll3, @NonNull ImageView ss11, @NonNull ImageView ss12, @NonNull ImageView ss13, @NonNull ImageView ss14, @NonNull ImageView ss15, @NonNull LinearLayout ll4, @NonNull ImageView ss16, @NonNull ImageView ss17, @NonNull ImageView ss18, @NonNull ImageView ss19, @NonNull ImageView ss20, @NonNull TextView tvContentCpResult) {
    this.rootView = rootView;
    this.clTitleCpResult = clTitleCpResult;
    this.ivBackCp = ivBackCp;
    this.tvGrilResult = tvGrilResult;
    this.imageView3 = imageView3;
    this.tvBoyResult = tvBoyResult;
    this.ll1 = ll1;
    this.ss1 = ss1;
    this.ss2 = ss2;
    this.ss3 = ss3;
    this.ss4 = ss4;
    this.ss5 = ss5;
    this.ll2 = ll2;
    this.ss6 = ss6;
    this.ss7 = ss7;
    this.ss8 = ss8;
    this.ss9 = ss9;
    this.ss10 = ss10;
    this.ll3 = ll3;
    this.ss11 = ss11;
    this.ss12 = ss12;
    this.ss13 = ss13;
    this.ss14 = ss14;
    this.ss15 = ss15;
    this.ll4 = ll4;
    this.ss16 = ss16;
    this.ss17 = ss17;
    this.ss18 = ss18;
    this.ss19 = ss19;
    this.ss20 = ss20;
    this.tvContentCpResult = tvContentCpResult;
  }

  /**
   * Returns the stored root, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstellpairResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstellpairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters here; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.activity_constellpair_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so a failure leaves the root added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityConstellpairResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, and the first null result breaks out of this labelled
    // block with id naming that view; the lines after the block build the error. Example: with
    // ss13 absent, the twenty lookups before it succeed, the twenty-first fails, and the message
    // names ss13.
    missingId: {
      id = R.id.cl_title_cp_result;
      // findChildViewById looks only beneath the root; a root that is not a ViewGroup makes this
      // first lookup fail.
      ConstraintLayout clTitleCpResult = ViewBindings.findChildViewById(rootView, id);
      if (clTitleCpResult == null) {
        break missingId;
      }

      id = R.id.iv_back_cp;
      ImageView ivBackCp = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCp == null) {
        break missingId;
      }

      id = R.id.tv_gril_result;
      TextView tvGrilResult = ViewBindings.findChildViewById(rootView, id);
      if (tvGrilResult == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tv_boy_result;
      TextView tvBoyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBoyResult == null) {
        break missingId;
      }

      // Every LinearLayout and ImageView here is required; no lookup tolerates a null.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // Each remaining lookup follows the same pattern of storing the id, finding the view and
      // breaking on null, so the search stops at the first absent view and reports only that one.
      id = R.id.ss1;
      ImageView ss1 = ViewBindings.findChildViewById(rootView, id);
      if (ss1 == null) {
        break missingId;
      }

      id = R.id.ss2;
      ImageView ss2 = ViewBindings.findChildViewById(rootView, id);
      if (ss2 == null) {
        break missingId;
      }

      id = R.id.ss3;
      ImageView ss3 = ViewBindings.findChildViewById(rootView, id);
      if (ss3 == null) {
        break missingId;
      }

      id = R.id.ss4;
      ImageView ss4 = ViewBindings.findChildViewById(rootView, id);
      if (ss4 == null) {
        break missingId;
      }

      id = R.id.ss5;
      ImageView ss5 = ViewBindings.findChildViewById(rootView, id);
      if (ss5 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ss6;
      ImageView ss6 = ViewBindings.findChildViewById(rootView, id);
      if (ss6 == null) {
        break missingId;
      }

      id = R.id.ss7;
      ImageView ss7 = ViewBindings.findChildViewById(rootView, id);
      if (ss7 == null) {
        break missingId;
      }

      id = R.id.ss8;
      ImageView ss8 = ViewBindings.findChildViewById(rootView, id);
      if (ss8 == null) {
        break missingId;
      }

      id = R.id.ss9;
      ImageView ss9 = ViewBindings.findChildViewById(rootView, id);
      if (ss9 == null) {
        break missingId;
      }

      id = R.id.ss10;
      ImageView ss10 = ViewBindings.findChildViewById(rootView, id);
      if (ss10 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ss11;
      ImageView ss11 = ViewBindings.findChildViewById(rootView, id);
      if (ss11 == null) {
        break missingId;
      }

      id = R.id.ss12;
      ImageView ss12 = ViewBindings.findChildViewById(rootView, id);
      if (ss12 == null) {
        break missingId;
      }

      id = R.id.ss13;
      ImageView ss13 = ViewBindings.findChildViewById(rootView, id);
      if (ss13 == null) {
        break missingId;
      }

      id = R.id.ss14;
      ImageView ss14 = ViewBindings.findChildViewById(rootView, id);
      if (ss14 == null) {
        break missingId;
      }

      id = R.id.ss15;
      ImageView ss15 = ViewBindings.findChildViewById(rootView, id);
      if (ss15 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ss16;
      ImageView ss16 = ViewBindings.findChildViewById(rootView, id);
      if (ss16 == null) {
        break missingId;
      }

      id = R.id.ss17;
      ImageView ss17 = ViewBindings.findChildViewById(rootView, id);
      if (ss17 == null) {
        break missingId;
      }

      id = R.id.ss18;
      ImageView ss18 = ViewBindings.findChildViewById(rootView, id);
      if (ss18 == null) {
        break missingId;
      }

      id = R.id.ss19;
      ImageView ss19 = ViewBindings.findChildViewById(rootView, id);
      if (ss19 == null) {
        break missingId;
      }

      id = R.id.ss20;
      ImageView ss20 = ViewBindings.findChildViewById(rootView, id);
      if (ss20 == null) {
        break missingId;
      }

      // The thirtieth and final lookup; with only this view absent, every other view has been
      // found and the instance is still not built.
      id = R.id.tv_content_cp_result;
      TextView tvContentCpResult = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCpResult == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed; the LinearLayout cast throws
      // ClassCastException for a root of another class.
      return new ActivityConstellpairResultBinding((LinearLayout) rootView, clTitleCpResult, ivBackCp, tvGrilResult, imageView3, tvBoyResult, ll1, ss1, ss2, ss3, ss4, ss5, ll2, ss6, ss7, ss8, ss9, ss10, ll3, ss11, ss12, ss13, ss14, ss15, ll4, ss16, ss17, ss18, ss19, ss20, tvContentCpResult);
    }
    // getResourceName gives the package-qualified name, such as package:id/ss13, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate get either a complete
    // binding or this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
