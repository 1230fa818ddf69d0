// Written by hand in the shape the view binder compiler generates from layout/activity_add_memo.xml (no Android Gradle plugin here).
package com.galtalio.module_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galtalio.module_memo.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed handles to the LinearLayout root and seven views of activity_add_memo, two of them
 * EditTexts; bind is the only way to build one, so all seven are non-null once it exists.
 */
public final class ActivityAddMemoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFanhui;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etContent;

  /**
   * Parameters map to fields in declaration order; the two EditTexts share a type, as do the
   * ImageViews among themselves, so a swapped argument would still compile.
   */
  private ActivityAddMemoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFanhui, @NonNull TextView tvTitle, @NonNull TextView tvComplete, @NonNull ImageView ivBg, @NonNull ImageView ivAdd, @NonNull EditText etTitle, @NonNull EditText etContent) {
    this.rootView = rootView;
    this.ivFanhui = ivFanhui;
    this.tvTitle = tvTitle;
    this.tvComplete = tvComplete;
    this.ivBg = ivBg;
    this.ivAdd = ivAdd;
    this.etTitle = etTitle;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_add_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so a failure leaves the root in parent when the exception is
    // thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, and the first null leaves this labelled block with id naming
    // that view. Example: with et_title absent, the five lookups before it succeed and the message
    // names et_title.
    missingId: {
      // findChildViewById searches only beneath the root; a root that is not a ViewGroup fails
      // here at once.
      id = R.id.iv_fanhui;
      ImageView ivFanhui = ViewBindings.findChildViewById(rootView, id);
      if (ivFanhui == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root of another class throws
      // ClassCastException at this cast.
      return new ActivityAddMemoBinding((LinearLayout) rootView, ivFanhui, tvTitle, tvComplete, ivBg, ivAdd, etTitle, etContent);
    }
    // getResourceName gives the package-qualified name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
