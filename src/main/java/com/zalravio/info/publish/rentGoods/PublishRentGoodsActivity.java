/*
 * Activity for the rent-goods publish form. It inflates its layout through data binding and hands
 * the view model to the binding. Choosing a category opens RentClassifyActivity for a result, and
 * choosing a price unit opens a reusable picker dialog. Both results are written into the view
 * model's LiveData fields, which the bound views then show. setupViewModel uses mBinding, so
 * setupLayout must have run before it.
 */
package com.zalravio.info.publish.rentGoods;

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
import com.zalravio.info.R2;
import com.zalravio.info.databinding.ActivityPublishRentGoodsBinding;
import com.zalravio.info.publish.BasePublishActivity;
import com.zalravio.model.vo.Classify;

@Route(path = "/info/PublishRentGoodsPage")
public class PublishRentGoodsActivity extends BasePublishActivity<PublishRentGoodsViewModel> {

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult to tell
     * which result came back.
     */
    private static final int REQUEST_SELECT_CLASSIFY = 1;//跳转选择标签

    ActivityPublishRentGoodsBinding mBinding;
    /**
     * Created on the first tap and reused afterwards, so its listener is registered only once.
     */
    private SelectItemDialog mPriceUnitDialog;  //租借价格单位对话框


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_publish_rent_goods;
    }

    @Override
    protected void setupLayout(int layoutResId) {
        mBinding = DataBindingUtil.setContentView(this, layoutResId);
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        mBinding.setLifecycleOwner(this);
    }

    @Override
    protected @NonNull
    Class<? extends PublishRentGoodsViewModel> getViewModelClass() {
        return PublishRentGoodsViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable PublishRentGoodsViewModel viewModel) {
        super.setupViewModel(viewModel);

        mBinding.setViewModel(viewModel);

        //拦截输入框上下滑动事件，防滑动冲突
        mBinding.edtIntro.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While a finger is on the intro box, the parent is asked not to take the touch,
                // so vertical drags scroll the text instead of the page.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK strips the pointer index, so UP is matched however many
                // fingers are down; only then is interception handed back to the parent.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the EditText's own handling, such as cursor
                // placement and scrolling.
                return false;
            }
        });

    }

    //**************************************界面交互及数据处理**************************************//

    @OnClick(R2.id.tv_classify)
    protected void onClassifyClick() {
        // Hides the soft keyboard before leaving so it is not left open over the picker.
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());
        Intent intent = new Intent(this, RentClassifyActivity.class);
        startActivityForResult(intent, REQUEST_SELECT_CLASSIFY);
    }

    @OnClick(R2.id.tv_price_unit)
    protected void onPriceUnitClick() {
        if (mPriceUnitDialog == null) {
            mPriceUnitDialog = new SelectItemDialog();
            mPriceUnitDialog.setOnSelectChangeListener(new SelectItemDialog.OnSelectChangeListener() {
                @Override
                public void onSelectChanged(int selectedIndex, String value) {
                    // value is the chosen entry of the RentPriceUnit string array, stored as-is in
                    // the view model.
                    mViewModel.mPriceUnit.setValue(value);
                }
            });
        }
        mPriceUnitDialog.show(getSupportFragmentManager(), getResources().getStringArray(R.array.RentPriceUnit));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data is ignored, so the earlier category stays in
        // place.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SELECT_CLASSIFY:
                    Classify classify = data.getParcelableExtra("classify");
                    // A missing "classify" parcelable also leaves the ID and name unchanged, which
                    // keeps the two fields in step.
                    if (classify != null) {
                        mViewModel.mClassifyID.setValue(classify.id);
                        mViewModel.mClassifyName.setValue(classify.name);
                    }
                    break;
            }
        }
    }
}
