/*
 * Provides the screen for publishing or editing a help request, reachable at the route
 * /info/PublishHelpPage. setupLayout inflates the layout through data binding. setupViewModel then
 * binds the view model to it and uses mBinding, so it depends on setupLayout having run first.
 * Class choices come from the HelpType string array. The picker and the reward switch feed the
 * view model's LiveData, which is validated and sent later.
 */
package com.zalravio.info.publish.help;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.selectDialog.SelectItemDialog;
import com.zalravio.info.R;
import com.zalravio.info.databinding.ActivityPublishHelpBinding;
import com.zalravio.info.publish.BasePublishActivity;

@Route(path = "/info/PublishHelpPage")
public class PublishHelpActivity extends BasePublishActivity<PublishHelpViewModel> {

    /**
     * Built on the first classify click and reused, so its listener is set only once.
     */
    private SelectItemDialog mClassifyDialog;

    ActivityPublishHelpBinding mBinding;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_publish_help;
    }

    @Override
    protected void setupLayout(@LayoutRes int layoutRes) {
        mBinding = DataBindingUtil.setContentView(this, layoutRes);
        // Lets the layout's LiveData bindings refresh the views while this activity's lifecycle is
        // active.
        mBinding.setLifecycleOwner(this);
        // Keep the parent from stealing touches while the intro field scrolls
        mBinding.edtIntro.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch on the intro field stops the parent from intercepting, so the field's
                // own scrolling is not taken over by an enclosing scroll view; this is released
                // only when the finger lifts.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false lets the field still handle the touch itself, for editing and
                // scrolling.
                return false;
            }
        });
    }

    @NonNull
    @Override
    protected Class<? extends PublishHelpViewModel> getViewModelClass() {
        return PublishHelpViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable PublishHelpViewModel viewModel) {
        super.setupViewModel(viewModel);
        mBinding.setViewModel(viewModel);
        // Switching the reward off empties the reward text, so a hidden value is not submitted.
        viewModel.mEnableReward.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (!aBoolean) {
                    viewModel.mReward.setValue("");
                }
            }
        });
    }

    @OnClick(R.id.tv_classify)
    protected void onClassifyClick() {
        if (mClassifyDialog == null) {
            mClassifyDialog = new SelectItemDialog();
            mClassifyDialog.setOnSelectChangeListener(new SelectItemDialog.OnSelectChangeListener() {
                @Override
                public void onSelectChanged(int position, String value) {
                    // The chosen index becomes the class id and its label the class name; for
                    // example, picking the third entry stores id 2.
                    mViewModel.mClassifyName.setValue(value);
                    mViewModel.mClassifyID.setValue((long) position);
                }
            });
        }
        // The ids stored above follow the order of the HelpType array, so reordering that array
        // changes what each id means.
        mClassifyDialog.show(getSupportFragmentManager(), getResources().getStringArray(R.array.HelpType));
    }
}
