/*
 * Maps the phrase list layout into a five-slot array and passes four typed views to the base
 * class. It keeps the root LinearLayout and tags the root with this binding. It then marks the
 * binding dirty, so one pass runs later; that pass only clears the flag.
 */
package com.example.module_lzq_lianai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_lianai.R;

public class ActivityHpVerbalTrickDuiHuaBindingImpl extends ActivityHpVerbalTrickDuiHuaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the four ids take slots 1 to 4.
    sViewsWithIds.put(R.id.return_tb, 1);
    sViewsWithIds.put(R.id.customs_tb_title, 2);
    sViewsWithIds.put(R.id.dui_hua_rv, 3);
    sViewsWithIds.put(R.id.bannerContainer, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityHpVerbalTrickDuiHuaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots = the root plus the four ids; mapBindings fills them in one walk of the tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityHpVerbalTrickDuiHuaBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The base constructor wants banner, title, list and toolbar in that order, so the slots go in
    // as 4, 2, 3 and 1.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[4]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]
        , (Toolbar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag on the root after mapBindings has used it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; nonzero keeps hasPendingBindings true.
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
    // With no observable fields, no change is ever reported, so nothing triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Same lock as invalidateAll, so a flag set from another thread is not dropped.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
