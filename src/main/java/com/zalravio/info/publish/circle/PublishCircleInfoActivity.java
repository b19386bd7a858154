/*
 * Screen for publishing a circle post. It sets up a data-bound layout, binds
 * PublishCircleInfoViewModel, and caches the community category list observed through an
 * activity-scoped ClassifyViewModel. It opens SelectMultiDialog over CircleClassifyViewModel for
 * the pick. setupLayout must run before setupViewModel, which uses mBinding. A pick writes the
 * parent's id and a name built from the chosen levels into the view model, which validForm and the
 * requests read.
 */
package com.zalravio.info.publish.circle;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.selectDialog.SelectMultiDialog;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.info.R;
import com.zalravio.info.databinding.ActivityPublishCircleBinding;
import com.zalravio.info.publish.BasePublishActivity;
import com.zalravio.model.vo.Classify;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/info/PublishCircleInfoPage")
public class PublishCircleInfoActivity extends BasePublishActivity<PublishCircleInfoViewModel> {
    /**
     * Names of the last emitted categories, index-aligned with mClassifyList.
     */
    private String[] mClassifysDialogList;
    private SelectMultiDialog mClassifyDialog;
    ActivityPublishCircleBinding mBinding;
    private List<Classify> mClassifyList;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_publish_circle;
    }

    @Override
    protected void setupLayout(int layoutResId) {
        mBinding = DataBindingUtil.setContentView(this,layoutResId);
        mBinding.setLifecycleOwner(this);
    }

    @NonNull
    @Override
    protected Class<? extends PublishCircleInfoViewModel> getViewModelClass() {
        return PublishCircleInfoViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable PublishCircleInfoViewModel viewModel) {
        super.setupViewModel(viewModel);
        // ViewModelProviders.of(this) scopes the instance to this activity, so repeated lookups
        // return the same ClassifyViewModel.
        ClassifyViewModel classifyViewModel = ViewModelProviders.of(this).get(ClassifyViewModel.class);
        mBinding.setViewModel(viewModel);

        // The observer is tied to the activity lifecycle: it receives values only while the
        // activity is started and is removed on destroy.
        viewModel.getClassify(classifyViewModel).observe(this, new Observer<List<Classify>>() {
            @Override
            public void onChanged(List<Classify> classifyList) {
                // Each emission replaces both caches rather than appending. For example, a list of
                // three categories yields a new three-element list and a three-element name array,
                // where name i comes from entry i.
                mClassifyList=new ArrayList<>();
                mClassifyList.addAll(classifyList);
                mClassifysDialogList = new String[classifyList.size()];
                for (int i = 0; i < classifyList.size(); i++) {
                    mClassifysDialogList[i]=classifyList.get(i).name;
                }
            }
        });

        // Lets the intro field scroll its own text by stopping the parent from intercepting
        // touches until ACTION_UP; returning false keeps normal field handling.
        mBinding.edtIntro.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_classify)
    protected void onClassifyClick() {
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());

        if (mClassifyDialog == null) {
            mClassifyDialog = new SelectMultiDialog();
            mClassifyDialog.setOnSelectChangeListener(new SelectMultiDialog.OnSelectChangeListener() {
                @Override
                public void onSelectChanged(@Nullable Classify primary, @Nullable Classify second, @Nullable Classify third) {
                    // A parent-only pick is accepted here and stores just the parent name. With a
                    // child the name becomes "parent-child" with no spaces. In both cases the id
                    // is the parent's.
                    if (primary != null) {
                        mViewModel.mClassifyId.setValue(primary.id);
                        if (second != null) {
                            mViewModel.mClassifyName.setValue(String.format("%s-%s", primary.name, second.name));
                        } else {
                            mViewModel.mClassifyName.setValue(primary.name);
                        }
                    }
                }
            });
        }
        // The dialog loads its own tree from CircleClassifyViewModel, separately from the list
        // observed in setupViewModel.
        mClassifyDialog.show(getSupportFragmentManager(), CircleClassifyViewModel.class);
    }

}
