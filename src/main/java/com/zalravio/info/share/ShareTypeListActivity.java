/*
 * Shows shared posts for one category: setupView reads the Classify from the launch intent, places
 * a ShareListFragment for that category name in the container, and sets the title to the prefix
 * plus the name.
 */
package com.zalravio.info.share;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.model.vo.Classify;

@Route(path = "/share/infoListPage")
public class ShareTypeListActivity extends BaseActivity<ShareTypeViewModel> {

    /**
     * ShareTypeAdapter puts the Classify under this key when it opens this page.
     */
    public static final String EXTRA_DEFAULT_MODEL = "defaultModel";

    @BindView(R2.id.tv_title)
    protected TextView tvTitle;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_share_list;
    }

    @NonNull
    @Override
    protected Class<ShareTypeViewModel> getViewModelClass() {
        return ShareTypeViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();
        // The extra must be present, because model is used below without a null check.
        Classify model = getIntent().getParcelableExtra(EXTRA_DEFAULT_MODEL);

        Fragment listFragment = ShareListFragment.newInstance(model.name);
        replaceFragment(R.id.layout_container, listFragment, false);

        setTitle("分享-" + model.name);
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }
}
