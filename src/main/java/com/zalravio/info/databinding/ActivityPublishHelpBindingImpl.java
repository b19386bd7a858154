/*
 * Keeps the publish-help form and its PublishHelpViewModel in step in both directions. From model
 * to view, each of five MutableLiveData fields is observed in its own slot: a change sets one bit
 * in mDirtyFlags, and requestRebind later runs executeBindings, which reads only the values whose
 * masks match and pushes them into the views. From view to model, four InverseBindingListener
 * objects, installed only on a full bind, copy checkbox state and edited text back into the
 * matching LiveData. A publish-button click goes through mCallback1 to _internalCallbackOnClick,
 * which calls publishInfo. Outside its initializer, mDirtyFlags is read and written only while
 * holding the lock on this object.
 */
package com.zalravio.info.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalravio.info.BR;
import com.zalravio.info.R;

/**
 * Implementing the Listener interface lets mCallback1 deliver the publish button's clicks to
 * _internalCallbackOnClick.
 */
public class ActivityPublishHelpBindingImpl extends ActivityPublishHelpBinding implements com.zalravio.info.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the back button and title ids to array slots 8 and 9; these views have no bound
     * expressions and are found by id, which is why their tags are not cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBtn_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }
    /**
     * The root and the inner LinearLayout (slots 0 and 2) have no public field, so they are kept
     * privately.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The click listener for the publish button, created with id 1 in the constructor and attached
     * only on a full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings fills a 10-slot array, indices 0 to 9, from the root; the private constructor
     * then picks each view out by index.
     */
    public ActivityPublishHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPublishHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one for each LiveData registered in
        // executeBindings (slots 0 to 4).
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (com.zalravio.common.widget.FilterEmojiEditText) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags used to locate the bound views once they have been mapped.
        this.btnPublish.setTag(null);
        this.checkReward.setTag(null);
        this.edtIntro.setTag(null);
        this.edtReward.setTag(null);
        this.edtTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvClassify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalravio.info.generated.callback.OnClickListener(this, 1);
        // Replaces the initializer's all-ones value with exactly 0x40 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 still refreshes everything, because 0x40 is part of every mask
                // in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) and is the only bit that
                // installs the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to clear it.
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
     * Only the viewModel id is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalravio.info.publish.help.PublishHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalravio.info.publish.help.PublishHelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five LiveData masks but is not 0x40, so a new model makes every
            // LiveData be re-read and re-registered without reinstalling the listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration, so 0 is mTitle up to 4
     * for mEnableReward; the return value tells the superclass whether a rebind is needed, and
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMClassifyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMIntro((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMReward((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMEnableReward((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the title bit only when fieldId equals BR._all, and otherwise returns false; the four
     * handlers below follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMClassifyName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMClassifyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIntro(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMIntro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMReward(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMReward, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEnableReward(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMEnableReward, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below runs when its mask overlaps the snapshot. Example: an edit that changes
     * only mIntro sets 0x4; 0x4 & 0x64 is non-zero while 0x61, 0x62, 0x68 and 0x70 give zero, so
     * only mIntro is re-read and only edtIntro's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTitleGetValue = null;
        java.lang.String viewModelMClassifyNameGetValue = null;
        java.lang.String viewModelMIntroGetValue = null;
        java.lang.String viewModelMRewardGetValue = null;
        boolean viewModelMEnableRewardGetValue = false;
        // Copied once, so the whole pass works on a single model reference.
        com.zalravio.info.publish.help.PublishHelpViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMClassifyName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMIntro = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMEnableReward = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMReward = null;

        // 0x7f covers bits 0 to 6; if none is set, no LiveData is read and all values keep their
        // null or false defaults.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the title bit 0x1 plus the model bit 0x20 plus the full-bind bit 0x40; the
            // other four blocks pair their own bit with the same two.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTitle
                        viewModelMTitle = viewModel.mTitle;
                    }
                    // Runs even when viewModelMTitle is null, so slot 0 follows the current
                    // LiveData and drops any observer left on the previous model's LiveData.
                    updateLiveDataRegistration(0, viewModelMTitle);


                    // A null model or null LiveData leaves viewModelMTitleGetValue null.
                    if (viewModelMTitle != null) {
                        // read viewModel.mTitle.getValue()
                        viewModelMTitleGetValue = viewModelMTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mClassifyName
                        viewModelMClassifyName = viewModel.mClassifyName;
                    }
                    updateLiveDataRegistration(1, viewModelMClassifyName);


                    if (viewModelMClassifyName != null) {
                        // read viewModel.mClassifyName.getValue()
                        viewModelMClassifyNameGetValue = viewModelMClassifyName.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIntro
                        viewModelMIntro = viewModel.mIntro;
                    }
                    updateLiveDataRegistration(2, viewModelMIntro);


                    if (viewModelMIntro != null) {
                        // read viewModel.mIntro.getValue()
                        viewModelMIntroGetValue = viewModelMIntro.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mReward
                        viewModelMReward = viewModel.mReward;
                    }
                    updateLiveDataRegistration(3, viewModelMReward);


                    if (viewModelMReward != null) {
                        // read viewModel.mReward.getValue()
                        viewModelMRewardGetValue = viewModelMReward.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEnableReward
                        viewModelMEnableReward = viewModel.mEnableReward;
                    }
                    updateLiveDataRegistration(4, viewModelMEnableReward);


                    if (viewModelMEnableReward != null) {
                        // read viewModel.mEnableReward.getValue(), null reads as false
                        viewModelMEnableRewardGetValue = ViewDataBinding.safeUnbox(viewModelMEnableReward.getValue());
                    }
            }
        }
        // Only a full bind installs the listeners. A later setViewModel does not reinstall them,
        // but each listener reads mViewModel when it fires, so it still writes to the current
        // model.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnPublish.setOnClickListener(mCallback1);
            // Each adapter call pairs a view with its inverse listener, so checkbox toggles and
            // text edits flow back into the matching LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkReward, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkRewardandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtIntro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtIntroandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtReward, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtRewardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTitleandroidTextAttrChanged);
        }
        // One value drives two views: a false or null mEnableReward leaves checkReward unchecked
        // and edtReward disabled.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkReward, viewModelMEnableRewardGetValue);
            this.edtReward.setEnabled(viewModelMEnableRewardGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIntro, viewModelMIntroGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtReward, viewModelMRewardGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Text typed into edtTitle is written to mTitle by edtTitleandroidTextAttrChanged; if
            // slot 0 is observing it, the change sets 0x1 and the text comes back through this
            // call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTitle, viewModelMTitleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassify, viewModelMClassifyNameGetValue);
        }
    }

    /**
     * sourceId is not checked; mCallback1 is the only callback created here, so every call comes
     * from the publish button. If no model is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // viewModel
        com.zalravio.info.publish.help.PublishHelpViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.publishInfo();
        }
    }

    /**
     * Copies the checkbox state into mEnableReward. If the model or that LiveData is null, the
     * toggle is not stored. If slot 4 is observing it, the stored value sets 0x10 and the next
     * bind also enables or disables edtReward.
     */
    private androidx.databinding.InverseBindingListener checkRewardandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEnableReward.getValue()
            boolean callbackArg0 = checkReward.isChecked();
            // is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mEnableReward
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMEnableReward = null;
            // viewModel
            com.zalravio.info.publish.help.PublishHelpViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMEnableReward = viewModel.mEnableReward;

                boolean viewModelMEnableRewardJavaLangObjectNull = false;



                viewModelMEnableRewardJavaLangObjectNull = (viewModelMEnableReward) != (null);
                if (viewModelMEnableRewardJavaLangObjectNull) {



                    viewModelMEnableReward.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Copies edtIntro's current text into mIntro under the same two null checks, so input is
     * dropped while no model or LiveData exists.
     */
    private androidx.databinding.InverseBindingListener edtIntroandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mIntro.getValue()
            // is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // text to store in viewModel.mIntro
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtIntro);
            // viewModel.mIntro
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMIntro = null;
            // viewModel
            com.zalravio.info.publish.help.PublishHelpViewModel viewModel = mViewModel;
            // viewModel.mIntro != null
            boolean viewModelMIntroJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMIntro = viewModel.mIntro;

                viewModelMIntroJavaLangObjectNull = (viewModelMIntro) != (null);
                if (viewModelMIntroJavaLangObjectNull) {




                    viewModelMIntro.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same pattern for edtReward and mReward, whose change maps to bit 0x8.
     */
    private androidx.databinding.InverseBindingListener edtRewardandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mReward.getValue()
            // is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mReward != null
            boolean viewModelMRewardJavaLangObjectNull = false;
            // viewModel
            com.zalravio.info.publish.help.PublishHelpViewModel viewModel = mViewModel;
            // viewModel.mReward
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMReward = null;
            // text to store in viewModel.mReward
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtReward);


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMReward = viewModel.mReward;

                viewModelMRewardJavaLangObjectNull = (viewModelMReward) != (null);
                if (viewModelMRewardJavaLangObjectNull) {




                    viewModelMReward.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same pattern for edtTitle and mTitle, whose change maps to bit 0x1.
     */
    private androidx.databinding.InverseBindingListener edtTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mTitle.getValue()
            // is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // text to store in viewModel.mTitle
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTitle);
            // viewModel.mTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitle = null;
            // viewModel
            com.zalravio.info.publish.help.PublishHelpViewModel viewModel = mViewModel;
            // viewModel.mTitle != null
            boolean viewModelMTitleJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMTitle = viewModel.mTitle;

                viewModelMTitleJavaLangObjectNull = (viewModelMTitle) != (null);
                if (viewModelMTitleJavaLangObjectNull) {




                    viewModelMTitle.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTitle
        flag 1 (0x2L): viewModel.mClassifyName
        flag 2 (0x4L): viewModel.mIntro
        flag 3 (0x8L): viewModel.mReward
        flag 4 (0x10L): viewModel.mEnableReward
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
