// Written by hand in the shape the view binder compiler generates from layout/activity_yun.xml (no Android Gradle plugin here).
package com.example.module_lzq_huashutwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.module_lzq_huashutwo.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the LinearLayout root of activity_yun and four child views, found by id once in bind and
 * kept in final fields.
 */
public final class ActivityYunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvZhishu;

  @NonNull
  public final TextView tvDuanyu;

  @NonNull
  public final TextView tvPing;

  private ActivityYunBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvZhishu, @NonNull TextView tvDuanyu, @NonNull TextView tvPing) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvZhishu = tvZhishu;
    this.tvDuanyu = tvDuanyu;
    this.tvPing = tvPing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, then added by hand when attachToParent is set; a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_yun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so on the first miss the labelled block is
    // left with id naming the absent view.
    missingId: {
      id = R.id.iv_back;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_zhishu;
      TextView tvZhishu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhishu == null) {
        break missingId;
      }

      id = R.id.tv_duanyu;
      TextView tvDuanyu = ViewBindings.findChildViewById(rootView, id);
      if (tvDuanyu == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast assumes the root passed in is a
      // LinearLayout.
      return new ActivityYunBinding((LinearLayout) rootView, ivBack, tvZhishu, tvDuanyu, tvPing);
    }
    // The missing id is turned into its resource name, so the exception names the entry that could
    // not be found, such as the tv_ping id when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
