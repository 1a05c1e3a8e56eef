/*
 * Concrete binding for the coupon cell. The static block assigns slots 1 to 26 to the layout's
 * view ids. The constructor maps the tree once into a 27-slot array, passes the identified views
 * to the parent, and keeps slot 0, a FrameLayout root, in its own field. The binding has no
 * variables or observed fields, so its only state is mDirtyFlags: invalidateAll sets it and
 * requests a rebind, hasPendingBindings tests it, and executeBindings clears it without changing
 * any view.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dortalor.R;

public class CustomCellCouponBindingImpl extends CustomCellCouponBinding {

    /**
     * Null means mapBindings has no included binding layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids run from 1 to 26, and the mapBindings array size of
        // 27 covers those plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accentuation, 1);
        sViewsWithIds.put(R.id.coupon_image, 2);
        sViewsWithIds.put(R.id.coupon_catch_copy, 3);
        sViewsWithIds.put(R.id.coupon_name, 4);
        sViewsWithIds.put(R.id.coupon_maker_spec, 5);
        sViewsWithIds.put(R.id.coupon_discount_category, 6);
        sViewsWithIds.put(R.id.coupon_discount_title, 7);
        sViewsWithIds.put(R.id.coupon_discount_prefix, 8);
        sViewsWithIds.put(R.id.coupon_discount_label, 9);
        sViewsWithIds.put(R.id.coupon_discount_suffix, 10);
        sViewsWithIds.put(R.id.coupon_expiration, 11);
        sViewsWithIds.put(R.id.coupon_expiration_border, 12);
        sViewsWithIds.put(R.id.coupon_expiration_title, 13);
        sViewsWithIds.put(R.id.coupon_expiration_date, 14);
        sViewsWithIds.put(R.id.coupon_expiration_remaining_number, 15);
        sViewsWithIds.put(R.id.coupon_border, 16);
        sViewsWithIds.put(R.id.coupon_sku, 17);
        sViewsWithIds.put(R.id.coupon_invalid_attention, 18);
        sViewsWithIds.put(R.id.coupon_name_invalid, 19);
        sViewsWithIds.put(R.id.coupon_button, 20);
        sViewsWithIds.put(R.id.coupon_button_assistance, 21);
        sViewsWithIds.put(R.id.coupon_button_assistance_borderless, 22);
        sViewsWithIds.put(R.id.coupon_over_quantity, 23);
        sViewsWithIds.put(R.id.coupon_over_quantity_text, 24);
        sViewsWithIds.put(R.id.cover, 25);
        sViewsWithIds.put(R.id.img_booked, 26);
    }
    // root view of the layout
    @NonNull
    private final FrameLayout mboundView0;

    public CustomCellCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens before the private constructor runs, so every lookup by id is done once,
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private CustomCellCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index matches its entry above. coupon_expiration_date was put at 14, so
        // bindings[14] fills couponExpirationDate, even though it is listed after
        // coupon_expiration_title at 13.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[16]
            , (MaterialButton) bindings[20]
            , (MaterialButton) bindings[21]
            , (MaterialButton) bindings[22]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (View) bindings[12]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[13]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[19]
            , (LinearLayout) bindings[23]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[17]
            , (FrameLayout) bindings[25]
            , (ImageView) bindings[26]
            );
        // Slot 0 holds the root, which has no parent field, so it is kept privately and cast to
        // FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root so it can be
        // looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and asks for a rebind, so the binding reports
        // pending work until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as executeBindings, so setting and clearing the flag never
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag, which includes the all-ones starting value, counts as pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and keeps nothing, so a caller can't tell a known variable from an
     * unknown one.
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
