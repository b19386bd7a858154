/*
 * Screen for publishing a beg post. It inflates a data-bound layout, attaches
 * PublishBegInfoViewModel to the binding, and lets the user pick a category through
 * SelectMultiDialog loaded from BegClassifyViewModel. setupLayout has to run before
 * setupViewModel, because setupViewModel dereferences mBinding. A pick writes the category id and
 * a combined label back into the view model, where validForm and the request's infoType read them.
 */
package com.zalravio.info.publish.begInfo;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.selectDialog.SelectMultiDialog;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.databinding.ActivityPublishBegBinding;
import com.zalravio.info.publish.BasePublishActivity;
import com.zalravio.model.vo.Classify;

@Route(path = "/info/PublishBegInfoPage")
public class PublishBegInfoActivity extends BasePublishActivity<PublishBegInfoViewModel> {
    private SelectMultiDialog mClassifyDialog;
    ActivityPublishBegBinding mBinding;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_publish_beg;
    }

    @Override
    protected void setupLayout(int layoutResId) {
        mBinding = DataBindingUtil.setContentView(this, layoutResId);
        mBinding.setLifecycleOwner(this);
    }

    @NonNull
    @Override
    protected Class<? extends PublishBegInfoViewModel> getViewModelClass() {
        return PublishBegInfoViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable PublishBegInfoViewModel viewModel) {
        super.setupViewModel(viewModel);
        mBinding.setViewModel(viewModel);

        // The intro field claims the touch stream from its parent on every event, so a parent that
        // intercepts touches does not steal scrolling inside the text. It hands control back on
        // ACTION_UP. Returning false leaves normal EditText handling in place.
        mBinding.edtIntro.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK strips the pointer-index bits, so multi-touch variants
                // still compare against the plain action constants.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });


    }

    @OnClick(R2.id.tv_classify)
    protected void onClassifyClick() {
        // The keyboard is hidden before the dialog opens so it does not cover the selection lists.
        InputMethodUtils.hiddenInputMethod(getCurrentFocus());
        // The dialog and its listener are created once on the first click and reused on later
        // clicks.
        if (mClassifyDialog == null) {
            mClassifyDialog = new SelectMultiDialog();
            mClassifyDialog.isShowAll=false;
            mClassifyDialog.setOnSelectChangeListener(new SelectMultiDialog.OnSelectChangeListener() {
                @Override
                public void onSelectChanged(@Nullable Classify primary, @Nullable Classify second, @Nullable Classify third) {
                    // Only a two-level pick updates the form; a parent-only pick leaves the id and
                    // name unchanged. The stored id is the parent's. For example, choosing the
                    // rent node (id 1) with any child stores 1 and the name "<rent label> - <child
                    // name>".
                    if (primary != null && second != null) {
                        mViewModel.mClassifyID.setValue(primary.id);
                        mViewModel.mClassifyName.setValue(String.format("%s - %s", primary.name, second.name));
                    }
                }
            });
        }
        // Passing the view model class tells the dialog where to load its tree from, so it shows
        // BegClassifyViewModel's buy and rent nodes.
        mClassifyDialog.show(getSupportFragmentManager(), BegClassifyViewModel.class);
    }

}
