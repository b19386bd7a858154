/*
 * Hosts the share publish form, whose category choices are loaded at runtime rather than from a
 * resource. setupViewModel gets a ClassifyViewModel scoped to this activity and asks the publish
 * view model for its LiveData of classifies. On each emission it rebuilds the Classify list and
 * the parallel array of names the dialog shows. A classify click hides the keyboard and does
 * nothing until that array has items; the chosen position then indexes back into the Classify list
 * to set both name and id.
 */
package com.zalravio.info.publish.share;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.selectDialog.SelectItemDialog;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.info.R;
import com.zalravio.info.databinding.ActivityPublishShareBinding;
import com.zalravio.info.publish.BasePublishActivity;
import com.zalravio.model.vo.Classify;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/info/PublishShareInfoPage")
public class PublishShareInfoActivity extends BasePublishActivity<PublishShareInfoViewModel> {
    //dataBinding
    ActivityPublishShareBinding mBinding;
    //classify 选择对话框
    private SelectItemDialog mClassifyDialog;
    //classify 对话框选择项
    private String[] mClassifysDialogList;
    //classify 数据
    private List<Classify> mClassifyList;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_publish_share;
    }

    @Override
    protected void setupLayout(int layoutId) {
        mBinding = DataBindingUtil.setContentView(this, layoutId);
        mBinding.setLifecycleOwner(this);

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
    protected Class<? extends PublishShareInfoViewModel> getViewModelClass() {
        return PublishShareInfoViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable PublishShareInfoViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Because it is scoped to this activity, the same instance is returned for this screen
        // across configuration changes.
        ClassifyViewModel classifyViewModel = ViewModelProviders.of(this).get(ClassifyViewModel.class);

        mBinding.setViewModel(viewModel);
        viewModel.getClassify(classifyViewModel).observe(this, new Observer<List<Classify>>() {
            @Override
            public void onChanged(List<Classify> classifies) {
                // Both collections are replaced rather than appended to, which keeps entry i of
                // the array equal to the name of element i of mClassifyList; the dialog listener
                // relies on that alignment.
                mClassifyList = new ArrayList<>();
                mClassifyList.addAll(classifies);
                mClassifysDialogList = new String[classifies.size()];
                for (int i = 0; i < classifies.size(); i++) {
                    mClassifysDialogList[i] = classifies.get(i).name;
                }
            }
        });
    }

    @OnClick(R.id.tv_classify)
    protected void onClassifyClick() {
        // The keyboard is hidden first, even when the click returns early.
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());
        // classify data not loaded yet or empty
        if (mClassifysDialogList == null || mClassifysDialogList.length == 0) {
            return;
        }
        // The dialog is created once, but it gets the current array on every show and its listener
        // reads mClassifyList at selection time, so later reloads of the list are still reflected.
        if (mClassifyDialog == null && mClassifysDialogList.length > 0) {
            mClassifyDialog = new SelectItemDialog();
            mClassifyDialog.setOnSelectChangeListener(new SelectItemDialog.OnSelectChangeListener() {
                @Override
                public void onSelectChanged(int position, String name) {
                    // The position maps into mClassifyList; for example, picking the third label
                    // stores that Classify's name and id together.
                    mViewModel.mClassifyName.setValue(mClassifyList.get(position).name + "");
                    mViewModel.mClassifyId.setValue(mClassifyList.get(position).id);
                }
            });
        }

        mClassifyDialog.show(getSupportFragmentManager(), mClassifysDialogList);
    }
}
