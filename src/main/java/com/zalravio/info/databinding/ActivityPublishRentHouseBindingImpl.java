/*
 * Binds a rent-house publishing form to PublishRentHouseViewModel. Fourteen String LiveData fields
 * of the model are shown in text views, seven of those views also write the user's text back, and
 * btnPublish calls publishInfo(). A 64-bit dirty mask ties the parts together: bits 0–13 each
 * stand for one LiveData, bit 14 for a new view model, and bit 15 for a full refresh that also
 * installs the listeners. Observer callbacks, setViewModel and invalidateAll set bits and ask for
 * a rebind. executeBindings then takes and clears the mask under the instance lock, rereads only
 * the values the set bits call for, and pushes them into the views.
 */
package com.zalravio.info.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zalravio.info.BR;
import com.zalravio.info.R;

public class ActivityPublishRentHouseBindingImpl extends ActivityPublishRentHouseBinding implements com.zalravio.info.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here and looks for no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These four views have ids but no bound expressions. mapBindings stores them at slots 17–20
     * of its array. Slots 0–16 hold the tagged bound views, so the array has 21 slots in all,
     * which matches the 21 passed in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBtn_back, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.layout_floor, 19);
        sViewsWithIds.put(R.id.layout_house_type, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 0 (the root layout) and slot 2 are bound views with no field in the parent type. They
     * are kept here, but the constructor only clears their tags and nothing else touches them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The single click listener, created with callback id 1. It is attached to btnPublish on the
     * first full pass and routes clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // listeners
    // Inverse Binding Event Handlers

    private InverseBindingListener edtAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in edtAddress. It reads the current text as a String and
        // pushes it into viewModel.mAddress. The view model is read from mViewModel at event time,
        // so a model swapped in later is picked up without reinstalling the watcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.mAddress
            //         is viewModel.mAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAddress);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
            // viewModel
            com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel viewModel = mViewModel;
            // viewModel.mAddress != null
            boolean viewModelAddressJavaLangObjectNull = false;



            // When no view model is set yet, or the model's mAddress is null, the edit is simply
            // dropped; nothing buffers it for later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.mAddress;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {




                    // setValue notifies the observer registered in slot 2, which sets bit 0x4 and
                    // schedules a pass that calls setText on edtAddress with the same string. The
                    // adapter's setText leaves the view alone when the contents already match, so
                    // the round trip ends there instead of looping. LiveData.setValue must run on
                    // the main thread, where text watchers fire.
                    viewModelAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for edtArea into viewModel.mArea. The echo returns through observer
     * slot 8 and dirty bit 0x100.
     */
    private InverseBindingListener edtAreaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mArea
            //         is viewModel.mArea.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtArea);
            // localize variables for thread safety
            // viewModel.mArea != null
            boolean viewModelAreaJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel viewModel = mViewModel;
            // viewModel.mArea
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelArea = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelArea = viewModel.mArea;

                viewModelAreaJavaLangObjectNull = (viewModelArea) != (null);
                if (viewModelAreaJavaLangObjectNull) {




                    viewModelArea.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for edtFloor into viewModel.mFloor. The echo returns through
     * observer slot 5 and dirty bit 0x20.
     */
    private InverseBindingListener edtFloorandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mFloor
            //         is viewModel.mFloor.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtFloor);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel viewModel = mViewModel;
            // viewModel.mFloor
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFloor = null;
            // viewModel.mFloor != null
            boolean viewModelFloorJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFloor = viewModel.mFloor;

                viewModelFloorJavaLangObjectNull = (viewModelFloor) != (null);
                if (viewModelFloorJavaLangObjectNull) {




                    viewModelFloor.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for edtIntro into viewModel.mIntro. The echo returns through
     * observer slot 6 and dirty bit 0x40.
     */
    private InverseBindingListener edtIntroandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mIntro
            //         is viewModel.mIntro.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtIntro);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel viewModel = mViewModel;
            // viewModel.mIntro
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIntro = null;
            // viewModel.mIntro != null
            boolean viewModelIntroJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIntro = viewModel.mIntro;

                viewModelIntroJavaLangObjectNull = (viewModelIntro) != (null);
                if (viewModelIntroJavaLangObjectNull) {




                    viewModelIntro.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for edtPrice into viewModel.mPrice. The echo returns through
     * observer slot 12 and dirty bit 0x1000.
     */
    private InverseBindingListener edtPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPrice
            //         is viewModel.mPrice.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPrice);
            // localize variables for thread safety
            // viewModel.mPrice != null
            boolean viewModelPriceJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel viewModel = mViewModel;
            // viewModel.mPrice
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrice = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrice = viewModel.mPrice;

                viewModelPriceJavaLangObjectNull = (viewModelPrice) != (null);
                if (viewModelPriceJavaLangObjectNull) {




                    viewModelPrice.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern for edtTitle into viewModel.mTitle. The echo returns through
     * observer slot 4 and dirty bit 0x10.
     */
    private InverseBindingListener edtTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mTitle
            //         is viewModel.mTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTitle);
            // localize variables for thread safety
            // viewModel.mTitle != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.mTitle
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel
            com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.mTitle;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * tvHouseType is a plain TextView, yet it gets a write-back watcher too, so any text placed in
     * it by other code flows into viewModel.mHouseType. Trace: the model sets "A", the pass calls
     * setText("A"), the watcher writes "A" back, and observer slot 13 marks 0x2000. The next pass
     * then finds the text unchanged and stops.
     */
    private InverseBindingListener tvHouseTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mHouseType
            //         is viewModel.mHouseType.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvHouseType);
            // localize variables for thread safety
            // viewModel.mHouseType
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHouseType = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mHouseType != null
            boolean viewModelHouseTypeJavaLangObjectNull = false;
            // viewModel
            com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHouseType = viewModel.mHouseType;

                viewModelHouseTypeJavaLangObjectNull = (viewModelHouseType) != (null);
                if (viewModelHouseTypeJavaLangObjectNull) {




                    // LiveData does not compare values, so writing the same string still notifies
                    // observers. Only the unchanged-text check in setText ends the cycle.
                    viewModelHouseType.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all 64 bits set, so the binding counts as pending from construction. The
     * constructor's invalidateAll then replaces this with just bit 15. Bits 0–15 have the meanings
     * listed at the end of the class.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and collects 21 views into an array. Tagged bound views
     * land at their own indexes 0–16, and views with ids land at the slots set in sViewsWithIds.
     */
    public ActivityPublishRentHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The order of steps matters: the parent takes the typed views first, then tags are cleared,
     * then the root is tagged, then the click callback is created, and only then is the first
     * refresh requested.
     */
    private ActivityPublishRentHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observed LiveData slots, matching the cases 0–13 in onFieldChange.
        // Each cast picks one array slot for one parent field: for example slot 1 is btnPublish
        // and slots 17–20 are the four id-only views.
        super(bindingComponent, root, 14
            , (android.widget.Button) bindings[1]
            , (com.zalravio.common.widget.FilterEmojiEditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (com.zalravio.common.widget.FilterEmojiEditText) bindings[3]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            );
        // The tags on these views were only markers for mapBindings to find them. They are reset
        // to null so the views carry no leftover markers.
        this.btnPublish.setTag(null);
        this.edtAddress.setTag(null);
        this.edtArea.setTag(null);
        this.edtFloor.setTag(null);
        this.edtIntro.setTag(null);
        this.edtPrice.setTag(null);
        this.edtTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvConfig.setTag(null);
        this.tvFeature.setTag(null);
        this.tvGender.setTag(null);
        this.tvHouseType.setTag(null);
        this.tvPayWay.setTag(null);
        this.tvPriceUnit.setTag(null);
        this.tvRentTime.setTag(null);
        this.tvRentWay.setTag(null);
        // setRootTag attaches this binding to the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.zalravio.info.generated.callback.OnClickListener(this, 1);
        // This has to follow the creation of mCallback8, because the refresh it requests hands
        // that listener to btnPublish.
        invalidateAll();
    }

    /**
     * Assigns exactly bit 15 (0x8000) and drops any other pending bits. Every read mask in
     * executeBindings includes 0x8000, so the next pass still rereads all fourteen values and also
     * reinstalls the click listener and the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // in a row fold into one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. With no included layouts there are no
     * child bindings to consult.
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
     * Accepts only BR.viewModel; any other id returns false and leaves state untouched. A value of
     * the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the dirty bit is set so the next pass reads the new one. Bit 14
     * (0x4000) is in every read mask, so all fourteen values are reread and their observers moved
     * to the new model's LiveData. With a null model every read becomes null, the observers are
     * dropped, and every bound view gets null text.
     */
    @Override
    public void setViewModel(@Nullable com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells listeners of this binding itself that its viewModel property changed, separately
        // from the view refresh requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings, so
     * cases 0–13 must stay in step with those calls. Unknown ids return false. The casts are
     * unchecked and rely on each slot only ever holding a MutableLiveData<String>.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMRentWay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPaymentType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMRentTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMFloor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMIntro((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelMConfig((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelMArea((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMGender((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelMFeature((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMPriceUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelMPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelMHouseType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 (0x1) only when fieldId is BR._all, which is what a LiveData change reports; any
     * other id returns false and marks nothing. Returning true asks the base class for a rebind,
     * and the next pass refreshes tvRentWay. Each handler below follows the same pattern with its
     * own bit.
     */
    private boolean onChangeViewModelMRentWay(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMRentWay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) leads to tvPayWay being refreshed from mPaymentType.
     */
    private boolean onChangeViewModelMPaymentType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPaymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) leads to edtAddress being refreshed.
     */
    private boolean onChangeViewModelMAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) leads to tvRentTime being refreshed.
     */
    private boolean onChangeViewModelMRentTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMRentTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) leads to edtTitle being refreshed.
     */
    private boolean onChangeViewModelMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) leads to edtFloor being refreshed.
     */
    private boolean onChangeViewModelMFloor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMFloor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) leads to edtIntro being refreshed.
     */
    private boolean onChangeViewModelMIntro(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMIntro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) leads to tvConfig being refreshed.
     */
    private boolean onChangeViewModelMConfig(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) leads to edtArea being refreshed.
     */
    private boolean onChangeViewModelMArea(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) leads to tvGender being refreshed.
     */
    private boolean onChangeViewModelMGender(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) leads to tvFeature being refreshed.
     */
    private boolean onChangeViewModelMFeature(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) leads to tvPriceUnit being refreshed.
     */
    private boolean onChangeViewModelMPriceUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPriceUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) leads to edtPrice being refreshed.
     */
    private boolean onChangeViewModelMPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) leads to tvHouseType being refreshed.
     */
    private boolean onChangeViewModelMHouseType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMHouseType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * A single pass has two halves: it reads only the values whose bits are set, then writes only
     * those views, using the same mask for a value's read and its write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed inside one lock. A change that arrives while this pass
        // runs therefore sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ViewModel
        com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel ViewModel = mViewModel;
        // ViewModel.mRentWay.getValue()
        java.lang.String ViewModelMRentWayGetValue = null;
        // ViewModel.mPaymentType.getValue()
        java.lang.String ViewModelMPaymentTypeGetValue = null;
        // ViewModel.mAddress.getValue()
        java.lang.String ViewModelMAddressGetValue = null;
        // ViewModel.mRentTime.getValue()
        java.lang.String ViewModelMRentTimeGetValue = null;
        // ViewModel.mTitle.getValue()
        java.lang.String ViewModelMTitleGetValue = null;
        // ViewModel.mFloor.getValue()
        java.lang.String ViewModelMFloorGetValue = null;
        // ViewModel.mIntro.getValue()
        java.lang.String ViewModelMIntroGetValue = null;
        // ViewModel.mConfig.getValue()
        java.lang.String ViewModelMConfigGetValue = null;
        // ViewModel.mArea.getValue()
        java.lang.String ViewModelMAreaGetValue = null;
        // ViewModel.mGender.getValue()
        java.lang.String ViewModelMGenderGetValue = null;
        // ViewModel.mFeature.getValue()
        java.lang.String ViewModelMFeatureGetValue = null;
        // ViewModel.mPriceUnit.getValue()
        java.lang.String ViewModelMPriceUnitGetValue = null;
        // ViewModel.mPrice.getValue()
        java.lang.String ViewModelMPriceGetValue = null;
        // ViewModel.mHouseType.getValue()
        java.lang.String ViewModelMHouseTypeGetValue = null;

        // 0xffff covers bits 0–15, so any dirty bit at all enters the read section.
        if ((dirtyFlags & 0xffffL) != 0) {

            // 0xc001 is bit 0 plus bit 14 plus bit 15. The rent way is reread when its own
            // LiveData changed, when the model was replaced, or on a full refresh. Example: after
            // setViewModel the mask is 0x4000, and 0x4000 & 0xc001 = 0x4000, which is not zero, so
            // the value is read.
            if ((dirtyFlags & 0xc001L) != 0) {

                    // read ViewModel.mRentWay
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMRentWay = (ViewModel) != null ? ViewModel.mRentWay : null;
                    // Points observer slot 0 at this LiveData, or clears the slot when it is null,
                    // so later changes arrive through onFieldChange case 0. The call runs even for
                    // null so an old model's LiveData stops notifying this binding.
                    updateLiveDataRegistration(0, ViewModelMRentWay);
                    if (ViewModelMRentWay != null) {
                        // getValue may itself be null when the LiveData was never set. setText
                        // then receives null.
                        ViewModelMRentWayGetValue = ViewModelMRentWay.getValue();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    // read ViewModel.mPaymentType
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPaymentType = (ViewModel) != null ? ViewModel.mPaymentType : null;
                    // Slot 1 must match case 1 in onFieldChange; the value read here feeds
                    // tvPayWay.
                    updateLiveDataRegistration(1, ViewModelMPaymentType);
                    if (ViewModelMPaymentType != null) {
                        ViewModelMPaymentTypeGetValue = ViewModelMPaymentType.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    // read ViewModel.mAddress
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMAddress = (ViewModel) != null ? ViewModel.mAddress : null;
                    updateLiveDataRegistration(2, ViewModelMAddress);
                    if (ViewModelMAddress != null) {
                        ViewModelMAddressGetValue = ViewModelMAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    // read ViewModel.mRentTime
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMRentTime = (ViewModel) != null ? ViewModel.mRentTime : null;
                    updateLiveDataRegistration(3, ViewModelMRentTime);
                    if (ViewModelMRentTime != null) {
                        ViewModelMRentTimeGetValue = ViewModelMRentTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    // read ViewModel.mTitle
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTitle = (ViewModel) != null ? ViewModel.mTitle : null;
                    updateLiveDataRegistration(4, ViewModelMTitle);
                    if (ViewModelMTitle != null) {
                        ViewModelMTitleGetValue = ViewModelMTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    // read ViewModel.mFloor
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMFloor = (ViewModel) != null ? ViewModel.mFloor : null;
                    updateLiveDataRegistration(5, ViewModelMFloor);
                    if (ViewModelMFloor != null) {
                        ViewModelMFloorGetValue = ViewModelMFloor.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    // read ViewModel.mIntro
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMIntro = (ViewModel) != null ? ViewModel.mIntro : null;
                    updateLiveDataRegistration(6, ViewModelMIntro);
                    if (ViewModelMIntro != null) {
                        ViewModelMIntroGetValue = ViewModelMIntro.getValue();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    // read ViewModel.mConfig
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMConfig = (ViewModel) != null ? ViewModel.mConfig : null;
                    updateLiveDataRegistration(7, ViewModelMConfig);
                    if (ViewModelMConfig != null) {
                        ViewModelMConfigGetValue = ViewModelMConfig.getValue();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    // read ViewModel.mArea
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMArea = (ViewModel) != null ? ViewModel.mArea : null;
                    updateLiveDataRegistration(8, ViewModelMArea);
                    if (ViewModelMArea != null) {
                        ViewModelMAreaGetValue = ViewModelMArea.getValue();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    // read ViewModel.mGender
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMGender = (ViewModel) != null ? ViewModel.mGender : null;
                    updateLiveDataRegistration(9, ViewModelMGender);
                    if (ViewModelMGender != null) {
                        ViewModelMGenderGetValue = ViewModelMGender.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    // read ViewModel.mFeature
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMFeature = (ViewModel) != null ? ViewModel.mFeature : null;
                    updateLiveDataRegistration(10, ViewModelMFeature);
                    if (ViewModelMFeature != null) {
                        ViewModelMFeatureGetValue = ViewModelMFeature.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    // read ViewModel.mPriceUnit
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPriceUnit = (ViewModel) != null ? ViewModel.mPriceUnit : null;
                    updateLiveDataRegistration(11, ViewModelMPriceUnit);
                    if (ViewModelMPriceUnit != null) {
                        ViewModelMPriceUnitGetValue = ViewModelMPriceUnit.getValue();
                    }
            }
            // 0xd000 is bit 12 plus bits 14 and 15; the mask looks different only because bit 12
            // falls in the same hex digit.
            if ((dirtyFlags & 0xd000L) != 0) {

                    // read ViewModel.mPrice
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPrice = (ViewModel) != null ? ViewModel.mPrice : null;
                    updateLiveDataRegistration(12, ViewModelMPrice);
                    if (ViewModelMPrice != null) {
                        ViewModelMPriceGetValue = ViewModelMPrice.getValue();
                    }
            }
            // 0xe000 is bit 13 plus bits 14 and 15.
            if ((dirtyFlags & 0xe000L) != 0) {

                    // read ViewModel.mHouseType
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMHouseType = (ViewModel) != null ? ViewModel.mHouseType : null;
                    updateLiveDataRegistration(13, ViewModelMHouseType);
                    if (ViewModelMHouseType != null) {
                        ViewModelMHouseTypeGetValue = ViewModelMHouseType.getValue();
                    }
            }
        }
        // Listeners are installed only when bit 15 is set, which means the first pass and any
        // invalidateAll, not setViewModel. They read mViewModel when an event fires, so they keep
        // working across model swaps.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.btnPublish.setOnClickListener(mCallback8);
            // Only the write-back listener is passed. The three plain text callbacks are null, so
            // the watcher does nothing but report changes to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtArea, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAreaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFloor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFloorandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtIntro, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtIntroandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvHouseType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvHouseTypeandroidTextAttrChanged);
        }
        // Each write reuses the mask of its read. A local that was not read this pass stays null
        // but is never written, so a view is not blanked by an unrelated change.
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddress, ViewModelMAddressGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtArea, ViewModelMAreaGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtFloor, ViewModelMFloorGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtIntro, ViewModelMIntroGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPrice, ViewModelMPriceGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTitle, ViewModelMTitleGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfig, ViewModelMConfigGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeature, ViewModelMFeatureGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, ViewModelMGenderGetValue);
        }
        // Refreshing tvHouseType also fires its write-back watcher when the text actually changes,
        // which sends the value back into mHouseType once.
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseType, ViewModelMHouseTypeGetValue);
        }
        // tvPayWay shows mPaymentType; the view name and the model field name differ.
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayWay, ViewModelMPaymentTypeGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceUnit, ViewModelMPriceUnitGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRentTime, ViewModelMRentTimeGetValue);
        }
        // tvRentWay is refreshed from slot 0 under the same 0xc001 mask used for its read.
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRentWay, ViewModelMRentWayGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalravio.info.publish.rentHouse.PublishRentHouseViewModel viewModel = mViewModel;



        // sourceId is not checked because 1 is the only callback id created. A click before a view
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The binding ignores anything publishInfo does with the form; the model reads its own
            // LiveData values.
            viewModel.publishInfo();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mRentWay
        flag 1 (0x2L): viewModel.mPaymentType
        flag 2 (0x4L): viewModel.mAddress
        flag 3 (0x8L): viewModel.mRentTime
        flag 4 (0x10L): viewModel.mTitle
        flag 5 (0x20L): viewModel.mFloor
        flag 6 (0x40L): viewModel.mIntro
        flag 7 (0x80L): viewModel.mConfig
        flag 8 (0x100L): viewModel.mArea
        flag 9 (0x200L): viewModel.mGender
        flag 10 (0x400L): viewModel.mFeature
        flag 11 (0x800L): viewModel.mPriceUnit
        flag 12 (0x1000L): viewModel.mPrice
        flag 13 (0x2000L): viewModel.mHouseType
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
