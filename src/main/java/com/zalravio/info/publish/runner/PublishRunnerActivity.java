/*
 * Hosts the runner publish form: it inflates a data-bound layout, hands the view model to the
 * binding, and opens two pick-lists whose chosen labels are written into the view model's classify
 * and gender LiveData. The base activity drives the overridden hooks for the layout id, the layout
 * and the view model class. setupViewModel writes to mBinding, so it relies on setupLayout having
 * already run. Clicks on the two pick-list fields reach their handlers through ButterKnife's
 * @OnClick.
 */
package com.zalravio.info.publish.runner;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.selectDialog.SelectItemDialog;
import com.zalravio.info.R;
import com.zalravio.info.databinding.ActivityPublishRunnerBinding;
import com.zalravio.info.publish.BasePublishActivity;

@Route(path = "/info/PublishRunnerPage")
public class PublishRunnerActivity extends BasePublishActivity<PublishRunnerViewModel> {
    //dataBinding
    private ActivityPublishRunnerBinding mBinding;
    //classify 选择对话框
    private SelectItemDialog mClassifyDialog;
    /**
     * Like mClassifyDialog, it is created on the first gender click and reused afterwards.
     */
    private SelectItemDialog mGenderDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_publish_runner;
    }

    @Override
    protected void setupLayout(int layoutId) {
        mBinding = DataBindingUtil.setContentView(this, layoutId);
        mBinding.setLifecycleOwner(this);

        // Stops an enclosing scroll container from intercepting touches on the intro field while a
        // gesture is in progress, so the field can scroll its own text; ACTION_MASK strips the
        // pointer-index bits before the comparison with ACTION_UP, and returning false leaves
        // normal text editing to the field.
        mBinding.edtIntro.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Disallow the touch request for parent scroll on touch of child view
                view.getParent().requestDisallowInterceptTouchEvent(true);

                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @NonNull
    @Override
    protected Class<? extends PublishRunnerViewModel> getViewModelClass() {
        return PublishRunnerViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable PublishRunnerViewModel viewModel) {
        super.setupViewModel(viewModel);
        mBinding.setViewModel(viewModel);
    }

    @OnClick(R.id.tv_classify)
    protected void onClassifyClick() {
        // The dialog is built once and kept; its listener ignores the position and copies only the
        // chosen label into the view model, which the binding then shows.
        if (mClassifyDialog == null) {
            mClassifyDialog = new SelectItemDialog();
            mClassifyDialog.setOnSelectChangeListener(new SelectItemDialog.OnSelectChangeListener() {
                @Override
                public void onSelectChanged(int position, String name) {
                    mViewModel.mClassifyName.setValue(name);
                }
            });
        }

        // The items come from a fixed string-array resource each time the dialog is shown.
        mClassifyDialog.show(getSupportFragmentManager(), getResources().getStringArray(R.array.RunnerClassify));
    }

    @OnClick(R.id.tv_gender)
    protected void onGenderClick() {
        if (mGenderDialog == null) {
            mGenderDialog = new SelectItemDialog();
            mGenderDialog.setOnSelectChangeListener(new SelectItemDialog.OnSelectChangeListener() {
                @Override
                public void onSelectChanged(int position, String name) {
                    mViewModel.mGender.setValue(name);
                }
            });
        }

        mGenderDialog.show(getSupportFragmentManager(), getResources().getStringArray(R.array.Gender));
    }

}
