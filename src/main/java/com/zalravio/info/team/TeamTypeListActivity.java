/*
 * Hosts a TeamListFragment for the Classify passed in the intent extra; the activity is reached
 * through the /team/infoListPage route.
 */
package com.zalravio.info.team;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.model.vo.Classify;

@Route(path = "/team/infoListPage")
public class TeamTypeListActivity extends BaseActivity<TeamTypeViewModel> {

    @BindView(R2.id.tv_title)
    protected TextView tvTitle;

    public static final String EXTRA_DEFAULT_MODEL = "defaultModel";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_team_list;
    }

    @NonNull
    @Override
    protected Class getViewModelClass() {
        return TeamTypeViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Expects the Classify extra that TeamTypeAdapter sets; its name drives both the list
        // query and the title.
        Classify type = getIntent().getParcelableExtra(EXTRA_DEFAULT_MODEL);
        String speciesName = type.name;
        // Reverses the adapter's relabelling so the fragment queries with the original category
        // name, while the title below keeps the display label.
        if ("娱乐休闲".equals(speciesName)) {
            speciesName = "娱乐游戏";
        }
        replaceFragment(R.id.layout_container, TeamListFragment.newInstance(speciesName), false);
        setTitle("组队-" + type.name);
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }
}
