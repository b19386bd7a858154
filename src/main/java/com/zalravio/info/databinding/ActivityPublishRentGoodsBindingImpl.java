/*
 * Connects the rent-goods publishing screen to a PublishRentGoodsViewModel. Six MutableLiveData
 * strings on the view model feed four edit texts and two text views, and the four edit texts write
 * typed text back through inverse listeners. The publish button's click calls publishInfo. All of
 * this shares one bitmask, mDirtyFlags: setters and change callbacks set bits under a lock and
 * request a rebind, and executeBindings takes and clears the mask, then re-reads only the affected
 * LiveData and pushes the values to the views. Watchers and the click listener are attached only
 * on a full invalidation, which the constructor triggers.
 */
package com.zalravio.info.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalravio.info.BR;
import com.zalravio.info.R;

/**
 * Implements the callback Listener so the OnClickListener built in the constructor can route
 * clicks back to _internalCallbackOnClick with its source id.
 */
public class ActivityPublishRentGoodsBindingImpl extends ActivityPublishRentGoodsBinding implements
        com.zalravio.info.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still places them in
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The back button and title go into slots 9 and 10, and the constructor casts those slots
        // to ImageButton and TextView.
        sViewsWithIds.put(R.id.imgBtn_back, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept from slot 2 only so that its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Created once in the constructor with source id 1, and attached to btnPublish during the
     * first full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bits 0x1 to 0x20 mark the six LiveData fields (local ids 0 to 5), 0x40 marks a new view
     * model and 0x80 marks a full invalidation. Starts as -1 (all bits set) until the
     * constructor's invalidateAll, and every access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityPublishRentGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, matching the highest index used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPublishRentGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observer slots, one per LiveData, matching cases 0 to 5 in onFieldChange and
        // the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[1]
                , (com.zalravio.common.widget.FilterEmojiEditText) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[7]
                , (com.zalravio.common.widget.FilterEmojiEditText) bindings[3]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the layout tags that were used to locate each bound view, leaving the tags free
        // for other use.
        this.btnPublish.setTag(null);
        this.edtAddress.setTag(null);
        this.edtIntro.setTag(null);
        this.edtPrice.setTag(null);
        this.edtTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvClassify.setTag(null);
        this.tvPriceUnit.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.zalravio.info.generated.callback.OnClickListener(this, 1);
        // Sets 0x80 so the first executeBindings reads every field and attaches the watchers and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x80 is contained in every branch
            // mask; for example, 0x80 & 0xc1 = 0x80, which is not zero.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work that hasn't run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows this
        // layout doesn't use it; a wrong object type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalravio.info.publish.rentGoods.PublishRentGoodsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalravio.info.publish.rentGoods.PublishRentGoodsViewModel ViewModel) {
        // Null is allowed: the next binding pass then finds no LiveData, unregisters all six slots
        // and sets null text on the views.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of each of the six field masks (0xc1 through 0xe0), so a new view model
            // refreshes every field, but it doesn't re-attach listeners, because 0x80 stays clear.
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding's viewModel property react to the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n maps to dirty
        // bit 1 << n; the two orders must stay in step.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelMClassifyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelMIntro((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelMPriceUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelMAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelMPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing dirty and returns false, so no rebind is requested.
        return false;
    }

    private boolean onChangeViewModelMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty (bit 0x1) and returns true so
        // that a rebind follows; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMClassifyName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMClassifyName, int fieldId) {
        // Same rule for the class name, slot 1, bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMIntro(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMIntro, int fieldId) {
        // Same rule for the intro, slot 2, bit 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMPriceUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPriceUnit, int fieldId) {
        // Same rule for the price unit, slot 3, bit 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMAddress, int fieldId) {
        // Same rule for the address, slot 4, bit 0x10.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPrice, int fieldId) {
        // Same rule for the price, slot 5, bit 0x20.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null when its branch is skipped, but the matching setText below uses
        // the same mask, so a skipped value is never written.
        java.lang.String ViewModelMTitleGet = null;
        java.lang.String ViewModelMClassifyNameGet = null;
        com.zalravio.info.publish.rentGoods.PublishRentGoodsViewModel viewModel = mViewModel;
        java.lang.String ViewModelMIntroGet = null;
        java.lang.String ViewModelMPriceUnitGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTitle = null;
        java.lang.String ViewModelMAddressGet = null;
        java.lang.String ViewModelMPriceGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPriceUnit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMIntro = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMClassifyName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPrice = null;

        // 0xff covers all eight bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is title (0x1), view model (0x40) and invalidate (0x80). If only the address
            // changed (0x10), then 0x10 & 0xc1 = 0 and the title is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mTitle
                    ViewModelMTitle = viewModel.mTitle;
                }
                // Runs even when the value is null: it points slot 0 at the current LiveData and
                // drops the observer on any previous one, so a replaced view model stops driving
                // this view.
                updateLiveDataRegistration(0, ViewModelMTitle);

                if (ViewModelMTitle != null) {
                    // read viewModel.mTitle.getValue()
                    ViewModelMTitleGet = ViewModelMTitle.getValue();
                }
            }
            // 0xc2 is class name (0x2) plus 0x40 and 0x80.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mClassifyName
                    ViewModelMClassifyName = viewModel.mClassifyName;
                }
                updateLiveDataRegistration(1, ViewModelMClassifyName);

                if (ViewModelMClassifyName != null) {
                    // read viewModel.mClassifyName.getValue()
                    ViewModelMClassifyNameGet = ViewModelMClassifyName.getValue();
                }
            }
            // 0xc4 is intro (0x4) plus 0xc0.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mIntro
                    ViewModelMIntro = viewModel.mIntro;
                }
                updateLiveDataRegistration(2, ViewModelMIntro);

                if (ViewModelMIntro != null) {
                    // read viewModel.mIntro.getValue()
                    ViewModelMIntroGet = ViewModelMIntro.getValue();
                }
            }
            // 0xc8 is price unit (0x8) plus 0xc0.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mPriceUnit
                    ViewModelMPriceUnit = viewModel.mPriceUnit;
                }
                updateLiveDataRegistration(3, ViewModelMPriceUnit);

                if (ViewModelMPriceUnit != null) {
                    // read viewModel.mPriceUnit.getValue()
                    ViewModelMPriceUnitGet = ViewModelMPriceUnit.getValue();
                }
            }
            // 0xd0 is address (0x10) plus 0xc0.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mAddress
                    ViewModelMAddress = viewModel.mAddress;
                }
                updateLiveDataRegistration(4, ViewModelMAddress);

                if (ViewModelMAddress != null) {
                    // read viewModel.mAddress.getValue()
                    ViewModelMAddressGet = ViewModelMAddress.getValue();
                }
            }
            // 0xe0 is price (0x20) plus 0xc0.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mPrice
                    ViewModelMPrice = viewModel.mPrice;
                }
                updateLiveDataRegistration(5, ViewModelMPrice);

                if (ViewModelMPrice != null) {
                    // read viewModel.mPrice.getValue()
                    ViewModelMPriceGet = ViewModelMPrice.getValue();
                }
            }
        }
        // Runs only after the constructor or invalidateAll, not on a view model swap or a field
        // change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnPublish.setOnClickListener(mCallback3);
            // Before, on and after callbacks are null; only the inverse listener is passed, so
            // text typed into the address field flows back to viewModel.mAddress.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtIntro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtIntroandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTitleandroidTextAttrChanged);
        }
        // The same mask as the address read branch, so ViewModelMAddressGet holds the value that
        // was just read.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddress, ViewModelMAddressGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIntro, ViewModelMIntroGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPrice, ViewModelMPriceGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTitle, ViewModelMTitleGet);
        }
        // The class name and price unit are one-way: they are written here, but no watcher sends
        // changes back.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassify, ViewModelMClassifyNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceUnit, ViewModelMPriceUnitGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        com.zalravio.info.publish.rentGoods.PublishRentGoodsViewModel viewModel = mViewModel;
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.publishInfo();
        }
    }

    // InverseBindingListener implementations
    private androidx.databinding.InverseBindingListener edtAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelMAddress.getValue()
            //         is viewModelMAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAddress);
            // localize variables for thread safety
            // viewModel.mAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalravio.info.publish.rentGoods.PublishRentGoodsViewModel viewModel = mViewModel;
            // viewModel.mAddress != null
            boolean viewModelMAddressJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMAddress = viewModel.mAddress;

                viewModelMAddressJavaLangObjectNull = (viewModelMAddress) != (null);
                if (viewModelMAddressJavaLangObjectNull) {

                    viewModelMAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the intro field into viewModel.mIntro, which in turn marks bit 0x4.
     */
    private androidx.databinding.InverseBindingListener edtIntroandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelMIntro.getValue()
            //         is viewModelMIntro.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtIntro);
            // localize variables for thread safety
            // viewModelMIntro
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMIntro = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalravio.info.publish.rentGoods.PublishRentGoodsViewModel viewModel = mViewModel;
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
     * Same write-back for the price field into viewModel.mPrice, which in turn marks bit 0x20.
     */
    private androidx.databinding.InverseBindingListener edtPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelMPrice.getValue()
            //         is viewModelMPrice.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPrice);
            // localize variables for thread safety
            // viewModelMPrice != null
            boolean viewModelMPriceJavaLangObjectNull = false;
            // viewModelMPrice
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPrice = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalravio.info.publish.rentGoods.PublishRentGoodsViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMPrice = viewModel.mPrice;

                viewModelMPriceJavaLangObjectNull = (viewModelMPrice) != (null);
                if (viewModelMPriceJavaLangObjectNull) {

                    viewModelMPrice.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the title field into viewModel.mTitle, which in turn marks bit 0x1.
     */
    private androidx.databinding.InverseBindingListener edtTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelMTitle.getValue()
            //         is viewModelMTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTitle);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitle = null;
            // viewModel
            com.zalravio.info.publish.rentGoods.PublishRentGoodsViewModel viewModel = mViewModel;
            // viewModel.mTitle != null
            boolean viewModelMTitleJavaLangObjectNull = false;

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
}
