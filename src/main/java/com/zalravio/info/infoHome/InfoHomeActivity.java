/*
 * Shows a list of info posts of one kind, picked by the integer "infoType" extra (3 when absent),
 * with a title or search box, an optional ad banner, a row of filter spinners and a publish
 * button. The type is read before super.onCreate runs. getViewModelClass, setupTitle,
 * setupADLayout, setupViewModel and onPublishClick all branch on it. Filter groups flow from the
 * view model's LiveData into setupFilter, which builds one spinner per group and sends every
 * selection back through addFilter. The ad LiveData drives the banner image and its click target,
 * and the load status from the base page shows or hides the adapter's empty view.
 */
package com.zalravio.info.infoHome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.util.ADInfoHandler;
import com.zalravio.common.util.DisplayUtils;
import com.zalravio.common.util.StringUtils;
import com.zalravio.common.viewModel.page.BasePageActivity;
import com.zalravio.common.widget.SimpleOnItemSelectedListener;
import com.zalravio.info.R;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.searchInfo.SearchInfoActivity;
import com.zalravio.info.viewModel.BaseInfoListViewModel;
import com.zalravio.info.viewModel.BegBuyViewModel;
import com.zalravio.info.viewModel.BegHouseViewModel;
import com.zalravio.info.viewModel.BegRentViewModel;
import com.zalravio.info.viewModel.BegShareViewModel;
import com.zalravio.info.viewModel.FindViewModel;
import com.zalravio.info.viewModel.HelpViewModel;
import com.zalravio.info.viewModel.OldGoodsViewModel;
import com.zalravio.info.viewModel.RentGoodsViewModel;
import com.zalravio.info.viewModel.RentHouseViewModel;
import com.zalravio.info.viewModel.RunnerViewModel;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;
import com.zalravio.model.vo.ADInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级 info 页面
 * RecyclerView + Spinner 筛选
 * */
@Route(path = "/info/InfoHomePage")
public class InfoHomeActivity extends BasePageActivity<BaseInfoListViewModel> {
    /**
     * Intent extra keys. The default filter extra is cast to FilterItem in setupFilter, so it must
     * be a serialized FilterItem. The type key "infoType" is a literal in onCreate, not one of
     * these constants.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DEFAULT_FILTER = "defaultFilter";
    public static final String EXTRA_PARENT_CLASSIFY = "parentClassify";
    /**
     * Unknown values get OldGoodsViewModel from getViewModelClass but match no case in the title,
     * ad or publish switches.
     */
    private int mInfoType = 3;

    @BindView(R.id.tv_search) protected TextView mTvSearch;
    @BindView(R.id.tv_title) protected TextView mTvTitle;
    @BindView(R.id.appbar_layout) protected AppBarLayout mAppBarLayout;
    @BindView(R.id.img_ad) protected ImageView mImgAD;


    @BindView(R.id.layout_filter) protected LinearLayout mFilterLayout;
    @BindView(R.id.layout_find_tab) protected RadioGroup mFindTab;
    @BindView(R.id.rv_info) protected RecyclerView mRvInfo;
    @BindView(R.id.spinner_select_area) protected AppCompatSpinner mSpinnerArea;

    /**
     * Created lazily on the first tap of the house filter button. It stays null for every other
     * type, which onBackPressed checks.
     */
    private HouseFilterWindow mHouseFilterWindow; //only for house
    /**
     * Built once, on the first publish click that offers more than one target, and reused on later
     * clicks.
     */
    private ListPopupWindow mPublishWindow;

    @Override protected int getLayoutResource() {
        return R.layout.activity_info_home;
    }

