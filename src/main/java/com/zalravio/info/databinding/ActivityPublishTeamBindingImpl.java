/*
 * Binds a PublishTeamInfoViewModel to the publish-team layout through a bit set, mDirtyFlags.
 * setViewModel, invalidateAll and the LiveData observers each set bits, and executeBindings takes
 * and clears them, then re-reads and re-displays only the values whose bits are set. Text typed
 * into the title and intro fields goes back through the two inverse listeners into the matching
 * LiveData. That write fires the observer, which marks the field dirty again. Button taps pass
 * through a generated click listener into _internalCallbackOnClick.
 */
package com.zalravio.info.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalravio.info.BR;
import com.zalravio.info.R;
import com.zalravio.info.publish.team.PublishTeamInfoViewModel;

/**
 * Keeps the view model's title and intro (two-way), classify name and limit area (display-only) in
 * step with the views; the publish button calls publishInfo.
 */
public class ActivityPublishTeamBindingImpl extends ActivityPublishTeamBinding implements com.zalravio.info.generated.callback.OnClickListener.Listener {

  /**
   * No included layouts, so mapBindings gets null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These two views have ids but no expressions; their slots 7 and 8 match bindings[7] and
    // bindings[8] in the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imgBtn_back, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  // Inverse Binding Event Handlers
  private InverseBindingListener edtIntroandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the field's current text as a String.
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtIntro);
      // localize variables for thread safety
      // viewModel
      PublishTeamInfoViewModel viewModel = mViewModel;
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

          viewModelMIntro.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same as the intro listener, but for edtTitle and viewModel.mTitle.
   */
  private InverseBindingListener edtTitleandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTitle);
      // localize variables for thread safety
      // viewModel.mTitle
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitle = null;
      // viewModel
      PublishTeamInfoViewModel viewModel = mViewModel;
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

  public ActivityPublishTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the number of view slots: 0 to 6 are views tagged by the layout, 7 and 8 are the
    // id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityPublishTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the count of observed LiveData fields, local ids 0 to 3; the casts must follow the slot
    // order of the layout.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[1]
        , (android.widget.EditText) bindings[4]
        , (com.zalravio.common.widget.FilterEmojiEditText) bindings[3]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    // Clears the tags that mapBindings used to find each view.
    this.btnPublish.setTag(null);
    this.edtIntro.setTag(null);
    this.edtTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.tvClassify.setTag(null);
    this.tvLimitArea.setTag(null);
    // Stores this binding on the root view so it can be found from it later.
    setRootTag(root);
    // listeners
    mCallback4 = new com.zalravio.info.generated.callback.OnClickListener(this, 1);
    // Sets flag 0x20 so the first pass reads all four values and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs; 0x20 is in every group mask, so all four values are refreshed.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending as long as any dirty bit is still set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // viewModel is the only variable; any other id returns false to tell the caller it was not
    // taken.
    if (BR.viewModel == variableId) {
      setViewModel((PublishTeamInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PublishTeamInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in each group mask (0x31, 0x32, 0x34, 0x38), so all four LiveData are re-read and
      // re-observed; 0x20 is not set, so listeners are not attached again.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration: 0 title, 1 classify name, 2
    // intro, 3 limit area; true asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelMClassifyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelMIntro((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelMLimitArea((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTitle, int fieldId) {
    // LiveData changes arrive with BR._all; only that marks the title dirty (bit 0x1).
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
  private boolean onChangeViewModelMLimitArea(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMLimitArea, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flags under the lock, so a change during this pass sets fresh bits for
    // the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMTitleGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitle = null;
    java.lang.String viewModelMClassifyNameGet = null;
    PublishTeamInfoViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMClassifyName = null;
    java.lang.String viewModelMIntroGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMIntro = null;
    java.lang.String viewModelMLimitAreaGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMLimitArea = null;

    // 0x3f covers all six flags.
    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x31 = title 0x1 | view model 0x10 | full refresh 0x20. A typed title sets only 0x1: 0x1
        // & 0x31 is nonzero, but 0x1 & 0x32 is zero, so only the title is re-read.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.mTitle
                viewModelMTitle = viewModel.mTitle;
            }
            // Moves the observer for slot 0 onto this LiveData, or drops it when null, so later
            // changes to the title set bit 0x1.
            updateLiveDataRegistration(0, viewModelMTitle);
            // With no view model or no LiveData the value stays null and the view is given null
            // text.
            if (viewModelMTitle != null) {
                // read viewModel.mTitle.getValue()
                viewModelMTitleGet = viewModelMTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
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
        if ((dirtyFlags & 0x34L) != 0) {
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
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.mLimitArea
                viewModelMLimitArea = viewModel.mLimitArea;
            }
            updateLiveDataRegistration(3, viewModelMLimitArea);
            if (viewModelMLimitArea != null) {
                // read viewModel.mLimitArea.getValue()
                viewModelMLimitAreaGet = viewModelMLimitArea.getValue();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x20L) != 0) {
      // api target 1

      this.btnPublish.setOnClickListener(mCallback4);
      // Text watchers are attached only on the 0x20 pass; they call the inverse listeners after
      // each text change.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtIntro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtIntroandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTitleandroidTextAttrChanged);
    }
    // Each view is written only when its group bit is set, using the value read above.
    if ((dirtyFlags & 0x34L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIntro, viewModelMIntroGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTitle, viewModelMTitleGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassify, viewModelMClassifyNameGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitArea, viewModelMLimitAreaGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    PublishTeamInfoViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Taps do nothing while no view model is set.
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
        flag 3 (0x8L): viewModel.mLimitArea
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
