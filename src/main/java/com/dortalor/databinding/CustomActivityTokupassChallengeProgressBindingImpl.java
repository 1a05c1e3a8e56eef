/*
 * Fills the challenge progress binding by mapping the view tree into a fifteen-slot array. It then
 * hands the slots to the base constructor in that constructor's alphabetical parameter order. The
 * root CoordinatorLayout takes slot 0, and fourteen ID-matched views take slots 1 to 14. A single
 * dirty-flag word records whether a rebind is pending; with no variables or observed fields,
 * executeBindings only clears it.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.doramori.R;

public class CustomActivityTokupassChallengeProgressBindingImpl extends CustomActivityTokupassChallengeProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // IDs come from two resource classes: the imported R supplies only the toolbar, and every
        // other ID is qualified with its package.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(com.dortalor.R.id.scroll, 2);
        sViewsWithIds.put(com.dortalor.R.id.text_challenge, 3);
        sViewsWithIds.put(com.dortalor.R.id.layout_achieved, 4);
        sViewsWithIds.put(com.dortalor.R.id.text_challenge_achieved, 5);
        sViewsWithIds.put(com.dortalor.R.id.text_challenge_achieved_count, 6);
        sViewsWithIds.put(com.dortalor.R.id.text_challenge_list, 7);
        sViewsWithIds.put(com.dortalor.R.id.text_delivery_date, 8);
        sViewsWithIds.put(com.dortalor.R.id.recycler, 9);
        sViewsWithIds.put(com.dortalor.R.id.image_apple, 10);
        sViewsWithIds.put(com.dortalor.R.id.text_about_apple, 11);
        sViewsWithIds.put(com.dortalor.R.id.text_notice_title, 12);
        sViewsWithIds.put(com.dortalor.R.id.text_notice, 13);
        sViewsWithIds.put(com.dortalor.R.id.ah_bottom_navigation, 14);
    }

    public CustomActivityTokupassChallengeProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is one root slot plus fourteen ID slots, which is the highest index, 14,
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CustomActivityTokupassChallengeProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot put for that view's ID above. For example, the
        // bottom navigation is index 14 because ah_bottom_navigation was put at 14, and
        // mainContent is index 0, the root.
        super(bindingComponent, root, 0
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root is the only view mapped by tag here, so it is the only one whose tag is
        // cleared.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole layout, and requestRebind then schedules
                // executeBindings, which resets the word to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts with all bits set and invalidateAll sets bit 0.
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
        // The local field count is 0, so no observed field exists whose change could require a
        // rebind.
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
