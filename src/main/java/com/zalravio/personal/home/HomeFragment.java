/*
 * Shows the personal home screen: a RecyclerView of HomeGroup sections topped by a header with a
 * rotating ad pager, a center ad image and a menu of navigation buttons. setupView builds the
 * adapter and the header first, and setupViewModel then wires LiveData observers from
 * HomeViewModel into them. The current school lives in a shared select-school event. It is set
 * either automatically from the first school in the campus list or from the result of
 * SelectSchoolActivity. Each selection relabels the school button and asks the view model to
 * refresh four info lists, while menu taps and search navigate through ARouter paths.
 */
package com.zalravio.personal.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.event.SelectSchoolEvent;
import com.zalravio.common.selectSchool.SelectSchoolActivity;
import com.zalravio.common.util.ADInfoHandler;
import com.zalravio.common.util.GlideApp;
import com.zalravio.common.viewModel.BaseFragment;
import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.common.widget.ADAdapter;
import com.zalravio.common.widget.PollViewPager;
import com.zalravio.model.vo.ADInfo;
import com.zalravio.model.vo.Campus;
import com.zalravio.model.vo.SchoolCampus;
import com.zalravio.personal.R;

import java.util.List;

public class HomeFragment extends BaseFragment<HomeViewModel> {
    public static final String TAG = HomeFragment.class.getName();
    /**
     * Request code matched in onActivityResult to recognize results coming back from
     * SelectSchoolActivity.
     */
    public final static int REQUEST_SELECT_SCHOOL = 1;

    @BindView(R.id.btn_select_school)
    protected Button mBtnSelectSchool;
    @BindView(R.id.rv_home)
    protected RecyclerView mRecyclerView;
    /**
     * Created in setupRecyclerView; the header setup and the home-group observer both dereference
     * it.
     */
    protected HomeAdapter mAdapter;
    protected HeaderViewHolder mHeaderHolder;

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setupView(View view) {
        super.setupView(view);

        // Recycler setup must come first, because setupHeaderView adds the header to mAdapter,
        // which is created there.
        setupRecyclerView();
        setupHeaderView();
    }

    private void setupRecyclerView() {
        mAdapter = new HomeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupHeaderView() {
        // Inflated with mRecyclerView as parent but not attached, so it gets the parent's layout
        // params while the adapter decides where it is placed.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_home,
                mRecyclerView, false);

        mHeaderHolder = new HeaderViewHolder();
        // Binds the header views and their click handlers into the inner holder, separately from
        // the fragment's own bindings.
        ButterKnife.bind(mHeaderHolder, headerView);

        mAdapter.addHeaderView(headerView);
    }

    @Override
    protected void setupViewModel(@NonNull HomeViewModel viewModel) {
        super.setupViewModel(viewModel);

        // Observers tied to the view lifecycle owner are removed when the fragment's view is
        // destroyed.
        viewModel.getHomeGroup().observe(getViewLifecycleOwner(), new Observer<List<HomeGroup>>() {
            @Override
            public void onChanged(@Nullable List<HomeGroup> data) {
                // Each delivered list replaces every section shown below the header.
                mAdapter.setNewData(data);
            }
        });

        SelectSchoolEvent selectSchoolEvent = viewModel.getApplication().getEventManager()
                .getSelectSchoolEvent();
        selectSchoolEvent.observeSelectSchool(getViewLifecycleOwner(), new Observer<SelectSchoolResult>() {
            @Override
            public void onChanged(@Nullable SelectSchoolResult result) {
                refreshWithSelectSchool(result);
            }
        });

        viewModel.getSchoolCampus().observe(getViewLifecycleOwner(), new Observer<List<SchoolCampus>>() {
            @Override
            public void onChanged(@Nullable List<SchoolCampus> data) {
                // Auto-selects only while no school has been chosen, so a reload of the campus
                // list does not overwrite an existing selection.
                if (selectSchoolEvent.getSelectSchool() == null) {
                    if (data != null && data.size() > 0) {
                        SchoolCampus school = data.get(0);
                        // Falls back to a null campus when the first school's campus list is null
                        // or empty; a school with campusList [A, B] selects A.
                        Campus campus = (school.campusList == null || school.campusList.size() <= 0) ?
                                null : school.campusList
                                .get(0);
                        // Publishing through the event lets the select-school observer above
                        // relabel the button and refresh the lists, the same path a manual choice
                        // takes.
                        selectSchoolEvent.selectSchool(new SelectSchoolResult(school, campus));
                    }
                }
            }
        });

        viewModel.getTopADList()
                .observe(getViewLifecycleOwner(), new Observer<List<ADInfo>>() {
                    @Override
                    public void onChanged(@Nullable List<ADInfo> data) {
                        mHeaderHolder.setTopList(data);
                    }
                });

        viewModel.getCenterAD()
                .observe(getViewLifecycleOwner(), new Observer<ADInfo>() {
                    @Override
                    public void onChanged(@Nullable ADInfo data) {
                        mHeaderHolder.setCenterAD(data);
                    }
                });
    }

