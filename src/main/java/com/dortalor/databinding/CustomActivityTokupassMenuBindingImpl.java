/*
 * Concrete binding for the menu layout. Its constructor walks the inflated tree once with
 * mapBindings, using sViewsWithIds to place each identified view in a fixed array slot, then
 * passes those slots up to the abstract parent. With no variables or observed fields, the rebind
 * cycle only moves mDirtyFlags: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reads it, and executeBindings clears it without touching any view.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

public class CustomActivityTokupassMenuBindingImpl extends CustomActivityTokupassMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value means mapBindings has no included binding layouts to resolve here.
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the id slots start at 1. The array size of 6
        // passed to mapBindings is the five ids below plus that root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_appbar, 1);
        // the toolbar id comes from the app module's resources
        sViewsWithIds.put(jp.co.doramori.R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.img_illust, 4);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 5);
    }

    public CustomActivityTokupassMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomActivityTokupassMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its sViewsWithIds entry. For example, layout_appbar was put at 1,
        // so bindings[1] is cast to AppBarLayout, and slot 0, the root, becomes mainContent.
        super(bindingComponent, root, 0
            , (AHBottomNavigation) bindings[5]
            , (ImageView) bindings[4]
            , (AppBarLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[2]
            );
        // Clears the root's tag; setRootTag then records this binding on the root so it can be
        // found from that view later.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and requests the first
        // rebind, so a pending binding is reported until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a flag write from racing with the clear in executeBindings.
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
     * Reports every variable id as set and stores nothing, because this binding holds no variable
     * state.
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
