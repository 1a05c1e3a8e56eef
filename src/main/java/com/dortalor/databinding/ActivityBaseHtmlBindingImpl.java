/*
 * Concrete binding for activity_base_html that finds the layout's views once and passes them to
 * the parent's final fields. The public constructor has mapBindings fill a 15-slot array guided by
 * the static id-to-slot table. The private constructor casts each slot to its field type, records
 * the binding on the root and marks everything dirty. executeBindings writes nothing into the
 * views; it only clears the dirty flag, which invalidateAll sets and hasPendingBindings reads,
 * each under the object's lock.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class ActivityBaseHtmlBindingImpl extends ActivityBaseHtmlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root FrameLayout, so ids take slots 1 to 14; for example, a view
        // with id tool_bar lands in bindings[1] and becomes toolBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.topWebView, 2);
        sViewsWithIds.put(R.id.image_card_header, 3);
        sViewsWithIds.put(R.id.text_barcode, 4);
        sViewsWithIds.put(R.id.image_barcode1, 5);
        sViewsWithIds.put(R.id.image_barcode2, 6);
        sViewsWithIds.put(R.id.image_qr, 7);
        sViewsWithIds.put(R.id.layout_tokupass_status, 8);
        sViewsWithIds.put(R.id.text_tokupass_count, 9);
        sViewsWithIds.put(R.id.text_tokupass_remain_date, 10);
        sViewsWithIds.put(R.id.layout_tokupass_not_use, 11);
        sViewsWithIds.put(R.id.card_pass_activation_overlay, 12);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 13);
        sViewsWithIds.put(R.id.custom_progress, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityBaseHtmlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one root slot plus the 14 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBaseHtmlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order: the
        // first, the bottom navigation view, comes from slot 13. A view of a different type in any
        // slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field's all-ones starting value; any nonzero value means a rebind
                // is pending, and 0x1 is the only bit set here.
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
