/*
 * Keeps the old-goods publish screen and a PublishOldGoodsViewModel in two-way sync. The binding
 * observes seven LiveData fields of the view model under local ids 0 to 6. A change sets one bit
 * in mDirtyFlags and requests a rebind, and executeBindings later copies and clears those bits and
 * pushes only the affected values into the views. In the other direction, text watchers and
 * checked-change listeners write user edits back into the same LiveData fields, and the publish
 * button reaches publishInfo through a numbered click callback. mDirtyFlags is read and written
 * only inside synchronized(this) once the object is built.
 */
package com.zalravio.info.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.info.BR;
import com.zalravio.info.R;
import com.zalravio.info.publish.oldGoods.PublishOldGoodsViewModel;

/**
 * Bit layout of mDirtyFlags used throughout: bits 0 to 6 stand for one LiveData field each, bit 7
 * (0x80) for a replaced view model, and bit 8 (0x100) for a full bind that also attaches
 * listeners.
 */
public class ActivityPublishOldGoodsBindingImpl extends ActivityPublishOldGoodsBinding implements com.zalravio.info.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the back button and title slots 13 and 14, the last two of the 15 passed to
        // mapBindings; they carry ids but no bound expressions, so executeBindings never touches
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBtn_back, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Its clickable state follows the negated price flag, so this row is clickable only while the
     * item is free.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // edtAddress text -> viewModel.mAddress
            String text = TextViewBindingAdapter.getTextString(edtAddress);
            // Reads mViewModel when the edit happens rather than when the listener was attached,
            // so it keeps working after setViewModel swaps models without re-registering; with no
            // view model or a null LiveData the edit is dropped.
            PublishOldGoodsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMAddress = viewModel.mAddress;
                if (viewModelMAddress != null) {
                    // setValue notifies the observer registered under id 3, which sets bit 0x8 and
                    // schedules a rebind; the setText adapter then finds the text equal to what
                    // the view shows and leaves it alone, which stops the round trip.
                    viewModelMAddress.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener edtIntroandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // edtIntro text -> viewModel.mIntro
            String text = TextViewBindingAdapter.getTextString(edtIntro);
            PublishOldGoodsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMIntro = viewModel.mIntro;
                if (viewModelMIntro != null) {
                    viewModelMIntro.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener edtPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // edtPrice text -> viewModel.mPrice
            String text = TextViewBindingAdapter.getTextString(edtPrice);
            PublishOldGoodsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMPrice = viewModel.mPrice;
                if (viewModelMPrice != null) {
                    viewModelMPrice.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener edtTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // edtTitle text -> viewModel.mTitle
            String text = TextViewBindingAdapter.getTextString(edtTitle);
            PublishOldGoodsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMTitle = viewModel.mTitle;
                if (viewModelMTitle != null) {
                    viewModelMTitle.setValue(text);
                }
            }
        }
    };
    /**
     * Free is the inverse of priced: checking rbtnFree stores false and unchecking it stores true.
     * When the user switches from price to free, rbtnFree writes false and the now unchecked
     * rbtnPrice also writes false, so both listeners agree on the result.
     */
    private InverseBindingListener rbtnFreeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // rbtnFree checked -> !viewModel.mPriceEnable
            boolean checked = rbtnFree.isChecked();
            PublishOldGoodsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelMPriceEnable = viewModel.mPriceEnable;
                if (viewModelMPriceEnable != null) {
                    viewModelMPriceEnable.setValue(!checked);
                }
            }
        }
    };
    private InverseBindingListener rbtnPriceandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // rbtnPrice checked -> viewModel.mPriceEnable
            boolean checked = rbtnPrice.isChecked();
            PublishOldGoodsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelMPriceEnable = viewModel.mPriceEnable;
                if (viewModelMPriceEnable != null) {
                    // Stores the checked state as is, the mirror of the rbtnFree listener above.
                    viewModelMPriceEnable.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener tvClassifyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tvClassify text -> viewModel.mClassifyName
            String text = TextViewBindingAdapter.getTextString(tvClassify);
            // Fires on any change to the shown text, whether typed or set on the view from code,
            // and copies it into mClassifyName so the model matches what is displayed.
            PublishOldGoodsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMClassifyName = viewModel.mClassifyName;
                if (viewModelMClassifyName != null) {
                    viewModelMClassifyName.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener tvTagandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tvTag text -> viewModel.mTag
            String text = TextViewBindingAdapter.getTextString(tvTag);
            PublishOldGoodsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMTag = viewModel.mTag;
                if (viewModelMTag != null) {
                    viewModelMTag.setValue(text);
                }
            }
        }
    };

    public ActivityPublishOldGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 15 slots: the bound views fill slots 0 to 12 and sViewsWithIds
        // supplies 13 and 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPublishOldGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed LiveData fields and matches local ids 0 to 6 used by
        // onFieldChange and updateLiveDataRegistration; raising the observed fields without
        // raising this count would leave the extra ids without a slot.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[1]
            , (com.zalravio.common.widget.FilterEmojiEditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (com.zalravio.common.widget.FilterEmojiEditText) bindings[3]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Clearing the tags removes the markers mapBindings used to find each view, so these views
        // start with no tag.
        this.btnPrice.setTag(null);
        this.btnPublish.setTag(null);
        this.edtAddress.setTag(null);
        this.edtIntro.setTag(null);
        this.edtPrice.setTag(null);
        this.edtTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rbtnFree.setTag(null);
        this.rbtnPrice.setTag(null);
        this.tvClassify.setTag(null);
        this.tvTag.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view finds the
        // same instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalravio.info.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; without it no values or listeners would reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings includes 0x100,
                // so this single bit already forces every view update plus the one-time listener
                // setup.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of the field before the
            // first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so generic callers can tell
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalravio.info.publish.oldGoods.PublishOldGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalravio.info.publish.oldGoods.PublishOldGoodsViewModel ViewModel) {
        // Bit 0x80 makes every field block in executeBindings re-read from the new model and move
        // its LiveData registration to it; a null model unregisters all seven fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of the binding's own viewModel property first, then schedules
        // executeBindings to refresh the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 mClassifyName, 1 mTag, 2
        // mPriceEnable, 3 mAddress, 4 mTitle, 5 mIntro, 6 mPrice. Each handler sets bit 1 shifted
        // left by that id, for example id 6 gives 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMClassifyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMTag((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMPriceEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMIntro((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown ids report no change, so the base class does not rebind.
        return false;
    }
    private boolean onChangeViewModelMClassifyName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMClassifyName, int fieldId) {
        // LiveData changes arrive as BR._all; returning true lets the base class request a rebind,
        // and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTag(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPriceEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMPriceEnable, int fieldId) {
        // Bit 0x4 drives five view updates at once in executeBindings: btnPrice visibility,
        // edtPrice enabled, the row's clickability and both radio buttons.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIntro(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMIntro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while the views
            // are being updated sets fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMClassifyNameGetValue = null;
        java.lang.String viewModelMAddressGetValue = null;
        boolean viewModelMPriceEnableGetValue1 = false;
        java.lang.Boolean viewModelMPriceEnableGetValue = null;
        java.lang.String viewModelMIntroGetValue = null;
        com.zalravio.info.publish.oldGoods.PublishOldGoodsViewModel viewModel = mViewModel;
        java.lang.String viewModelMTitleGetValue = null;
        java.lang.String viewModelMTagGetValue = null;
        java.lang.String viewModelMPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMClassifyName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTag = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMPriceEnable = null;
        int viewModelMPriceEnableViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMAddress = null;
        boolean androidBooleanTrueMPriceEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMIntro = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPrice = null;

        // 0x1ff covers bits 0 to 8: any field change, a new view model or a full bind.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block's mask is its own field bit plus 0x80 and 0x100; for example 0x181 is
            // 0x100 | 0x80 | 0x1, so mClassifyName is re-read when it changed, when the model was
            // replaced, or on a full bind.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mClassifyName
                        viewModelMClassifyName = viewModel.mClassifyName;
                    }
                    // Runs even when the LiveData is null, which drops an observer left on a
                    // previous model's field; a non-null value moves the observer under id 0 to
                    // this instance.
                    updateLiveDataRegistration(0, viewModelMClassifyName);


                    if (viewModelMClassifyName != null) {
                        // read viewModel.mClassifyName.getValue()
                        viewModelMClassifyNameGetValue = viewModelMClassifyName.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTag
                        viewModelMTag = viewModel.mTag;
                    }
                    updateLiveDataRegistration(1, viewModelMTag);


                    if (viewModelMTag != null) {
                        // read viewModel.mTag.getValue()
                        viewModelMTagGetValue = viewModelMTag.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPriceEnable
                        viewModelMPriceEnable = viewModel.mPriceEnable;
                    }
                    updateLiveDataRegistration(2, viewModelMPriceEnable);


                    // safeUnbox below turns a null LiveData or a null value into false, so a
                    // missing mPriceEnable shows the free state: btnPrice visible, edtPrice
                    // disabled and rbtnFree checked.
                    if (viewModelMPriceEnable != null) {
                        // read viewModel.mPriceEnable.getValue()
                        viewModelMPriceEnableGetValue = viewModelMPriceEnable.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(viewModel.mPriceEnable.getValue())
                    viewModelMPriceEnableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMPriceEnableGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelMPriceEnableGetValue1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.mPriceEnable.getValue() ? View.GONE : View.VISIBLE
                    viewModelMPriceEnableViewGONEViewVISIBLE = viewModelMPriceEnableGetValue1 ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read !ViewDataBinding.safeUnbox(viewModel.mPriceEnable.getValue())
                    androidBooleanTrueMPriceEnableGetValue = !viewModelMPriceEnableGetValue1;
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mAddress
                        viewModelMAddress = viewModel.mAddress;
                    }
                    updateLiveDataRegistration(3, viewModelMAddress);


                    if (viewModelMAddress != null) {
                        // read viewModel.mAddress.getValue()
                        viewModelMAddressGetValue = viewModelMAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTitle
                        viewModelMTitle = viewModel.mTitle;
                    }
                    updateLiveDataRegistration(4, viewModelMTitle);


                    if (viewModelMTitle != null) {
                        // read viewModel.mTitle.getValue()
                        viewModelMTitleGetValue = viewModelMTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIntro
                        viewModelMIntro = viewModel.mIntro;
                    }
                    updateLiveDataRegistration(5, viewModelMIntro);


                    if (viewModelMIntro != null) {
                        // read viewModel.mIntro.getValue()
                        viewModelMIntroGetValue = viewModelMIntro.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPrice
                        viewModelMPrice = viewModel.mPrice;
                    }
                    updateLiveDataRegistration(6, viewModelMPrice);


                    if (viewModelMPrice != null) {
                        // read viewModel.mPrice.getValue()
                        viewModelMPriceGetValue = viewModelMPrice.getValue();
                    }
            }
        }
        // Example: mPriceEnable true gives btnPrice GONE, edtPrice enabled, the row not clickable,
        // rbtnFree unchecked and rbtnPrice checked; false flips each of these. The setChecked
        // adapter changes a button only when its state differs, so a rebind after the user's own
        // tap does not toggle it again.
        if ((dirtyFlags & 0x184L) != 0) {

            this.btnPrice.setVisibility(viewModelMPriceEnableViewGONEViewVISIBLE);
            this.edtPrice.setEnabled(viewModelMPriceEnableGetValue1);
            this.mboundView8.setClickable(androidBooleanTrueMPriceEnableGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbtnFree, androidBooleanTrueMPriceEnableGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbtnPrice, viewModelMPriceEnableGetValue1);
        }
        // Listeners are attached only on a full bind, not on a model swap, since each one reads
        // mViewModel at the moment it fires.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnPublish.setOnClickListener(mCallback2);
            // The last argument is the inverse listener; the three null callbacks mean no extra
            // before, on or after text hooks are added.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtIntro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtIntroandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTitleandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbtnFree, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbtnFreeandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbtnPrice, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbtnPriceandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvClassify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvClassifyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTag, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTagandroidTextAttrChanged);
        }
        // Each text block uses the same mask as its read block above, so the value pushed here was
        // read during this pass.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddress, viewModelMAddressGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIntro, viewModelMIntroGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPrice, viewModelMPriceGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTitle, viewModelMTitleGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassify, viewModelMClassifyNameGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, viewModelMTagGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalravio.info.publish.oldGoods.PublishOldGoodsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set, or after it was set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.publishInfo();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mClassifyName
        flag 1 (0x2L): viewModel.mTag
        flag 2 (0x4L): viewModel.mPriceEnable
        flag 3 (0x8L): viewModel.mAddress
        flag 4 (0x10L): viewModel.mTitle
        flag 5 (0x20L): viewModel.mIntro
        flag 6 (0x40L): viewModel.mPrice
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.mPriceEnable.getValue() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.mPriceEnable.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
