/*
 * Binds the publish-share form to a PublishShareInfoViewModel in both directions. The title,
 * classify name and intro LiveData fill three text views, edits to the title and intro are written
 * back into their LiveData, and a tap on the publish button calls publishInfo. Every change only
 * sets a bit in mDirtyFlags under the lock on this. executeBindings then takes and clears those
 * bits and touches only the views whose bits are set. The text watchers and the click listener are
 * attached only when the 0x10 bit is set, which is after construction or invalidateAll.
 */
package com.zalravio.info.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalravio.info.BR;
import com.zalravio.info.R;
import com.zalravio.info.publish.share.PublishShareInfoViewModel;

/**
 * Implementing the Listener lets mCallback7 route button clicks back here, into
 * _internalCallbackOnClick.
 */
public class ActivityPublishShareBindingImpl extends ActivityPublishShareBinding implements com.zalravio.info.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views have ids but no expressions; each number is the view's slot in the bindings
    // array, so the constructor finds the back button at bindings[6] and the title at bindings[7].
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imgBtn_back, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Kept only so its tag can be cleared in the constructor; nothing is bound to it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  /**
   * Created once in the constructor with source id 1 and attached to btnPublish on each full
   * rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  // Inverse Binding Event Handlers
  private InverseBindingListener edtIntroandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The edit is dropped, not stored, when either the view model or its mIntro is null.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtIntro);
      // localize variables for thread safety
      // viewModel
      PublishShareInfoViewModel viewModel = mViewModel;
      // viewModel.mIntro
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMIntro = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.mIntro != null
      boolean viewModelMIntroJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {



        viewModelMIntro = viewModel.mIntro;

        viewModelMIntroJavaLangObjectNull = (viewModelMIntro) != (null);
        if (viewModelMIntroJavaLangObjectNull) {




          // Writing back makes the observed mIntro report a change, which sets bit 0x4 and
          // schedules a rebind of edtIntro with this same text.
          viewModelMIntro.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener edtTitleandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The edit is dropped, not stored, when either the view model or its mTitle is null.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTitle);
      // localize variables for thread safety
      // viewModel.mTitle
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitle = null;
      // viewModel
      PublishShareInfoViewModel viewModel = mViewModel;
      // viewModel.mTitle != null
      boolean viewModelMTitleJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {



        viewModelMTitle = viewModel.mTitle;

        viewModelMTitleJavaLangObjectNull = (viewModelMTitle) != (null);
        if (viewModelMTitleJavaLangObjectNull) {




          viewModelMTitle.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  public ActivityPublishShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 8 views from the tree under root: slots 0 to 5 come from the layout's
    // binding tags, and slots 6 and 7 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityPublishShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed local fields (title, classify name and intro), matching ids 0 to
    // 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[1]
        , (android.widget.EditText) bindings[4]
        , (com.zalravio.common.widget.FilterEmojiEditText) bindings[3]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tags that mapBindings used to find these views.
    this.btnPublish.setTag(null);
    this.edtIntro.setTag(null);
    this.edtTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.tvClassify.setTag(null);
    // Ties this binding to root, so a later binding lookup on that view finds this instance.
    setRootTag(root);
    // listeners
    mCallback7 = new com.zalravio.info.generated.callback.OnClickListener(this, 1);
    // Runs last, once every field is set, so the first executeBindings attaches the listeners and
    // reads all three LiveData.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing loses no work, because 0x10 is part of every mask that
      // executeBindings tests.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // There are no included child bindings, so the dirty bits alone decide the answer.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false, so the caller can tell
    // that it was ignored.
    if (BR.viewModel == variableId) {
      setViewModel((PublishShareInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PublishShareInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in the masks 0x19, 0x1a and 0x1c, so each LiveData is fetched again from the
      // new view model and its observer moved over.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Schedules executeBindings; it does not run it here.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration: 0 for title, 1 for classify
    // name, 2 for intro.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelMClassifyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelMIntro((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTitle, int fieldId) {
    // LiveData changes arrive as BR._all; any other field id returns false and requests no rebind.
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change that lands mid-bind sets fresh
    // bits and gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMTitleGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitle = null;
    java.lang.String viewModelMClassifyNameGet = null;
    PublishShareInfoViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMClassifyName = null;
    java.lang.String viewModelMIntroGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMIntro = null;

    // 0x1f covers all five bits, so the reads below are skipped when nothing is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 is title 0x1 plus view model 0x8 plus full 0x10. If only the intro changed, the
        // flags are 0x4: 0x4 & 0x19 is 0, so the title is skipped, while 0x4 & 0x1c is 4, so the
        // intro is refreshed.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.mTitle
                viewModelMTitle = viewModel.mTitle;
            }
            // Runs even when the LiveData is null, so the observer on a previous view model's
            // mTitle is dropped.
            updateLiveDataRegistration(0, viewModelMTitle);
            if (viewModelMTitle != null) {
                // read viewModel.mTitle.getValue()
                viewModelMTitleGet = viewModelMTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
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
        if ((dirtyFlags & 0x1cL) != 0) {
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
    }
    // Listeners need no reattaching when only the view model changes, because they read mViewModel
    // when each event happens.
    if ((dirtyFlags & 0x10L) != 0) {

      this.btnPublish.setOnClickListener(mCallback7);
      // The watcher calls edtIntroandroidTextAttrChanged on each text change, which pushes the
      // text into mIntro.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtIntro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtIntroandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTitleandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIntro, viewModelMIntroGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTitle, viewModelMTitleGet);
    }
    // tvClassify is one-way: it has no watcher, so only mClassifyName changes its text.
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassify, viewModelMClassifyNameGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    PublishShareInfoViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // With no view model set, a tap does nothing; sourceId is not checked because this is the only
    // callback.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.publishInfo();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.mTitle
        flag 1 (0x2L): viewModel.mClassifyName
        flag 2 (0x4L): viewModel.mIntro
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