    /**
     * mInfoType is only assigned here. Setting it before super.onCreate means any overridden
     * method reached from the base onCreate already sees the chosen type.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null != intent) {
            mInfoType = intent.getIntExtra("infoType", 3);
        }

        super.onCreate(savedInstanceState);
    }

    @Override @NonNull
    protected Class<? extends BaseInfoListViewModel> getViewModelClass() {
        // Types 1 to 9 and 14 each map to their own class. Type 3 and every unmatched value, such
        // as 0 or 10 to 13, both yield OldGoodsViewModel.
        switch (mInfoType) {
            case 1:
                return RunnerViewModel.class;
            case 2:
                return FindViewModel.class;
            case 3:
                return OldGoodsViewModel.class;
            case 4:
                return HelpViewModel.class;
            case 5:
                return RentHouseViewModel.class;
            case 6:
                return RentGoodsViewModel.class;
            case 7:
                return BegBuyViewModel.class;
            case 8:
                return BegRentViewModel.class;
            case 9:
                return BegHouseViewModel.class;
            case 14:
                return BegShareViewModel.class;
            default:
                return OldGoodsViewModel.class;
        }
    }

    @Override @NonNull
    public BaseQuickAdapter createAdapter() {
        return new InfoAdapter();
    }

    @Override public void setupView(@Nullable BaseQuickAdapter adapter) {
        // setupTitle may make mTvTitle or mTvSearch visible. The type-2 branch below runs
        // afterwards and hides both, so type 2 ends with the area spinner and find tabs instead.
        setupTitle();
        setupADLayout();
        setupRecycler();

        if (mInfoType == 2) {
            findViewById(R.id.layout_area).setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
            mTvSearch.setVisibility(View.GONE);
            mFilterLayout.setVisibility(View.GONE);
            mFindTab.setVisibility(View.VISIBLE);

            // The listener calls SchoolFilter() again and indexes it by spinner position. This
            // depends on both calls returning lists in the same order.
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, R.id.textView, StaticFilterFactory.SchoolFilter());
            arrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
            mSpinnerArea.setAdapter(arrayAdapter);

            mSpinnerArea.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
                @Override public void onItemSelected(int position) {
                    mViewModel.addFilter(StaticFilterFactory.SchoolFilter().get(position));
                }
            });
        }

        // Swipe refresh is allowed only while the app bar is fully expanded. verticalOffset is 0
        // then and turns negative as the bar collapses, so a pull at any partly collapsed position
        // does not refresh.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * 初始化页面标题
     * */
    private void setupTitle() {
        // The title starts from the title extra. Types 3 and 6 prefix it (extra "abc" on type 3
        // gives "跳蚤市场-abc"). Types 2, 4, 7, 8, 9 and 14 replace it with a string resource, while
        // type 1, type 5 and unmatched types keep it as is.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        title = StringUtils.nonNullString(title);

        switch (mInfoType) {
            case 3:
                title = "跳蚤市场-" + title;
                // Types 3, 5, 6 and 9 hide the publish button with INVISIBLE, which still reserves
                // its space in the layout.
                findViewById(R.id.imgBtn_publish).setVisibility(View.INVISIBLE);
                break;
            case 6:
                title = "出租-" + title;
                findViewById(R.id.imgBtn_publish).setVisibility(View.INVISIBLE);
                break;
            case 5:
                findViewById(R.id.imgBtn_publish).setVisibility(View.INVISIBLE);
                break;
            case 1:
                break;
            case 2:
                title = getString(R.string.find_title);
                break;
            case 4:
                title = getString(R.string.info_help_title);
                break;
            case 7:
                title = getString(R.string.info_beg_buy_title);
                break;
            case 8:
                title = getString(R.string.info_beg_rent_title);
                break;
            case 14:
                title = getString(R.string.info_beg_share_title);
                break;
            case 9:
                title = getString(R.string.info_beg_house_title);
                findViewById(R.id.imgBtn_publish).setVisibility(View.INVISIBLE);
                break;

        }

        // When the title ends up empty, the search box is shown instead. For types 1 and 5 and
        // unmatched types, this happens whenever the title extra itself is empty.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvSearch.setVisibility(View.VISIBLE);
        }
    }

    private void setupADLayout() {
        // Only types 2, 3, 6 and 7 reveal the app bar and wire the ad click. These are the same
        // four types for which setupViewModel requests ad data.
        switch (mInfoType) {
            case 2:
            case 3:
            case 6:
            case 7:
                mAppBarLayout.setVisibility(View.VISIBLE);
                mImgAD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This takes whatever the ad LiveData holds at click time, which is null
                        // until a value has been set. The cast is needed because mViewModel has the
                        // raw type BaseInfoListViewModel.
                        ADInfo adInfo = (ADInfo) mViewModel.getADInfo().getValue();
                        ADInfoHandler.openAD(InfoHomeActivity.this, adInfo);
                    }
                });
                break;
        }
    }

    private void setupRecycler() {
        // setEmptyView must run here, because onLoadStatusChanged later reads getEmptyView() and
        // changes its visibility.
        mRvInfo.setLayoutManager(new LinearLayoutManager(this));
        mRvInfo.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvInfo);
        mAdapter.setEmptyView(R.layout.empty_search_info, mRvInfo);
    }

    @Override
    protected void setupViewModel(@Nullable BaseInfoListViewModel viewModel) {
        super.setupViewModel(viewModel);

        // Only the OldGoods, RentGoods and RentHouse view models receive the parentClassify extra,
        // which is null when it was not supplied. Every other view model uses the no-argument
        // getFilterItemList.
        String parentClassify = getIntent().getStringExtra(EXTRA_PARENT_CLASSIFY);
        LiveData<List<List<FilterItem>>> filterItemListLiveData;
        if (viewModel instanceof OldGoodsViewModel) { // 动态拉取 二手一级分类
            filterItemListLiveData = ((OldGoodsViewModel) viewModel).getFilterItemList(parentClassify);
        } else if (viewModel instanceof RentGoodsViewModel) { // 动态拉取 出租一级分类
            filterItemListLiveData = ((RentGoodsViewModel) viewModel).getFilterItemList(parentClassify);
        } else if (viewModel instanceof RentHouseViewModel) { // 动态拉取 出租一级分类
            filterItemListLiveData = ((RentHouseViewModel) viewModel).getFilterItemList(parentClassify);
        } else {
            filterItemListLiveData = viewModel.getFilterItemList();
        }

        // Every emission rebuilds the filter bar through setupFilter. The observer is bound to
        // this activity's lifecycle.
        filterItemListLiveData.observe(this, new Observer<List<List<FilterItem>>>() {
            @Override
            public void onChanged(@Nullable List<List<FilterItem>> lists) {
                setupFilter(lists);
            }
        });

        // Checking the find tab fires onCheckChanged through its bound listener. The type-2 list
        // therefore starts with the selected area plus a species_name filter taken from that
        // button's text.
        if (mInfoType == 2) {
            mFindTab.check(R.id.radio_find);
        }

        //广告数据处理方法
        mViewModel.getADInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                ADInfo adInfo = (ADInfo) o;
                if (null != adInfo) {
                    Glide.with(mImgAD).load(adInfo.imageUrl).into(mImgAD);
                }
            }
        });

        // Ad slot keys are built here. Types 3 and 6 join a fixed prefix and the raw title extra
        // with "_" (title "abc" on type 3 gives "old_goods_top_abc"), not the prefixed title from
        // setupTitle. Types 2 and 7 use fixed keys, and all other types request no ad.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        title = StringUtils.nonNullString(title);
        //拉取广告数据
        switch (mInfoType) {
            case 2:
                mViewModel.loadADData("find_top");
                break;
            case 3:
                mViewModel.loadADData(String.format("%s_%s", "old_goods_top", title));
                break;
            case 6:
                mViewModel.loadADData(String.format("%s_%s", "goods_rent_top", title));
                break;
            case 7:
                mViewModel.loadADData("beg_buy_top");
                break;
            default:
                break;
        }
    }

    private void setupFilter(List<List<FilterItem>> filterItemList) {
        // A null or empty list hides the whole filter bar and sends no filters.
        if (null == filterItemList || filterItemList.isEmpty()) {
            mFilterLayout.setVisibility(View.GONE);
            return;
        }
        mFilterLayout.setVisibility(View.VISIBLE);
        // Old spinners are removed first, because each LiveData emission calls this method again.
        mFilterLayout.removeAllViews();

        // Slot i holds the first item of group i, and the intent's default filter, when present,
        // takes the extra last slot. Example: 3 groups plus a default gives an array of 4, with
        // the groups' first items at 0 to 2 and the default at 3.
        FilterItem defaultFilter = (FilterItem) getIntent().getSerializableExtra(EXTRA_DEFAULT_FILTER);
        int count = filterItemList.size();
        if (null != defaultFilter) count++;
        FilterItem[] defaultFilterItems = new FilterItem[count];
        if (null != defaultFilter) {
            defaultFilterItems[count - 1] = defaultFilter;
        }

        //校园跑腿 价格特殊处理
        if (null != defaultFilter && TextUtils.equals(defaultFilter.key, "price")) {
            filterItemList.set(2, StaticFilterFactory.RunnerFreeSort());
        }

        for (int i = 0; i < filterItemList.size(); ++i) {
            List<FilterItem> filterItems = filterItemList.get(i);
            // A null or empty group ends the method at that point. Spinners already added stay on
            // screen, but no defaults are sent and no house button is added.
            if (filterItems == null || filterItems.isEmpty()) return;
            defaultFilterItems[i] = filterItems.get(0);

            // A divider 1px wide with 10dp top and bottom margins goes between spinners. It never
            // goes before the first one, because the layout was just cleared.
            if(mFilterLayout.getChildCount() > 0) {
                View v = new View(this, null);
                v.setBackgroundColor(getResources().getColor(R.color.colorDivider));
                LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                vp.topMargin = DisplayUtils.dip2px(InfoHomeActivity.this, 10);
                vp.bottomMargin = vp.topMargin;
                mFilterLayout.addView(v, vp);
            }

            AppCompatSpinner spinner = (AppCompatSpinner) LayoutInflater.from(this)
                    .inflate(R.layout.filter_spinner, mFilterLayout, false);
            // Zero width with weight 1 makes every spinner, and the house button, share the bar
            // width equally.
            LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            mFilterLayout.addView(spinner, sp);

            ArrayAdapter arrayAdapter = new ArrayAdapter<>(InfoHomeActivity.this, R.layout.item_spinner, R.id.textView, filterItems);
            arrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
            spinner.setAdapter(arrayAdapter);

            // filterItems is captured fresh on each loop pass, so each spinner maps its position
            // into its own group.
            spinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
                @Override public void onItemSelected(int position) {
                    mViewModel.addFilter(filterItems.get(position));
                }
            });
        }

        // All defaults go out in one addFilter call after the loop. The first query therefore uses
        // each group's first entry plus the intent default together.
        mViewModel.addFilter(defaultFilterItems);

        // Only type 5 gets the extra filter button, and it is appended after all spinners.
        if (mInfoType == 5) {
            setupHouseFilter();
        }
    }

    /**
     * 租房使用另外的筛选UI
     * 位于筛选栏最后
     * */
    private void setupHouseFilter() {
        // 分割线
        View v = new View(this, null);
        v.setBackgroundColor(getResources().getColor(R.color.colorDivider));
        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        vp.topMargin = DisplayUtils.dip2px(InfoHomeActivity.this, 10);
        vp.bottomMargin = vp.topMargin;
        mFilterLayout.addView(v, vp);

        // The button reuses the spinner item layout so it looks like the spinners, and gets the
        // same equal weighted share of the bar.
        TextView filterButton = (TextView) LayoutInflater.from(this)
                .inflate(R.layout.item_spinner, mFilterLayout, false);
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        mFilterLayout.addView(filterButton, sp);

        filterButton.setText("筛选");
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is created once, with its width taken from the filter bar at the first
                // tap. It is then shown 1px below the bar.
                if (null == mHouseFilterWindow) {
                    mHouseFilterWindow = new HouseFilterWindow(InfoHomeActivity.this, mFilterLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mHouseFilterWindow.setOnDismissListener(mOnHouseFilterDismissListener);
                }
                mHouseFilterWindow.showAsDropDown(mFilterLayout, 0, 1);
            }
        });
    }

    /**
     * Runs on every dismiss, including the one from onBackPressed. It sends the window's whole
     * current selection as one array, which is empty when nothing is selected.
     */
    private PopupWindow.OnDismissListener mOnHouseFilterDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            mViewModel.addFilter(mHouseFilterWindow.getSelectedFilterList().toArray(new FilterItem[0]));
        }
    };

    @Override
    protected void onLoadStatusChanged(int loadStatus, int requestCode) {
        super.onLoadStatusChanged(loadStatus, requestCode);

        // Status 2 shows the empty view, and every other status hides it with INVISIBLE.
        if (loadStatus == 2) {
            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            mAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // While the house filter window is open, back only closes it, which also applies its
        // filters through the dismiss listener. A second back leaves the page.
        if (null != mHouseFilterWindow && mHouseFilterWindow.isShowing()) {
            mHouseFilterWindow.dismiss();
            return;
        }

        super.onBackPressed();
    }

    @OnClick(R.id.imgBtn_back)
    protected void onBackClick() {
        // Calls finish directly rather than onBackPressed.
        finish();
    }

    @OnClick(R.id.tv_search)
    protected void onSearchClick() {
        // Opens search scoped to the current type, with both other parameters passed as null.
        SearchInfoActivity.startWithParams(this, null, null, mInfoType);
    }

    /**
     * Fires on both check and uncheck. Only the newly checked button sends filters: the area
     * currently selected in mSpinnerArea, looked up in a fresh SchoolFilter() list, plus
     * species_name set to that button's label text.
     */
    @OnCheckedChanged({R.id.radio_find, R.id.radio_recruit}) protected void onCheckChanged(CompoundButton radioButton, boolean checked) {
        if (checked) {
                mViewModel.addFilter(StaticFilterFactory.SchoolFilter().get(mSpinnerArea.getSelectedItemPosition())
                        , new FilterItem("species_name", radioButton.getText().toString()));
        }
    }

    @OnClick(R.id.imgBtn_publish)
    protected void onPublishClick(View v) {
        // Nothing happens when isNeedLoginWithNavigation() returns true.
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }
        final List<PublishPage> pageList = new ArrayList<>();

        // Types 1, 2, 4 and 14 have one target each and route straight to it. Types 7 and 8 offer
        // a menu, and every other type builds an empty list and does nothing.
        switch (mInfoType) {
            case 1:
                pageList.add(new PublishPage("跑腿", "/info/PublishRunnerPage"));
                break;
            case 2:
                pageList.add(new PublishPage("寻找", "/info/PublishFindPage"));
                break;
            case 4:
                pageList.add(new PublishPage("互助/提问", "/info/PublishHelpPage"));
                break;
            case 8:
                pageList.add(new PublishPage("物品出租", "/info/PublishRentGoodsPage"));
                pageList.add(new PublishPage("房屋出租", "/info/PublishRentHousePage"));
                pageList.add(new PublishPage("求租", "/info/PublishBegInfoPage"));
                break;
            case 7:
                pageList.add(new PublishPage("二手/赠送", "/info/PublishOldGoodsPage"));
                pageList.add(new PublishPage("求购", "/info/PublishBegInfoPage"));
                break;
            case 14:
                pageList.add(new PublishPage("求分享", "/info/PublishBegInfoPage"));
                break;
            default:
                break;
        }
        if (pageList.isEmpty()) {
            return;
        } else if (pageList.size() == 1) {
            ARouter.getInstance().build(pageList.get(0).path).navigation(this);
            return;
        }

        // pageList is captured from the first multi-entry click. That stays correct because
        // mInfoType never changes after onCreate. Rows show PublishPage.toString(), the name, and
        // a tap closes the popup and routes to that row's path.
        if (null == mPublishWindow) {
            mPublishWindow = new ListPopupWindow(this);
            mPublishWindow.setWidth(DisplayUtils.dip2px(this, 100f));
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.item_menu, R.id.textView, pageList);
            mPublishWindow.setAdapter(adapter);
            mPublishWindow.setAnchorView(v);
            mPublishWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    mPublishWindow.dismiss();
                    ARouter.getInstance().build(pageList.get(position).path).navigation(InfoHomeActivity.this);
                }
            });
        }
        mPublishWindow.show();
    }
}
