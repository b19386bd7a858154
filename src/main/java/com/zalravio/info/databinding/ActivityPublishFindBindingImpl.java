/*
 * Binds the publish-find screen to a PublishFindViewModel in both directions. Five LiveData fields
 * (mTitle, mClassifyName, mIntro, mReward and mEnableReward) drive edtTitle, tvClassify, edtIntro,
 * edtReward and checkReward, and four inverse listeners write edits and checkbox toggles back into
 * those fields. A change never touches views directly: it ORs a bit into mDirtyFlags and requests
 * a rebind, and executeBindings later claims the bits and updates only matching views. Bits 0x1 to
 * 0x10 follow the field order above, 0x20 marks a new view model and 0x40 a full refresh that also
 * installs the listeners.
 */
package com.zalravio.info.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalravio.info.BR;
import com.zalravio.info.R;

/**
 * Implements the click-callback Listener so that clicks on btnPublish, routed through mCallback5,
 * arrive in _internalCallbackOnClick.
 */
public class ActivityPublishFindBindingImpl extends ActivityPublishFindBinding implements com.zalravio.info.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 and 9 hold the back button and title, found by id because they carry no
        // bindings; slots 0 to 7 are the bound views and layouts.
        sViewsWithIds.put(R.id.imgBtn_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPublishFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 10-slot array (indices 0 to 9), which the private constructor
        // casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPublishFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match localFieldId 0 to 4 in onFieldChange and the indices passed to
        // updateLiveDataRegistration.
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
        // Clears the tag that mapBindings used to locate each bound view.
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
        mCallback5 = new com.zalravio.info.generated.callback.OnClickListener(this, 1);
        // This must run last: it drops the all-ones start value to bit 0x40 and schedules the
        // first pass, which installs every listener and reads all five fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits in each value mask (0x61, 0x62, 0x64, 0x68 and 0x70) and alone gates
                // listener setup, so this single bit yields a complete rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x40 the constructor leaves until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; other ids return false so the caller knows this layout
        // does not declare them.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalravio.info.publish.find.PublishFindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalravio.info.publish.find.PublishFindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in each value mask but is not 0x40, so swapping the view model re-reads and
            // re-registers all five LiveData fields without reinstalling listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers equal the registration indices used in executeBindings: 0 title, 1 classify
        // name, 2 intro, 3 reward, 4 enable-reward. A true result lets the base class schedule a
        // rebind.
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
    private boolean onChangeViewModelMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTitle, int fieldId) {
        // Only BR._all marks a field dirty here and in the four handlers below; any other fieldId
        // returns false and causes no rebind.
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
                    // Bit 0x10 drives two views at once, the checkbox state and edtReward's
                    // enabled flag.
                    mDirtyFlags |= 0x10L;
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
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for a later pass instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTitleGet = null;
        com.zalravio.info.publish.find.PublishFindViewModel viewModel = mViewModel;
        java.lang.String viewModelMRewardGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMClassifyName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMIntro = null;
        java.lang.String viewModelMIntroGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitle = null;
        java.lang.String viewModelMClassifyNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMReward = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMEnableReward = null;
        boolean viewModelMEnableRewardGetValueUnbox = false;

        // 0x7f is the union of all seven bits; this outer check skips every read when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40|0x20|0x1. Example: typing in edtReward updates mReward, onFieldChange
            // ORs 0x8, and 0x8 & 0x61 is 0, so only the 0x68 block and edtReward's setText run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTitle
                        viewModelMTitle = viewModel.mTitle;
                    }
                    // Registration runs even for a null reference, detaching the observer from a
                    // previous view model's LiveData; the title then stays null.
                    updateLiveDataRegistration(0, viewModelMTitle);


                    if (viewModelMTitle != null) {
                        // read viewModel.mTitle.getValue()
                        viewModelMTitleGet = viewModelMTitle.getValue();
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
                        viewModelMClassifyNameGet = viewModelMClassifyName.getValue();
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
                        viewModelMIntroGet = viewModelMIntro.getValue();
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
                        viewModelMRewardGet = viewModelMReward.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEnableReward
                        viewModelMEnableReward = viewModel.mEnableReward;
                    }
                    updateLiveDataRegistration(4, viewModelMEnableReward);


                    if (viewModelMEnableReward != null) {
                        // read viewModel.mEnableReward.getValue()
                        viewModelMEnableRewardGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMEnableReward.getValue());
                    }
            }
        }
        // All listeners are installed only on a full refresh, never on ordinary value changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnPublish.setOnClickListener(mCallback5);
            // setListeners installs an OnCheckedChangeListener that forwards each toggle to
            // checkRewardandroidCheckedAttrChanged; the null argument means no extra
            // checked-change callback is chained.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkReward, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkRewardandroidCheckedAttrChanged);
            // Each EditText gets a watcher whose only active callback is its inverse listener,
            // which pushes the edited text into the matching LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtIntro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtIntroandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtReward, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtRewardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // CompoundButtonBindingAdapter.setChecked only changes the checkbox when the state
            // differs, so a toggle echoed back from mEnableReward does not fire the listener
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkReward, viewModelMEnableRewardGetValueUnbox);
            // edtReward is editable only while the reward flag is true; a null or false value
            // disables it.
            this.edtReward.setEnabled(viewModelMEnableRewardGetValueUnbox);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText skips unchanged text, so the user's own typing echoed
            // back from the LiveData does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIntro, viewModelMIntroGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtReward, viewModelMRewardGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTitle, viewModelMTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassify, viewModelMClassifyNameGet);
        }
    }
    /**
     * sourceId is not checked because 1 is the only callback id this class creates; with no view
     * model set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.zalravio.info.publish.find.PublishFindViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.publishInfo();
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkRewardandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse path for the checkbox: the current checked state is written into mEnableReward,
        // whose change then sets bit 0x10 and rebinds both checkReward and edtReward's enabled
        // flag.
        @Override
        public void onChange() {
            boolean callbackArg_0 = checkReward.isChecked();
            // viewModel.mEnableReward
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMEnableReward = null;
            // viewModel
            com.zalravio.info.publish.find.PublishFindViewModel viewModel = mViewModel;
            // viewModel.mEnableReward != null
            boolean viewModelMEnableRewardJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEnableReward = viewModel.mEnableReward;

                viewModelMEnableRewardJavaLangObjectNull = (viewModelMEnableReward) != (null);
                if (viewModelMEnableRewardJavaLangObjectNull) {




                    viewModelMEnableReward.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reverse path for edtIntro: edited text goes into mIntro, which then sets bit 0x4; a null
     * view model or null mIntro drops the edit.
     */
    private androidx.databinding.InverseBindingListener edtIntroandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtIntro);
            // viewModel.mIntro != null
            boolean viewModelMIntroJavaLangObjectNull = false;
            // viewModel
            com.zalravio.info.publish.find.PublishFindViewModel viewModel = mViewModel;
            // viewModel.mIntro
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMIntro = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMIntro = viewModel.mIntro;

                viewModelMIntroJavaLangObjectNull = (viewModelMIntro) != (null);
                if (viewModelMIntroJavaLangObjectNull) {




                    viewModelMIntro.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reverse path for edtReward: mReward receives the raw text, with an empty string when the
     * field is cleared, and no conversion to a number happens here.
     */
    private androidx.databinding.InverseBindingListener edtRewardandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtReward);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mReward != null
            boolean viewModelMRewardJavaLangObjectNull = false;
            // viewModel
            com.zalravio.info.publish.find.PublishFindViewModel viewModel = mViewModel;
            // viewModel.mReward
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMReward = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMReward = viewModel.mReward;

                viewModelMRewardJavaLangObjectNull = (viewModelMReward) != (null);
                if (viewModelMRewardJavaLangObjectNull) {




                    viewModelMReward.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reverse path for edtTitle: the text read from the FilterEmojiEditText goes into mTitle and
     * then sets bit 0x1; with no view model or no mTitle, the edit is not stored.
     */
    private androidx.databinding.InverseBindingListener edtTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTitle);
            // viewModel
            com.zalravio.info.publish.find.PublishFindViewModel viewModel = mViewModel;
            // viewModel.mTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mTitle != null
            boolean viewModelMTitleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMTitle = viewModel.mTitle;

                viewModelMTitleJavaLangObjectNull = (viewModelMTitle) != (null);
                if (viewModelMTitleJavaLangObjectNull) {




                    viewModelMTitle.setValue(callbackArg_0);
                }
            }
        }
    };
}
