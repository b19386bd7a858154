/*
 * Binds the publish-circle screen's views to a PublishCircleInfoViewModel. Text from its
 * mClassifyName and mIntro LiveData fills tvClassify and edtIntro, edits in edtIntro flow back
 * into mIntro, and a click on btnPublish calls publishInfo. Each change source (setViewModel, a
 * LiveData update arriving through onFieldChange, or invalidateAll) only ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later claims and clears those bits and
 * updates only the views whose masks match: 0x1 is the classify name, 0x2 the intro, 0x4 a new
 * view model and 0x8 a full refresh.
 */
package com.zalravio.info.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalravio.info.BR;
import com.zalravio.info.R;

/**
 * Implements the click-callback Listener so that clicks on btnPublish, routed through mCallback9,
 * arrive in _internalCallbackOnClick.
 */
public class ActivityPublishCircleBindingImpl extends ActivityPublishCircleBinding implements com.zalravio.info.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 5 and 6 of the bindings array for the back button and title, which
        // carry no binding expressions and so are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBtn_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPublishCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array (indices 0 to 6) with the layout's views, and the
        // private constructor casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPublishCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching localFieldId 0 and 1 in
        // onFieldChange and the indices passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.btnPublish.setTag(null);
        this.edtIntro.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvClassify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.zalravio.info.generated.callback.OnClickListener(this, 1);
        // The constructor must end here: this replaces the all-ones start value with bit 0x8 and
        // schedules the first pass, which installs the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both value masks 0xd and 0xe and alone gates listener setup,
                // so one pass after this rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 the constructor leaves until the
            // first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false so the caller knows this layout
        // does not declare that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalravio.info.publish.circle.PublishCircleInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalravio.info.publish.circle.PublishCircleInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData fields without reinstalling the listeners that 0x8 gates.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, 0 for mClassifyName and 1
        // for mIntro; a true result lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMClassifyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMIntro((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMClassifyName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMClassifyName, int fieldId) {
        // Only BR._all marks the field dirty; any other fieldId returns false and no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIntro(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMIntro, int fieldId) {
        if (fieldId == BR._all) {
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
            // Flags are copied and cleared under the lock, so a change that lands while views are
            // being updated sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMClassifyNameGet = null;
        com.zalravio.info.publish.circle.PublishCircleInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelMIntroGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMClassifyName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMIntro = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1: a full refresh, a new view model or a classify-name change.
            // Example: an mIntro update sets only 0x2, and 0x2 & 0xd is 0, so this block is
            // skipped while the 0xe block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mClassifyName
                        viewModelMClassifyName = viewModel.mClassifyName;
                    }
                    // Registration runs even with a null reference, which detaches the observer
                    // from a previous view model's LiveData; the text then stays null.
                    updateLiveDataRegistration(0, viewModelMClassifyName);


                    if (viewModelMClassifyName != null) {
                        // read viewModel.mClassifyName.getValue()
                        viewModelMClassifyNameGet = viewModelMClassifyName.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIntro
                        viewModelMIntro = viewModel.mIntro;
                    }
                    updateLiveDataRegistration(1, viewModelMIntro);


                    if (viewModelMIntro != null) {
                        // read viewModel.mIntro.getValue()
                        viewModelMIntroGet = viewModelMIntro.getValue();
                    }
            }
        }
        // The click listener and text watcher are installed only on a full refresh, not on each
        // value change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnPublish.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtIntro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtIntroandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // the user's own typing echoed back from mIntro does not reset the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIntro, viewModelMIntroGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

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
        com.zalravio.info.publish.circle.PublishCircleInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.publishInfo();
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtIntroandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse half of the two-way binding: the watcher installed in executeBindings calls this
        // after an edit, and the text is written to mIntro, whose change then sets bit 0x2 through
        // onFieldChange. If the view model or mIntro is null, the edit is not stored.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtIntro);
            // viewModel
            com.zalravio.info.publish.circle.PublishCircleInfoViewModel viewModel = mViewModel;
            // viewModel.mIntro != null
            boolean viewModelMIntroJavaLangObjectNull = false;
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
}
