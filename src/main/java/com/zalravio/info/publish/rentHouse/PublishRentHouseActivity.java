/*
 * Drives the rent-house publishing form through a data-binding layout whose fields read and write
 * the LiveData in PublishRentHouseViewModel. Six selector rows open a SelectItemDialog that lists
 * a string-array resource and write the chosen item into the matching LiveData. The feature and
 * config rows instead start separate activities, passing the current value. The string each
 * activity returns is written back in onActivityResult. Field checks and the publish requests live
 * in the view model.
 */
package com.zalravio.info.publish.rentHouse;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.selectDialog.SelectItemDialog;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.info.R;
import com.zalravio.info.databinding.ActivityPublishRentHouseBinding;
import com.zalravio.info.publish.BasePublishActivity;

@Route(path = "/info/PublishRentHousePage")
public class PublishRentHouseActivity
    extends BasePublishActivity<PublishRentHouseViewModel> {

  /**
   * These request codes tell the two result-returning screens apart in onActivityResult, so they
   * must stay distinct.
   */
  private static final int REQUEST_HOUSE_FEATURE = 1;
  private static final int REQUEST_HOUSE_CONFIG = 2;
  /**
   * Each dialog is created on its first tap and then reused, so its listener is registered only
   * once.
   */
  private SelectItemDialog mHouseTypeDialog;
  private SelectItemDialog mRentWayDialog;
  private SelectItemDialog mRentTimeDialog;
  private SelectItemDialog mGenderDialog;
  private SelectItemDialog mPayWayDialog;
  private SelectItemDialog mPriceUnitDialog;

  /**
   * Assigned in setupLayout and dereferenced in setupViewModel, so the layout must be set up
   * before the view model is attached.
   */
  ActivityPublishRentHouseBinding mBinding;

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_publish_rent_house;
  }

  @Override
  protected @NonNull Class<? extends PublishRentHouseViewModel> getViewModelClass() {
    return PublishRentHouseViewModel.class;
  }

  @Override
  protected void setupLayout(int layoutRes) {
    mBinding = DataBindingUtil.setContentView(this, layoutRes);
    // Without a lifecycle owner, bound expressions would not observe the LiveData, and the screen
    // would not update when a dialog or a returned result changes a value.
    mBinding.setLifecycleOwner(this);

    mBinding.edtIntro.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // While a finger is on the intro field, the parent is asked not to intercept, so drags
        // move within the text field rather than the surrounding container. The request is lifted
        // again on ACTION_UP.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) ==
            MotionEvent.ACTION_UP) {
          v.getParent().requestDisallowInterceptTouchEvent(false);
        }

        // Returning false leaves the touch unconsumed, so the field still handles it itself.
        return false;
      }
    });
  }

  @Override
  protected void setupViewModel(@Nullable PublishRentHouseViewModel viewModel) {
    super.setupViewModel(viewModel);
    // Hands the view model to the layout so its bound fields can read and write the LiveData
    // values.
    mBinding.setViewModel(viewModel);
  }

  @OnClick(R.id.tv_feature)
  protected void onFeatureClick() {
    // Hides the keyboard before leaving so it is not left showing over the next screen.
    InputMethodUtils.hiddenInputMethod(getCurrentFocus());

    Intent intent = new Intent(this, HouseFeatureActivity.class);
    // Sends the current selection under the key "feature", the same key onActivityResult reads
    // back. This is null when nothing has been chosen yet.
    intent.putExtra("feature",
        mViewModel.mFeature.getValue());
    startActivityForResult(intent, REQUEST_HOUSE_FEATURE);
  }

  @OnClick(R.id.tv_config)
  protected void onConfigClick() {
    InputMethodUtils.hiddenInputMethod(getCurrentFocus());

    Intent intent = new Intent(this, HouseConfigActivity.class);
    // Uses the key "config" both here and in onActivityResult, so the two must be changed
    // together.
    intent.putExtra("config",
        mViewModel.mConfig.getValue());
    startActivityForResult(intent, REQUEST_HOUSE_CONFIG);
  }

  @OnClick(R.id.tv_house_type)
  protected void onHouseTypeClick() {
    if (mHouseTypeDialog == null) {
      mHouseTypeDialog = new SelectItemDialog();
      // The listener ignores the position and stores the item text, so the view model holds the
      // display string itself.
      mHouseTypeDialog.setOnSelectChangeListener(
          new SelectItemDialog.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int pos, String item) {
              mViewModel.mHouseType.setValue(item);
            }
          });
    }

    // The item list is read from resources again on every show.
    mHouseTypeDialog.show(getSupportFragmentManager(),
        getResources().getStringArray(R.array.HouseType));
  }

  @OnClick(R.id.tv_rent_way)
  protected void onRentWayClick() {
    if (mRentWayDialog == null) {
      mRentWayDialog = new SelectItemDialog();
      mRentWayDialog.setOnSelectChangeListener(
          new SelectItemDialog.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int pos, String item) {
              mViewModel.mRentWay.setValue(item);
            }
          });
    }

    mRentWayDialog.show(getSupportFragmentManager(),
        getResources().getStringArray(R.array.HouseRentWay));
  }

  @OnClick(R.id.tv_rent_time)
  protected void onRentTimeClick() {
    if (mRentTimeDialog == null) {
      mRentTimeDialog = new SelectItemDialog();
      mRentTimeDialog.setOnSelectChangeListener(
          new SelectItemDialog.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int pos, String item) {
              mViewModel.mRentTime.setValue(item);
            }
          });
    }

    mRentTimeDialog.show(getSupportFragmentManager(),
        getResources().getStringArray(R.array.HouseRentTime));
  }

  @OnClick(R.id.tv_gender)
  protected void onGenderClick() {
    if (mGenderDialog == null) {
      mGenderDialog = new SelectItemDialog();
      mGenderDialog.setOnSelectChangeListener(
          new SelectItemDialog.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int pos, String item) {
              mViewModel.mGender.setValue(item);
            }
          });
    }

    mGenderDialog.show(getSupportFragmentManager(),
        getResources().getStringArray(R.array.Gender));
  }

  @OnClick(R.id.tv_pay_way)
  protected void onPayWayClick() {
    if (mPayWayDialog == null) {
      mPayWayDialog = new SelectItemDialog();
      mPayWayDialog.setOnSelectChangeListener(
          new SelectItemDialog.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int pos, String item) {
              mViewModel.mPaymentType.setValue(item);
            }
          });
    }

    mPayWayDialog.show(getSupportFragmentManager(),
        getResources().getStringArray(R.array.HousePay));
  }

  @OnClick(R.id.tv_price_unit)
  protected void onPriceUnitClick() {
    if (mPriceUnitDialog == null) {
      mPriceUnitDialog = new SelectItemDialog();
      mPriceUnitDialog.setOnSelectChangeListener(
          new SelectItemDialog.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int pos, String item) {
              mViewModel.mPriceUnit.setValue(item);
            }
          });
    }

    mPriceUnitDialog.show(getSupportFragmentManager(),
        getResources().getStringArray(R.array.HousePriceUnit));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode,
                                  @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled screen or a missing intent leaves the current value untouched.
    if (resultCode == Activity.RESULT_OK && data != null) {
      if (requestCode == REQUEST_HOUSE_CONFIG) {
        // getStringExtra returns null when the key is absent, which would clear the stored value
        // even on RESULT_OK.
        String config =
            data.getStringExtra("config");
        mViewModel.mConfig.setValue(config);
      } else if (requestCode == REQUEST_HOUSE_FEATURE) {
        String feature =
            data.getStringExtra("feature");
        mViewModel.mFeature.setValue(feature);
      }
    }
  }
}
