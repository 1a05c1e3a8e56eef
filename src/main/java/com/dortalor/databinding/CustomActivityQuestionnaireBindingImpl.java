/*
 * Binds a QuestionnaireActivityViewModel to the questionnaire screen. Three LiveData titles drive
 * the title and visibility of three CustomQuestionnaireView widgets, and the explain LiveData is
 * two-way bound to textTitle. Changes set bits in mDirtyFlags: 0x1–0x8 for the four LiveData, 0x10
 * for the model and 0x20 for a full rebind. executeBindings snapshots and clears these bits,
 * re-reads and re-observes only the affected LiveData, and updates the matching views. A watcher
 * installed on a full rebind routes text changes of textTitle back into model.explain through the
 * inverse listener.
 */
package com.dortalor.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomActivityQuestionnaireBindingImpl extends CustomActivityQuestionnaireBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5–10 hold views that have no expression. Slots 0–4 (the root, textTitle and the three
     * questionnaire views) are absent here, and 11 slots are allocated in total.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(jp.co.doramori.R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.nested_scroll, 7);
        sViewsWithIds.put(R.id.button, 8);
        sViewsWithIds.put(R.id.custom_progress, 9);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies textTitle's current text into model.explain; a null model or a null explain
        // LiveData drops the text. Once the watcher is installed, this fires on any change to
        // textTitle's text, including text set by executeBindings itself.
        @Override
        public void onChange() {
            // Inverse of model.explain.getValue()
            //         is model.explain.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textTitle);
            // localize variables for thread safety
            // model.explain != null
            boolean modelExplainJavaLangObjectNull = false;
            // model.explain
            androidx.lifecycle.MutableLiveData<java.lang.String> modelExplain = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.questionnaire.QuestionnaireActivityViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelExplain = model.getExplain();

                modelExplainJavaLangObjectNull = (modelExplain) != (null);
                if (modelExplainJavaLangObjectNull) {




                    modelExplain.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Guard Flags
    private long mDirtyFlags = -1L;

    public CustomActivityQuestionnaireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array (indices 0–10) that the private constructor unpacks
        // by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomActivityQuestionnaireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0–3) used by onFieldChange and
        // updateLiveDataRegistration. questionnaire01–03 come from slots 2–4, and textTitle comes
        // from slot 1.
        super(bindingComponent, root, 4
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.lv.imanara.custom.questionnaire.CustomQuestionnaireView) bindings[2]
            , (com.lv.imanara.custom.questionnaire.CustomQuestionnaireView) bindings[3]
            , (com.lv.imanara.custom.questionnaire.CustomQuestionnaireView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the locating tags on every expression-bound view; setRootTag then attaches this
        // binding to the root. invalidateAll comes last so that the first pass recomputes
        // everything.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionnaire01.setTag(null);
        this.questionnaire02.setTag(null);
        this.questionnaire03.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 alone. 0x20 lies inside every mask in executeBindings (0x3f,
     * 0x31, 0x32, 0x34, 0x38 and 0x20), so the next pass reads all four LiveData, updates every
     * view and installs the watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
     * Only variable id 1 is handled, and it is passed to setModel. Other ids return false without
     * any change, and a wrong type for id 1 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.lv.imanara.custom.questionnaire.QuestionnaireActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lv.imanara.custom.questionnaire.QuestionnaireActivityViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelQuestionTitle03((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelQuestionTitle02((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelQuestionTitle01((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelExplain((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for fieldId 0. The three handlers that follow differ only in the bit they
     * set: 0x2, 0x4 and 0x8.
     */
    private boolean onChangeModelQuestionTitle03(androidx.lifecycle.MutableLiveData<java.lang.String> ModelQuestionTitle03, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelQuestionTitle02(androidx.lifecycle.MutableLiveData<java.lang.String> ModelQuestionTitle02, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelQuestionTitle01(androidx.lifecycle.MutableLiveData<java.lang.String> ModelQuestionTitle01, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelExplain(androidx.lifecycle.MutableLiveData<java.lang.String> ModelExplain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.lv.imanara.custom.questionnaire.QuestionnaireActivityViewModel model = mModel;
        // read model.questionTitle03.getValue()
        java.lang.String modelQuestionTitle03GetValue = null;
        // read TextUtils.isEmpty(model.questionTitle03.getValue()) ? View.GONE : View.VISIBLE
        int modelQuestionTitle03Visibility = 0;
        // read model.questionTitle02.getValue()
        java.lang.String modelQuestionTitle02GetValue = null;
        // read TextUtils.isEmpty(model.questionTitle02.getValue()) ? View.GONE : View.VISIBLE
        int modelQuestionTitle02Visibility = 0;
        // read model.questionTitle01.getValue()
        java.lang.String modelQuestionTitle01GetValue = null;
        // read TextUtils.isEmpty(model.questionTitle01.getValue()) ? View.GONE : View.VISIBLE
        int modelQuestionTitle01Visibility = 0;
        // read model.explain.getValue()
        java.lang.String modelExplainGetValue = null;
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 is questionTitle03, model and full rebind. For example, a
            // questionTitle02-only change gives a snapshot of 0x2: 0x31, 0x34 and 0x38 each AND to
            // 0, so only the questionTitle02 block runs, and later only questionnaire02 is
            // updated.
            if ((dirtyFlags & 0x31L) != 0) {
                // read model.questionTitle03
                androidx.lifecycle.MutableLiveData<java.lang.String> modelQuestionTitle03 = null;
                if (model != null) {
                    modelQuestionTitle03 = model.getQuestionTitle03();
                }
                // Replaces the observer in slot 0, registering null when the model or the LiveData
                // is missing, so an earlier model's title stops triggering rebinds.
                updateLiveDataRegistration(0, modelQuestionTitle03);
                if (modelQuestionTitle03 != null) {
                    modelQuestionTitle03GetValue = modelQuestionTitle03.getValue();
                }
                // TextUtils.isEmpty treats null and zero-length text alike. A missing model, a
                // missing LiveData or an unset value therefore all yield GONE.
                boolean modelQuestionTitle03Empty = TextUtils.isEmpty(modelQuestionTitle03GetValue);
                if (modelQuestionTitle03Empty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // questions without a title are hidden
                modelQuestionTitle03Visibility = (modelQuestionTitle03Empty) ? (View.GONE) : (View.VISIBLE);
            }
            // Same steps as above for questionTitle02, with slot 1 and mask 0x32.
            if ((dirtyFlags & 0x32L) != 0) {
                // read model.questionTitle02
                androidx.lifecycle.MutableLiveData<java.lang.String> modelQuestionTitle02 = null;
                if (model != null) {
                    modelQuestionTitle02 = model.getQuestionTitle02();
                }
                updateLiveDataRegistration(1, modelQuestionTitle02);
                if (modelQuestionTitle02 != null) {
                    modelQuestionTitle02GetValue = modelQuestionTitle02.getValue();
                }
                boolean modelQuestionTitle02Empty = TextUtils.isEmpty(modelQuestionTitle02GetValue);
                if (modelQuestionTitle02Empty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                modelQuestionTitle02Visibility = (modelQuestionTitle02Empty) ? (View.GONE) : (View.VISIBLE);
            }
            // Same steps for questionTitle01, with slot 2 and mask 0x34.
            if ((dirtyFlags & 0x34L) != 0) {
                // read model.questionTitle01
                androidx.lifecycle.MutableLiveData<java.lang.String> modelQuestionTitle01 = null;
                if (model != null) {
                    modelQuestionTitle01 = model.getQuestionTitle01();
                }
                updateLiveDataRegistration(2, modelQuestionTitle01);
                if (modelQuestionTitle01 != null) {
                    modelQuestionTitle01GetValue = modelQuestionTitle01.getValue();
                }
                boolean modelQuestionTitle01Empty = TextUtils.isEmpty(modelQuestionTitle01GetValue);
                if (modelQuestionTitle01Empty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                modelQuestionTitle01Visibility = (modelQuestionTitle01Empty) ? (View.GONE) : (View.VISIBLE);
            }
            // explain only feeds text, so no visibility is computed. Mask 0x38 covers explain,
            // model and full rebind.
            if ((dirtyFlags & 0x38L) != 0) {
                // read model.explain
                androidx.lifecycle.MutableLiveData<java.lang.String> modelExplain = null;
                if (model != null) {
                    modelExplain = model.getExplain();
                }
                updateLiveDataRegistration(3, modelExplain);
                if (modelExplain != null) {
                    modelExplainGetValue = modelExplain.getValue();
                }
            }
        }
        // Each questionnaire view is updated under the same mask as its read block, so the
        // visibility and title locals always come from this pass. The title is passed even when
        // null, and QuestionnaireActivityViewModelKt.title receives it unchanged.
        if ((dirtyFlags & 0x34L) != 0) {
            this.questionnaire01.setVisibility(modelQuestionTitle01Visibility);
            com.lv.imanara.custom.questionnaire.QuestionnaireActivityViewModelKt.title(this.questionnaire01, modelQuestionTitle01GetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.questionnaire02.setVisibility(modelQuestionTitle02Visibility);
            com.lv.imanara.custom.questionnaire.QuestionnaireActivityViewModelKt.title(this.questionnaire02, modelQuestionTitle02GetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.questionnaire03.setVisibility(modelQuestionTitle03Visibility);
            com.lv.imanara.custom.questionnaire.QuestionnaireActivityViewModelKt.title(this.questionnaire03, modelQuestionTitle03GetValue);
        }
        // Once the watcher is in place, this setText can trigger the inverse listener, which
        // writes the text back into model.explain.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, modelExplainGetValue);
        }
        // The watcher is attached only on a full rebind (0x20). setModel does not reattach it, and
        // the listener reads mModel when it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textTitleandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.questionTitle03
        flag 1 (0x2L): model.questionTitle02
        flag 2 (0x4L): model.questionTitle01
        flag 3 (0x8L): model.explain
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): TextUtils.isEmpty(model.questionTitle03.getValue()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(model.questionTitle03.getValue()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(model.questionTitle02.getValue()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(model.questionTitle02.getValue()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): TextUtils.isEmpty(model.questionTitle01.getValue()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(model.questionTitle01.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