    @Override
    protected void onLoadStatusChanged(int status, int code) {
        // Status 1 is swallowed here; every other status goes to the base handler.
        switch (status) {
            case 1: {
                // loading status is ignored
            }
            break;
            default:
                super.onLoadStatusChanged(status, code);
        }
    }

    @OnClick(R.id.btn_select_school)
    protected void onSelectSchoolClick() {
        startActivityForResult(new Intent(getContext(), SelectSchoolActivity.class),
                REQUEST_SELECT_SCHOOL);
    }

    @OnClick(R.id.tv_search)
    protected void onSearchClick() {
        ARouter.getInstance()
                .build("/info/SearchHistoryPage")
                .navigation(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results for other request codes are ignored, and so is a null parsed
        // result.
        if (requestCode == REQUEST_SELECT_SCHOOL && resultCode == Activity.RESULT_OK) {
            SelectSchoolResult result = SelectSchoolActivity.getResult(data);
            if (result != null) {
                // Goes through the shared event instead of calling refreshWithSelectSchool
                // directly, so observers of the event see the new school.
                mViewModel.getApplication().getEventManager()
                        .getSelectSchoolEvent()
                        .selectSchool(result);
            }
        }
    }

    private void refreshWithSelectSchool(SelectSchoolResult result) {
        // The button shows the school and the campus on two lines, each shortened by
        // formatSchoolNameString.
        mBtnSelectSchool.setText(String.format("%s\n%s", formatSchoolNameString(result.schoolName),
                formatSchoolNameString(result.campusName)));

        // refresh info list
        mViewModel.refreshOldGoodsInfo();
        mViewModel.refreshHelpInfo();
        mViewModel.refreshTeamInfo();
        mViewModel.refreshGoodsRentInfo();
    }

    /**
     * Returns "" for null so the label never shows the word null. A name longer than 10 characters
     * keeps its first 10 and gains an ellipsis, so a 14-character name becomes 11 characters; a
     * name of exactly 10 is unchanged.
     */
    private String formatSchoolNameString(String schoolName) {
        if (schoolName == null) {
            return "";
        }

        if (schoolName.length() > 10) {
            schoolName = String.format("%s…", schoolName.substring(0, 10));
        }

        return schoolName;
    }

    /**
     * Declared as an inner (non-static) class so its handlers can reach the fragment's mViewModel
     * and getContext.
     */
    protected class HeaderViewHolder {
        @BindView(R.id.pager_ad)
        protected PollViewPager mAdPager;
        @BindView(R.id.img_center_ad)
        protected ImageView mImgCenterAd;

        public void setTopList(List<ADInfo> adList) {
            // A fresh ADAdapter is built for every list delivered, and polling is restarted on it.
            mAdPager.setAdapter(new ADAdapter(adList));
            mAdPager.startPoll();
        }

        public void setCenterAD(final ADInfo centerAD) {
            // A null ad leaves the image and its current click listener as they were.
            if (centerAD == null) {
                return;
            }

            GlideApp.display(centerAD.imageUrl, mImgCenterAd);
            // Replaces the debouncing listener set by the binding, so once an ad arrives, taps
            // open the captured centerAD instead of going through onCenterADClick.
            mImgCenterAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ADInfoHandler.openAD(getContext(), centerAD);
                }
            });
        }

        @OnClick(R.id.img_center_ad)
        protected void onCenterADClick() {
            // Reads the view model's current center ad at tap time; this path handles taps until
            // setCenterAD installs its own listener.
            ADInfo centerAD = mViewModel.getCenterAD()
                    .getValue();
            ADInfoHandler.openAD(getContext(), centerAD);
        }

        @OnClick({R.id.btn_second_hand, R.id.btn_rent, R.id.btn_runner, R.id.btn_help_info, R.id.btn_find, R.id.btn_share, R.id.btn_team})
        protected void onMenuClick(View v) {
            // Ids outside these cases fall through without navigating. The three InfoHomePage
            // buttons differ only in their infoType extra (1, 4 or 2).
            switch (v.getId()) {
                case R.id.btn_second_hand: {
                    ARouter.getInstance().build("/info/FleaMarketPage").navigation(getContext());
                } break;
                case R.id.btn_runner: {
                    ARouter.getInstance().build("/info/InfoHomePage")
                            .withInt("infoType", 1)
                            .navigation(getContext());
                } break;
                case R.id.btn_help_info: {
                    ARouter.getInstance().build("/info/InfoHomePage")
                            .withInt("infoType", 4)
                            .navigation(getContext());
                } break;
                case R.id.btn_rent: {
                    ARouter.getInstance().build("/info/RentHomePage").navigation(getContext());
                } break;
                case R.id.btn_find: {
                    ARouter.getInstance().build("/info/InfoHomePage")
                            .withInt("infoType", 2)
                            .navigation(getContext());
                } break;
                case R.id.btn_share: {
                    ARouter.getInstance().build("/info/SharePage")
                            .withInt("infoType", 12)
                            .navigation(getContext());
                } break;
                case R.id.btn_team: {
                    ARouter.getInstance().build("/info/TeamPage")
                            .withInt("infoType", 11)
                            .navigation(getContext());
                } break;
            }
        }
    }
}
