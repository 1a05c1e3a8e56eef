/*
 * Binds the scan screen layout by mapping its view tree once into a six-slot array and casting the
 * slots into the typed view fields held by the base binding. A single dirty-flag word then tracks
 * whether a rebind is pending. The layout binds no variables or observable fields, so
 * executeBindings only clears that flag.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomActivityScanBindingImpl extends CustomActivityScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are absent from this table. They are filled by the root CoordinatorLayout
        // and a RelativeLayout, which are found by tag, and IDs 2 to 5 fill the remaining slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(jp.co.doramori.R.id.tool_bar, 3);
        sViewsWithIds.put(jp.co.doramori.R.id.notes, 4);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    public CustomActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 6 is the highest index used plus one, so a new ID needs this count raised
        // as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.coordinatorLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the whole layout stale, and requestRebind then schedules
                // executeBindings, which resets the word to 0.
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
        // Returns true for any id and stores nothing, since this layout declares no variables.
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
