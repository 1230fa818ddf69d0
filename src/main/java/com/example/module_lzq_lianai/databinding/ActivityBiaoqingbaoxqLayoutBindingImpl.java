/*
 * Maps the sticker detail layout into an eight-slot array and hands seven typed views to the base
 * class. It keeps the root LinearLayout and tags the root with this binding. The constructor ends
 * by marking the binding dirty, so one pass runs on a later frame; that pass only clears the flag.
 */
package com.example.module_lzq_lianai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_lianai.R;

public class ActivityBiaoqingbaoxqLayoutBindingImpl extends ActivityBiaoqingbaoxqLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Seven ids take slots 1 to 7, because slot 0 holds the root.
    sViewsWithIds.put(R.id.rl_biaoqingbaoxq_top, 1);
    sViewsWithIds.put(R.id.iv_biaoqingbaoxq_back, 2);
    sViewsWithIds.put(R.id.iv_biaoqingbbaoxq_icon, 3);
    sViewsWithIds.put(R.id.rlcv_biaoqingxq, 4);
    sViewsWithIds.put(R.id.ll_biaoqingxq, 5);
    sViewsWithIds.put(R.id.iv_biaoqingbaoxq_qx, 6);
    sViewsWithIds.put(R.id.iv_biaoqingbaoxq_ok, 7);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBiaoqingbaoxqLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots = the root plus the seven ids; mapBindings fills them in a single walk of the tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityBiaoqingbaoxqLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the base constructor's name order, so the slots come out of sequence: back
    // is slot 2, ok 7, cancel 6, preview 3, button row 5, top bar 1 and grid 4.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[7]
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[5]
        , (RelativeLayout) bindings[1]
        , (RecyclerView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the layout tag from the root once mapBindings has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used; nonzero means a pass is pending.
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
    // No observable fields exist, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The lock pairs with invalidateAll so a flag set from another thread is not lost.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
