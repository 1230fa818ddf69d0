/*
 * Binds the more-search layout: a static table maps five view ids to slot indexes, and the private
 * constructor reads those slots out of the array built by mapBindings and hands them to the parent
 * binding's fields. No variables or observable fields are bound, so the dirty-flag methods only
 * track whether one empty rebind is pending.
 */
package com.example.module_lzq_lianai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_lianai.R;

public class LianaiMoreLayoutBindingImpl extends LianaiMoreLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot the view lands in inside the bindings array; slot 0 is left for
        // the root RelativeLayout, so ids take 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_chaxun, 1);
        sViewsWithIds.put(R.id.ll_ggzzz, 2);
        sViewsWithIds.put(R.id.bannerContainer, 3);
        sViewsWithIds.put(R.id.bt_chaxun, 4);
        sViewsWithIds.put(R.id.informationFlowContainer, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public LianaiMoreLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one slot for the root plus the five mapped ids, which makes indexes 0 to
        // 5 valid for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LianaiMoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's order, not slot order: slot 3
        // (bannerContainer) goes first and slot 1 (et_chaxun) goes third.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (Button) bindings[4]
            , (EditText) bindings[1]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks one pending pass, so hasPendingBindings returns true until
                // executeBindings runs and clears it.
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
            // Returns true for any variableId, because the layout declares no variables to check
            // the id against.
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
            // Only clears the flags, since no bound expressions need evaluating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
