/*
 * Activity behind the team post publish form, reached by the router path on the class, that
 * inflates its layout through data binding and lets the user pick a category and a reach area from
 * pop-up lists. Categories arrive asynchronously from a shared classify view model and are cached
 * twice, as full objects and as a parallel array of names, while the area options are a fixed
 * array. Each pick is written into the form view model's live data, which the bound layout reads
 * back.
 */
package com.zalravio.info.publish.team;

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
import com.zalravio.info.R2;
import com.zalravio.info.databinding.ActivityPublishTeamBinding;
import com.zalravio.info.publish.BasePublishActivity;
import com.zalravio.model.vo.Classify;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布组队信息
 */
@Route(path = "/info/PublishTeamInfoPage")
public class PublishTeamInfoActivity extends BasePublishActivity<PublishTeamInfoViewModel> {

    /**
     * Fixed reach-area labels for the limit dialog; the picked label text itself, not its index,
     * is stored in the view model.
     */
    private String[] mLimitList = {"本校区", "全校", "全市校园", "全国校园"};

    /**
     * Category objects in the same order as mClassifysDialogList, so one dialog position indexes
     * both.
     */
    private List<Classify> mClassifyList;

    /**
     * Built lazily on the first click that finds names loaded, then reused for later clicks.
     */
    private SelectItemDialog mClassifyDialog;

    private String[] mClassifysDialogList;

    private SelectItemDialog mLimitDialog;

    ActivityPublishTeamBinding mBinding;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_publish_team;
    }

    @Override
    protected void setupLayout(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
        // Without a lifecycle owner, live data bound in the layout would not refresh the views.
        mBinding.setLifecycleOwner(this);

        // While a gesture is on the intro field the parent is told not to intercept touches, so
        // the field can scroll its own text; the block is lifted again on ACTION_UP.
        mBinding.edtIntro.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 解决This Scrollview  控件滑动冲突
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking strips the pointer index bits so the switch compares only the action.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event to the field's own handling, so typing and text
                // selection still work.
                return false;
            }
        });
    }

    @NonNull
    @Override
    protected Class<? extends PublishTeamInfoViewModel> getViewModelClass() {
        return PublishTeamInfoViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable PublishTeamInfoViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Taken from this activity's provider, so it lives as long as this activity.
        ClassifyViewModel classifyViewModel =
                ViewModelProviders.of(this).get(ClassifyViewModel.class);
        // mBinding must already exist here, as it is assigned in setupLayout.
        mBinding.setViewModel(viewModel);
        viewModel.getClassify(classifyViewModel).observe(this, new Observer<List<Classify>>() {
            @Override
            public void onChanged(List<Classify> classifies) {
                // Each emission rebuilds both caches from scratch so names and objects stay
                // index-aligned; for example, three categories give a three-entry name array.
                mClassifyList = new ArrayList<>();
                mClassifyList.addAll(classifies);
                mClassifysDialogList = new String[classifies.size()];
                for (int i = 0; i < classifies.size(); i++) {
                    mClassifysDialogList[i] = classifies.get(i).name;
                }
            }
        });


    }


    @OnClick(R2.id.tv_classify)
    protected void onClassifyClick() {
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());
        // A click before categories load, or with an empty list, builds no dialog.
        if (mClassifyDialog == null && mClassifysDialogList != null && mClassifysDialogList.length > 0) {
            mClassifyDialog = new SelectItemDialog();
            mClassifyDialog.setOnSelectChangeListener(new SelectItemDialog.OnSelectChangeListener() {
                @Override
                public void onSelectChanged(int position, String name) {
                    // The dialog position indexes mClassifyList, which matches the name array
                    // built from the same emission; the + "" turns a null name into the text
                    // "null".
                    mViewModel.mClassifyName.setValue(mClassifyList.get(position).name + "");
                    mViewModel.mClassifyId.setValue(mClassifyList.get(position).id);
                }
            });
        }
        // no classifies loaded yet, so there is nothing to choose from
        if (mClassifyDialog != null) {
            // The current name array is passed on every show.
            mClassifyDialog.show(getSupportFragmentManager(), mClassifysDialogList);
        }
    }

    @OnClick(R2.id.tv_limit_area)
    protected void onLimitClick() {
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());
        // mLimitList is never empty, so the first click always creates the dialog and the show
        // below never sees null.
        if (mLimitDialog == null && mLimitList.length > 0) {
            mLimitDialog = new SelectItemDialog();
            mLimitDialog.setOnSelectChangeListener(new SelectItemDialog.OnSelectChangeListener() {
                @Override
                public void onSelectChanged(int position, String name) {
                    // Stores the label text the dialog reports.
                    mViewModel.mLimitArea.setValue(name);
                }
            });
        }
        mLimitDialog.show(getSupportFragmentManager(), mLimitList);
    }
}
