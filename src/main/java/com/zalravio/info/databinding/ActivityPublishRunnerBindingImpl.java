/*
 * Keeps the runner publish form and a PublishRunnerViewModel in two-way sync. Eight
 * MutableLiveData fields of the model are observed in slots 0 to 7. A change in any of them sets
 * its bit in mDirtyFlags, which is guarded by synchronized(this); executeBindings later clears the
 * flags, re-reads only the affected values and pushes them into the views. In the other direction,
 * six edit fields carry inverse listeners that write typed text back into the matching LiveData,
 * while tvClassify and tvGender only display. A click on the publish button reaches
 * _internalCallbackOnClick, which calls publishInfo on the model.
 */
package com.zalravio.info.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.info.BR;
import com.zalravio.info.R;
import com.zalravio.info.publish.runner.PublishRunnerViewModel;

/**
 * Implementing the Listener interface lets the click wrapper in mCallback10 route back to
 * _internalCallbackOnClick with its source id.
 */
public class ActivityPublishRunnerBindingImpl extends ActivityPublishRunnerBinding implements com.zalravio.info.generated.callback.OnClickListener.Listener {

  /**
   * There are no included layouts, so mapBindings only has to resolve tagged views and the two ids
   * below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have an id but no bound expression are placed in fixed slots: imgBtn_back goes to
    // bindings[11] and tv_title to bindings[12]. This is why the constructor reads those two
    // indices and never clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgBtn_back, 11);
    sViewsWithIds.put(R.id.tv_title, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Kept only so its tag can be cleared in the constructor; executeBindings binds nothing to it or
   * to mboundView0.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback10;
  // Inverse Binding Event Handlers
  private InverseBindingListener edtEndandroidTextAttrChanged = new InverseBindingListener() {
    // Called by the text watcher that the 0x200 pass of executeBindings installs on edtEnd, once
    // after each text change.
    @Override
    public void onChange() {
      // write the edited text back to viewModel.mEndAddress
      String text = TextViewBindingAdapter.getTextString(edtEnd);
      // mViewModel is read once into a local so that both null checks and the write use the same
      // model. With no model, or with a null LiveData, the edit is silently dropped.
      PublishRunnerViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelMEndAddress = viewModel.mEndAddress;
        if (viewModelMEndAddress != null) {
          // setValue reaches this binding's own observer in slot 3, which sets flag 0x8 and
          // schedules a rebind of edtEnd with the same text.
          viewModelMEndAddress.setValue(text);
        }
      }
    }
  };
  private InverseBindingListener edtExceptTimeandroidTextAttrChanged = new InverseBindingListener() {
    // Same write-back for edtExceptTime; the target LiveData is observed in slot 2 and flag 0x4.
    @Override
    public void onChange() {
      // write the edited text back to viewModel.mExceptTime
      String text = TextViewBindingAdapter.getTextString(edtExceptTime);
      PublishRunnerViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelMExceptTime = viewModel.mExceptTime;
        if (viewModelMExceptTime != null) {
          viewModelMExceptTime.setValue(text);
        }
      }
    }
  };
  /**
   * Same write-back for edtIntro; the target LiveData is observed in slot 4 and flag 0x10.
   */
  private InverseBindingListener edtIntroandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write the edited text back to viewModel.mIntro
      String text = TextViewBindingAdapter.getTextString(edtIntro);
      PublishRunnerViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelMIntro = viewModel.mIntro;
        if (viewModelMIntro != null) {
          viewModelMIntro.setValue(text);
        }
      }
    }
  };
  /**
   * Same write-back for edtReward; the target LiveData is observed in slot 7 and flag 0x80.
   */
  private InverseBindingListener edtRewardandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write the edited text back to viewModel.mReward
      String text = TextViewBindingAdapter.getTextString(edtReward);
      PublishRunnerViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelMReward = viewModel.mReward;
        if (viewModelMReward != null) {
          viewModelMReward.setValue(text);
        }
      }
    }
  };
  /**
   * Same write-back for edtStart; the target LiveData is observed in slot 6 and flag 0x40.
   */
  private InverseBindingListener edtStartandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write the edited text back to viewModel.mStartAddress
      String text = TextViewBindingAdapter.getTextString(edtStart);
      PublishRunnerViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelMStartAddress = viewModel.mStartAddress;
        if (viewModelMStartAddress != null) {
          viewModelMStartAddress.setValue(text);
        }
      }
    }
  };
  /**
   * Same write-back for edtTitle; the target LiveData is observed in slot 0 and flag 0x1.
   */
  private InverseBindingListener edtTitleandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write the edited text back to viewModel.mTitle
      String text = TextViewBindingAdapter.getTextString(edtTitle);
      PublishRunnerViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelMTitle = viewModel.mTitle;
        if (viewModelMTitle != null) {
          viewModelMTitle.setValue(text);
        }
      }
    }
  };

  /**
   * mapBindings walks root and fills a 13-slot array, indices 0 to 12, with the tagged views and
   * the two views found by id. The private constructor then unpacks that array by index.
   */
  public ActivityPublishRunnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityPublishRunnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 is the number of observed LiveData slots and matches cases 0 to 7 in onFieldChange. The
    // indices here must agree with the slots mapBindings assigned, for example bindings[1] for the
    // publish button and bindings[3] for the title field.
    super(bindingComponent, root, 8
        , (android.widget.Button) bindings[1]
        , (com.zalravio.common.widget.FilterEmojiEditText) bindings[7]
        , (com.zalravio.common.widget.FilterEmojiEditText) bindings[9]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[10]
        , (com.zalravio.common.widget.FilterEmojiEditText) bindings[6]
        , (com.zalravio.common.widget.FilterEmojiEditText) bindings[3]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        );
    // Binding tags are cleared once the views are mapped; imgBtnBack and tvTitle, resolved by id,
    // are left as they are.
    this.btnPublish.setTag(null);
    this.edtEnd.setTag(null);
    this.edtExceptTime.setTag(null);
    this.edtIntro.setTag(null);
    this.edtReward.setTag(null);
    this.edtStart.setTag(null);
    this.edtTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.tvClassify.setTag(null);
    this.tvGender.setTag(null);
    // Stores this binding on the root view, so that DataBindingUtil.getBinding on the same root
    // finds it.
    setRootTag(root);
    // listeners
    mCallback10 = new com.zalravio.info.generated.callback.OnClickListener(this, 1);
    // Sets flag 9 and schedules the first executeBindings. That pass installs the click and text
    // listeners and, because flag 9 is in every read mask, reads all eight values; with no view
    // model set yet, every view receives null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x200 alone is enough because every read mask from 0x301
        // to 0x380 includes it, so the next pass refreshes every view and reinstalls the
        // listeners. It also replaces the all-ones starting value of mDirtyFlags.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including flag 8 or flag 9, means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is recognised; for any other id nothing changes and false is
    // returned. A value of the wrong type fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.zalravio.info.publish.runner.PublishRunnerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.zalravio.info.publish.runner.PublishRunnerViewModel ViewModel) {
    // Flag 8 (0x100) is in all eight read masks, so the next pass re-reads every LiveData from the
    // new model and moves the observer registrations to it. The listeners, which belong to flag 9,
    // are not reinstalled.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    // Observers of this binding hear about BR.viewModel first; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, so case
    // n must match slot n there. Returning true tells the base class a rebind is needed; an
    // unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelMClassifyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelMExceptTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelMEndAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelMIntro((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelMGender((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelMStartAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelMReward((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTitle, int fieldId) {
    // LiveData changes arrive with fieldId BR._all, and only then is flag 0 set. Any other fieldId
    // is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMClassifyName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMClassifyName, int fieldId) {
    // Slot 1: flag 0x2 feeds the 0x302 mask that refreshes tvClassify.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMExceptTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMExceptTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMEndAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMEndAddress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMIntro(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMIntro, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMGender(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMGender, int fieldId) {
    // Slot 5: flag 0x20 feeds the 0x320 mask that refreshes tvGender.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMStartAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMStartAddress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMReward(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMReward, int fieldId) {
    // Slot 7: flag 0x80 feeds the 0x380 mask that refreshes edtReward.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMTitleGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMStartAddress = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMReward = null;
    java.lang.String viewModelMClassifyNameGetValue = null;
    java.lang.String viewModelMExceptTimeGetValue = null;
    java.lang.String viewModelMGenderGetValue = null;
    java.lang.String viewModelMStartAddressGetValue = null;
    java.lang.String viewModelMRewardGetValue = null;
    // Every local starts as null. With no view model, each setText below therefore receives null,
    // and each LiveData registration is replaced with null.
    com.zalravio.info.publish.runner.PublishRunnerViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitle = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMEndAddress = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMExceptTime = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMIntro = null;
    java.lang.String viewModelMEndAddressGetValue = null;
    java.lang.String viewModelMIntroGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMClassifyName = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMGender = null;

    // 0x3ff covers all ten flags, and this outer check skips every read when none of them is set.
    if ((dirtyFlags & 0x3ffL) != 0) {


      // 0x301 combines flag 0 (mTitle), flag 8 (viewModel) and flag 9 (full invalidation). The
      // title is re-read when its LiveData changed, when the model was replaced, or when
      // everything was invalidated.
      if ((dirtyFlags & 0x301L) != 0) {

        // read ViewModel.mTitle
        viewModelMTitle = (viewModel != null) ? viewModel.mTitle : null;
        // Registering in slot 0 observes this LiveData and drops the one previously held in that
        // slot; passing null just removes the observation.
        updateLiveDataRegistration(0, viewModelMTitle);


        if (viewModelMTitle != null) {
          // read ViewModel.mTitle.getValue()
          viewModelMTitleGetValue = viewModelMTitle.getValue();
        }
      }
      // 0x302 swaps in flag 1, so a change in mClassifyName re-reads only this value, and the
      // setText guarded by 0x302 below then runs.
      if ((dirtyFlags & 0x302L) != 0) {

        // read ViewModel.mClassifyName
        viewModelMClassifyName = (viewModel != null) ? viewModel.mClassifyName : null;
        updateLiveDataRegistration(1, viewModelMClassifyName);


        if (viewModelMClassifyName != null) {
          // read ViewModel.mClassifyName.getValue()
          viewModelMClassifyNameGetValue = viewModelMClassifyName.getValue();
        }
      }
      if ((dirtyFlags & 0x304L) != 0) {

        // read ViewModel.mExceptTime
        viewModelMExceptTime = (viewModel != null) ? viewModel.mExceptTime : null;
        updateLiveDataRegistration(2, viewModelMExceptTime);


        if (viewModelMExceptTime != null) {
          // read ViewModel.mExceptTime.getValue()
          viewModelMExceptTimeGetValue = viewModelMExceptTime.getValue();
        }
      }
      if ((dirtyFlags & 0x308L) != 0) {

        // read ViewModel.mEndAddress
        viewModelMEndAddress = (viewModel != null) ? viewModel.mEndAddress : null;
        updateLiveDataRegistration(3, viewModelMEndAddress);


        if (viewModelMEndAddress != null) {
          // read ViewModel.mEndAddress.getValue()
          viewModelMEndAddressGetValue = viewModelMEndAddress.getValue();
        }
      }
      if ((dirtyFlags & 0x310L) != 0) {

        // read ViewModel.mIntro
        viewModelMIntro = (viewModel != null) ? viewModel.mIntro : null;
        updateLiveDataRegistration(4, viewModelMIntro);


        if (viewModelMIntro != null) {
          // read ViewModel.mIntro.getValue()
          viewModelMIntroGetValue = viewModelMIntro.getValue();
        }
      }
      if ((dirtyFlags & 0x320L) != 0) {

        // read ViewModel.mGender
        viewModelMGender = (viewModel != null) ? viewModel.mGender : null;
        updateLiveDataRegistration(5, viewModelMGender);


        if (viewModelMGender != null) {
          // read ViewModel.mGender.getValue()
          viewModelMGenderGetValue = viewModelMGender.getValue();
        }
      }
      if ((dirtyFlags & 0x340L) != 0) {

        // read ViewModel.mStartAddress
        viewModelMStartAddress = (viewModel != null) ? viewModel.mStartAddress : null;
        updateLiveDataRegistration(6, viewModelMStartAddress);


        if (viewModelMStartAddress != null) {
          // read ViewModel.mStartAddress.getValue()
          viewModelMStartAddressGetValue = viewModelMStartAddress.getValue();
        }
      }
      // Example: a new reward value sets 0x80. Since 0x80 & 0x380 is nonzero, this read and the
      // edtReward setText run, and the other seven blocks stay skipped.
      if ((dirtyFlags & 0x380L) != 0) {

        // read ViewModel.mReward
        viewModelMReward = (viewModel != null) ? viewModel.mReward : null;
        updateLiveDataRegistration(7, viewModelMReward);


        if (viewModelMReward != null) {
          // read ViewModel.mReward.getValue()
          viewModelMRewardGetValue = viewModelMReward.getValue();
        }
      }
    }
    // Only a full invalidation installs listeners. A setViewModel call (flag 8) leaves them in
    // place, which works because the inverse listeners and the click callback read mViewModel when
    // an event occurs.
    if ((dirtyFlags & 0x200L) != 0) {

      // mCallback10 is the only click wrapper; its clicks end in _internalCallbackOnClick.
      this.btnPublish.setOnClickListener(mCallback10);
      // The last argument makes the watcher call edtEndandroidTextAttrChanged after each text
      // change; the three null callbacks mean no other hooks are attached.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEndandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtExceptTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtExceptTimeandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtIntro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtIntroandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtReward, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtRewardandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtStart, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtStartandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTitleandroidTextAttrChanged);
    }
    // View writes come after all reads. Each write is guarded by the same mask as its read, so a
    // view is touched only when its value may have changed.
    if ((dirtyFlags & 0x308L) != 0) {

      // setText returns early when the new text matches what the view shows. This stops a value
      // that an inverse listener just wrote back from being set again.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEnd, viewModelMEndAddressGetValue);
    }
    if ((dirtyFlags & 0x304L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtExceptTime, viewModelMExceptTimeGetValue);
    }
    if ((dirtyFlags & 0x310L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIntro, viewModelMIntroGetValue);
    }
    if ((dirtyFlags & 0x380L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtReward, viewModelMRewardGetValue);
    }
    if ((dirtyFlags & 0x340L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtStart, viewModelMStartAddressGetValue);
    }
    if ((dirtyFlags & 0x301L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTitle, viewModelMTitleGetValue);
    }
    // tvClassify gets no text watcher here, so data flows only from the model into it.
    if ((dirtyFlags & 0x302L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassify, viewModelMClassifyNameGetValue);
    }
    // Like tvClassify, tvGender is display only; its value comes from mGender through slot 5.
    if ((dirtyFlags & 0x320L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, viewModelMGenderGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.mTitle
      flag 1 (0x2L): viewModel.mClassifyName
      flag 2 (0x4L): viewModel.mExceptTime
      flag 3 (0x8L): viewModel.mEndAddress
      flag 4 (0x10L): viewModel.mIntro
      flag 5 (0x20L): viewModel.mGender
      flag 6 (0x40L): viewModel.mStartAddress
      flag 7 (0x80L): viewModel.mReward
      flag 8 (0x100L): viewModel
      flag 9 (0x200L): null
    flag mapping end
    */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    com.zalravio.info.publish.runner.PublishRunnerViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is not checked because mCallback10 is the only callback; with no view model the
    // click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // Runs on the model current at click time, not on the one that was present when the
      // listeners were installed.
      viewModel.publishInfo();
    }
  }
}
