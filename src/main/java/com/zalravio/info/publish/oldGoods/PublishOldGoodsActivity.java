/*
 * Hosts the form for publishing a used-goods item on top of BasePublishActivity, using a
 * data-binding layout whose fields are bound to PublishOldGoodsViewModel. The price button turns
 * price entry back on, and turning price entry off clears any entered price. Category and tag are
 * picked in GoodsClassifyActivity and GoodsTagActivity, which are started for a result.
 * onActivityResult writes what they return into the view model.
 */
package com.zalravio.info.publish.oldGoods;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.databinding.ActivityPublishOldGoodsBinding;
import com.zalravio.info.publish.BasePublishActivity;
import com.zalravio.model.vo.Classify;

@Route(path = "/info/PublishOldGoodsPage")
public class PublishOldGoodsActivity extends BasePublishActivity<PublishOldGoodsViewModel> {

    ActivityPublishOldGoodsBinding mBinding;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_publish_old_goods;
    }

    @Override
    protected void setupLayout(int layoutResource) {
        // Inflates the layout through DataBindingUtil so that mBinding exists; setting the
        // lifecycle owner lets bound LiveData values update the views.
        mBinding = DataBindingUtil.setContentView(this, layoutResource);
        mBinding.setLifecycleOwner(this);
        mBinding.edtIntro.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is on the intro field, its parent may not intercept the touch, so
                // the field can scroll its own text inside a scrolling parent; ACTION_UP hands
                // control back to the parent.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event to the EditText's normal handling.
                return false;
            }
        });
    }

    @Override
    protected void setupView() {
        super.setupView();
        mBinding.btnPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting this to true makes validForm require a price again.
                mViewModel.mPriceEnable.setValue(true);
                InputMethodUtils.showInputMethod(mBinding.edtPrice);
            }
        });
    }

    @Override
    @NonNull
    protected Class<? extends PublishOldGoodsViewModel> getViewModelClass() {
        return PublishOldGoodsViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable final PublishOldGoodsViewModel viewModel) {
        super.setupViewModel(viewModel);
        mBinding.setViewModel(viewModel);

        viewModel.mPriceEnable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // A false value empties mPrice, so the publish requests send an empty price rather
                // than an old one.
                if (!value) {
                    viewModel.mPrice.setValue("");
                }
            }
        });
    }

    @OnClick(R2.id.tv_classify)
    protected void onClassifyClick() {
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());
        startActivityForResult(new Intent(this, GoodsClassifyActivity.class),
                REQUEST_SELECT_CLASSIFY);
    }

    @OnClick(R2.id.tv_tag)
    protected void onTagClick() {
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());
        Intent intent = new Intent(this, GoodsTagActivity.class);
        // Passes the current tag string so GoodsTagActivity can restore the checked presets and
        // the custom fields.
        intent.putExtra("tags", mViewModel.mTag.getValue());
        startActivityForResult(intent, REQUEST_SELECT_TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the view model unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_SELECT_CLASSIFY) {
            Classify classify = data.getParcelableExtra("classify");
            if (classify != null) {
                // Stores both the id that validForm checks and the name shown on the form.
                mViewModel.mClassifyID.setValue(classify.id);
                mViewModel.mClassifyName.setValue(classify.name);
            }
        } else if (requestCode == REQUEST_SELECT_TAG) {
            String tag = data.getStringExtra("tags");
            mViewModel.mTag.setValue(tag);
        }

    }

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private static final int REQUEST_SELECT_TAG = 2;
    private static final int REQUEST_SELECT_CLASSIFY = 1;
}
