/*
 * Keeps the migrate-input screen's two text fields in two-way sync with a
 * MigrateInputActivityViewModel's cardNo and migrateCode LiveData. Model assignment, LiveData
 * changes and invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the instance lock, re-reads and re-observes only the
 * affected LiveData, and pushes their text into the views. In the other direction, text watchers
 * installed on a full rebind call the inverse listeners, which write typed text back into the
 * model's LiveData. Bits 0x1 and 0x2 belong to the two LiveData, 0x4 to the model and 0x8 to a
 * full rebind.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomActivityMigrateInputBindingImpl extends CustomActivityMigrateInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no expression to their slot in the bindings array handed to
     * the private constructor. Slots 0–2 (the root and the two inputs) are absent here and are
     * filled from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(jp.co.doramori.R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.nested_scroll, 5);
        sViewsWithIds.put(jp.co.doramori.R.id.text_title, 6);
        sViewsWithIds.put(R.id.button_migrate, 7);
        sViewsWithIds.put(R.id.button_top, 8);
        sViewsWithIds.put(R.id.ln_forget_code, 9);
        sViewsWithIds.put(R.id.btn_intent_send_sms, 10);
        sViewsWithIds.put(R.id.custom_progress, 11);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputCardNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies inputCardNo's current text into model.cardNo. If the model or its cardNo LiveData
        // is null, the typed text is dropped and nothing is written. The model is read from mModel
        // at event time, so a model set later is the one that receives the text.
        @Override
        public void onChange() {
            // Inverse of model.cardNo.getValue()
            //         is model.cardNo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCardNo);
            // localize variables for thread safety
            // model
            com.lv.imanara.custom.rewrite.migrate.input.MigrateInputActivityViewModel model = mModel;
            // model.cardNo
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCardNo = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.cardNo != null
            boolean modelCardNoJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCardNo = model.getCardNo();

                modelCardNoJavaLangObjectNull = (modelCardNo) != (null);
                if (modelCardNoJavaLangObjectNull) {




                    modelCardNo.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputMigrateCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the card number listener for inputMigrateCode and model.migrateCode, with the
        // same drop-on-null behaviour.
        @Override
        public void onChange() {
            // Inverse of model.migrateCode.getValue()
            //         is model.migrateCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputMigrateCode);
            // localize variables for thread safety
            // model.migrateCode
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMigrateCode = null;
            // model.migrateCode != null
            boolean modelMigrateCodeJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.rewrite.migrate.input.MigrateInputActivityViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMigrateCode = model.getMigrateCode();

                modelMigrateCodeJavaLangObjectNull = (modelMigrateCode) != (null);
                if (modelMigrateCodeJavaLangObjectNull) {




                    modelMigrateCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Guard Flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated hierarchy and fills a 13-slot array (indices 0–12), which the
     * private constructor then unpacks by fixed index.
     */
    public CustomActivityMigrateInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CustomActivityMigrateInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is migrateCode and slot 1 is cardNo,
        // matching onFieldChange and the updateLiveDataRegistration calls. The argument order must
        // match the base class constructor.
        super(bindingComponent, root, 2
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The tags on the expression-bound views were only needed to locate them during mapping,
        // so they are cleared here; setRootTag then attaches this binding to the root.
        this.inputCardNo.setTag(null);
        this.inputMigrateCode.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass sees bit 0x8, which reads both LiveData and installs
        // the text watchers.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 instead of OR-ing it in. 0x8 falls inside every mask used in
     * executeBindings (0xf, 0xd, 0xe and 0x8), so the next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's own flags. Any nonzero value, including the initial -1, counts as
     * pending.
     */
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
     * Only variable id 1 is handled, and it is routed to setModel. Any other id leaves state
     * untouched and returns false. A non-model object passed for id 1 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.lv.imanara.custom.rewrite.migrate.input.MigrateInputActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lv.imanara.custom.rewrite.migrate.input.MigrateInputActivityViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMigrateCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCardNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true; any other id leaves the flags alone.
     * onChangeModelCardNo below does the same for bit 0x2.
     */
    private boolean onChangeModelMigrateCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMigrateCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCardNo(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCardNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lv.imanara.custom.rewrite.migrate.input.MigrateInputActivityViewModel model = mModel;
        // read model.migrateCode.getValue()
        java.lang.String modelMigrateCodeGetValue = null;
        // read model.cardNo.getValue()
        java.lang.String modelCardNoGetValue = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is migrateCode, model and full rebind. For example, a cardNo-only change
            // gives a snapshot of 0x2, and 0xd & 0x2 is 0, so this block and the inputMigrateCode
            // setText below are both skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                // read model.migrateCode
                androidx.lifecycle.MutableLiveData<java.lang.String> modelMigrateCode = null;
                if (model != null) {
                    modelMigrateCode = model.getMigrateCode();
                }
                // Replaces whatever slot 0 observed before, so a LiveData from an earlier model no
                // longer triggers rebinds. Null is registered when the model or the LiveData is
                // missing.
                updateLiveDataRegistration(0, modelMigrateCode);
                if (modelMigrateCode != null) {
                    modelMigrateCodeGetValue = modelMigrateCode.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read model.cardNo
                androidx.lifecycle.MutableLiveData<java.lang.String> modelCardNo = null;
                if (model != null) {
                    modelCardNo = model.getCardNo();
                }
                updateLiveDataRegistration(1, modelCardNo);
                if (modelCardNo != null) {
                    modelCardNoGetValue = modelCardNo.getValue();
                }
            }
        }
        // Uses the same mask as the read block, so setText only runs when modelCardNoGetValue was
        // computed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCardNo, modelCardNoGetValue);
        }
        // Watchers are attached only on a full rebind (0x8). setModel does not reattach them; the
        // inverse listeners read mModel whenever they fire.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCardNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCardNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputMigrateCode, null, null, null, inputMigrateCodeandroidTextAttrChanged);
        }
        // On a full rebind, inputMigrateCode receives its text after its watcher is attached,
        // whereas inputCardNo receives it before. Keep this in mind when reordering these blocks.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMigrateCode, modelMigrateCodeGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.migrateCode
        flag 1 (0x2L): model.cardNo
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
