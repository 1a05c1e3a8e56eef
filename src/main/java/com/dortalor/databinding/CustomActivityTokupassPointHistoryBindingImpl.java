/*
 * Concrete binding for the point history layout. The static block assigns each of sixteen view ids
 * a slot, one of them from the app module's R and the rest from com.dortalor.R. The public
 * constructor runs mapBindings over the tree into a 17-slot array and casts each slot into the
 * parent's fields. State is one dirty flag: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings tests it, and executeBindings clears it, with no view updates because the
 * layout declares no bound expressions.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import jp.co.doramori.R;

public class CustomActivityTokupassPointHistoryBindingImpl extends CustomActivityTokupassPointHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value means no included binding layouts are resolved while mapping.
        sIncludes = null;
        // Slot 0 is left for the root, so 16 ids take slots 1 to 16, which gives the array size of
        // 17 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // the toolbar id comes from the app module's resources, the rest from the library module
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(com.dortalor.R.id.scroll, 2);
        sViewsWithIds.put(com.dortalor.R.id.text_now_cours, 3);
        sViewsWithIds.put(com.dortalor.R.id.image_totalling, 4);
        sViewsWithIds.put(com.dortalor.R.id.text_now_cours_point_value, 5);
        sViewsWithIds.put(com.dortalor.R.id.text_now_cours_point, 6);
        sViewsWithIds.put(com.dortalor.R.id.view_line1, 7);
        sViewsWithIds.put(com.dortalor.R.id.text_previous_cours, 8);
        sViewsWithIds.put(com.dortalor.R.id.image_totalling_dummy, 9);
        sViewsWithIds.put(com.dortalor.R.id.text_previous_cours_point_value, 10);
        sViewsWithIds.put(com.dortalor.R.id.text_previous_cours_point, 11);
        sViewsWithIds.put(com.dortalor.R.id.view_line2, 12);
        sViewsWithIds.put(com.dortalor.R.id.text_previous_cours_pass, 13);
        sViewsWithIds.put(com.dortalor.R.id.recycler, 14);
        sViewsWithIds.put(com.dortalor.R.id.image_no_banner, 15);
        sViewsWithIds.put(com.dortalor.R.id.ah_bottom_navigation, 16);
    }

    public CustomActivityTokupassPointHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so every view is located once up front
        // rather than on each access.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CustomActivityTokupassPointHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index mirrors its sViewsWithIds entry. text_now_cours_point_value was put at 5, so
        // bindings[5] becomes textNowCoursPointValue, and slot 0, the root, is cast to
        // CoordinatorLayout for mainContent.
        super(bindingComponent, root, 0
            , (AHBottomNavigation) bindings[16]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[9]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[14]
            , (ScrollView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (Toolbar) bindings[1]
            , (View) bindings[7]
            , (View) bindings[12]
            );
        // Clears the tag on the root view; setRootTag then attaches this binding to the root so
        // the binding can be recovered from that view.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Lowers the all-ones initial flag to 1 and schedules a rebind, so hasPendingBindings
        // returns true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The synchronized block pairs with the one in executeBindings, so a set and a clear of
        // the flag can't interleave.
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

    /**
     * Any variable id is reported as set and nothing is stored, because there is no variable state
     * here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
