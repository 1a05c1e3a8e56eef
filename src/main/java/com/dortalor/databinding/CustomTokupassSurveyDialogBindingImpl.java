/*
 * Binds the survey dialog layout, whose root is a FrameLayout, to eight id'd views: gender images,
 * a date-of-birth row with two TextViews, send and close TextViews, and a progress
 * ConstraintLayout. The public constructor maps the view tree into a nine-slot array. The private
 * constructor reorders slots 1 to 8 into the parent's argument order and keeps slot 0 as the root.
 * No variables are bound, so rebinding only clears the dirty flag.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomTokupassSurveyDialogBindingImpl extends CustomTokupassSurveyDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered in this order, 1 to 8, and the private constructor reads them by
        // these numbers.
        sViewsWithIds.put(R.id.img_gender_male, 1);
        sViewsWithIds.put(R.id.img_gender_female, 2);
        sViewsWithIds.put(R.id.rlt_input_date_of_birth, 3);
        sViewsWithIds.put(R.id.tv_date_of_birth, 4);
        sViewsWithIds.put(R.id.tv_choose_date_of_birth, 5);
        sViewsWithIds.put(R.id.btn_send, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.custom_progress, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CustomTokupassSurveyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight id'd views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CustomTokupassSurveyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so btnClose comes from slot 7, btnSend from
        // slot 6 and customProgress from slot 8. The female image comes from slot 2 before the
        // male image from slot 1, then slots 3, 5 and 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The cast requires the layout root to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag so this binding can be attached with setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit marks the pending rebind that requestRebind schedules.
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
        // Returns true for any id because the layout has no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; clearing the flags ends the pending rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
