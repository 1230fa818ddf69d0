/*
 * Concrete binding for activity_lovearticle_details. The static table maps each view id to a slot,
 * and mapBindings fills four slots from the root. The constructor hands slots 1 to 3 to the base
 * class and keeps slot 0, the LinearLayout root, for itself. invalidateAll sets one dirty bit and
 * requests a rebind; executeBindings only clears it, since no variables exist.
 */
package com.example.module_lzq_huashutwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_huashutwo.R;

/**
 * Binding implementation for activity_lovearticle_details; with no variables, executeBindings only resets the dirty flag.
 */
public class ActivityLovearticleDetailsBindingImpl extends ActivityLovearticleDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the array from mapBindings: composeview goes to 1, iv_back to 2 and
    // tv_title to 3, with slot 0 being the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.composeview, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityLovearticleDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, one for the root and one for each of the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityLovearticleDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The casts assume each id names a view of that type in the layout; a mismatch throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (ComposeView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
