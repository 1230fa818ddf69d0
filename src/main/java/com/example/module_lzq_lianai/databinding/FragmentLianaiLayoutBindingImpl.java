/*
 * Maps fragment_lianai_layout into a 23-slot array and passes 22 typed views to the base class. It
 * keeps the root, which here is a ScrollView, and tags the root with this binding. It then marks
 * the binding dirty so one pass runs on a later frame. With no variables or observed fields, that
 * pass and every later one only clear the flag.
 */
package com.example.module_lzq_lianai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_lianai.R;

public class FragmentLianaiLayoutBindingImpl extends FragmentLianaiLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered 1 to 22 in the order the views appear in the layout; slot 0 is the root.
    sViewsWithIds.put(R.id.et_qinmihome, 1);
    sViewsWithIds.put(R.id.iv_qinmihome_ss, 2);
    sViewsWithIds.put(R.id.ll_lianaihome_kaichangbai, 3);
    sViewsWithIds.put(R.id.ll_lianaihome_biaoqing, 4);
    sViewsWithIds.put(R.id.ll_lianaihome_yindao, 5);
    sViewsWithIds.put(R.id.ll_lianaihome_zanmei, 6);
    sViewsWithIds.put(R.id.iv_lianaihome_dashan, 7);
    sViewsWithIds.put(R.id.iv_lianaihome_liaotian, 8);
    sViewsWithIds.put(R.id.iv_lianaihome_peidui, 9);
    sViewsWithIds.put(R.id.rlcv_qinmiweihu, 10);
    // Each header group takes three consecutive slots: LinearLayout, then TextView, then
    // ImageView.
    sViewsWithIds.put(R.id.ll_qinmihome_huifu, 11);
    sViewsWithIds.put(R.id.tv_qinmihome_huifu, 12);
    sViewsWithIds.put(R.id.iv_qinmihome_huifu, 13);
    sViewsWithIds.put(R.id.ll_qinmihome_gongming, 14);
    sViewsWithIds.put(R.id.tv_qinmihome_gongming, 15);
    sViewsWithIds.put(R.id.iv_qinmihome_gongming, 16);
    sViewsWithIds.put(R.id.ll_qinmihome_yindao, 17);
    sViewsWithIds.put(R.id.tv_qinmihome_yindao, 18);
    sViewsWithIds.put(R.id.iv_qinmihome_yindao, 19);
    sViewsWithIds.put(R.id.rlcv_qinmiheji, 20);
    sViewsWithIds.put(R.id.ll_liaotianhuashu2, 21);
    sViewsWithIds.put(R.id.rlcv_lianaibiaoqing, 22);
  }
  @NonNull
  private final ScrollView mboundView0;

  public FragmentLianaiLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 slots = the root plus the 22 ids; mapBindings fills every slot in one walk of the tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentLianaiLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the base constructor's type-then-name order, not slot order. For example
    // the first ImageView passed is dashan from slot 7, while the search button ivQinmihomeSs from
    // slot 2 comes sixth among the ImageViews.
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[16]
        , (ImageView) bindings[13]
        , (ImageView) bindings[2]
        , (ImageView) bindings[19]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[17]
        , (RecyclerView) bindings[22]
        , (RecyclerView) bindings[20]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[15]
        , (TextView) bindings[12]
        , (TextView) bindings[18]
        );
    // The root is a ScrollView, unlike the LinearLayout roots of the other screens, so the cast
    // must match the layout's top element.
    this.mboundView0 = (ScrollView) bindings[0];
    // Drops the layout tag from the root after mapBindings has read it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so it can be found again from that view.
    setRootTag(root);
    // Schedules the first pass; until it runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used; nonzero means a pass is pending.
        mDirtyFlags = 0x1L;
    }
    // Defers executeBindings to a later frame rather than running it inline.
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
    // No observable fields exist, so no change is reported and none triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing under the same lock as invalidateAll keeps a flag set from another thread from
      // being lost.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
