/*
 * Holds the views of fragment_tiku: two edit fields, a commit text and two date texts. Each view
 * is looked up once by id and handed to the base class. Construction maps the view tree into a
 * six-slot array, stores the typed views, tags the root with this binding and marks it dirty. No
 * variable or observed field feeds these views, so the scheduled pass has nothing to write.
 */
package com.example.module_lzq_huashutwo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_huashutwo.R;

/**
 * Binding implementation for fragment_tiku; with no variables, executeBindings only resets the dirty flag.
 */
public class FragmentTikuBindingImpl extends FragmentTikuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 1 because slot 0 of the bindings array is kept for the root
    // LinearLayout.
    sViewsWithIds.put(R.id.et_its_name, 1);
    sViewsWithIds.put(R.id.et_my_name, 2);
    sViewsWithIds.put(R.id.tv_commit, 3);
    sViewsWithIds.put(R.id.tv_its_date, 4);
    sViewsWithIds.put(R.id.tv_my_date, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentTikuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots = the root plus the five ids above; mapBindings walks the tree once and puts each
    // matching view in its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentTikuBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag on the root now that mapBindings has read it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding from that view finds
    // this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this binding uses; any nonzero value makes hasPendingBindings
        // report true until executeBindings zeroes it.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later frame instead of running it now.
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
