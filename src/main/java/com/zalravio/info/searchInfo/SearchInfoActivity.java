/*
 * Runs the information search screen: an area spinner, a keyword box and a pager of result tabs,
 * one SearchInfoFragment per info type. Callers start it with startWithParams. setupViewModel
 * reads the area, key and info type from the intent, preselects the spinner, passes the filter to
 * the view model and then builds the tabs. A listed info type gets one to three fixed tabs with
 * the tab strip hidden, and any other type gets all twelve tabs with the strip shown.
 */
package com.zalravio.info.searchInfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.common.util.StringUtils;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.widget.SimpleOnItemSelectedListener;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索资讯
 */
public class SearchInfoActivity extends BaseActivity<SearchInfoViewModel> {

    public static final String EXTRA_AREA = "area";
    public static final String EXTRA_KEY = "key";
    public static final String EXTRA_INFO_TYPE = " infoType";

    @BindView(R2.id.spinner_select_area)
    protected AppCompatSpinner mSpinnerArea;

    @BindView(R2.id.edt_search)
    protected EditText mEdtKey;

    @BindView(R2.id.tab_class)
    protected TabLayout mTabClass;

    @BindView(R2.id.pager_container)
    protected ViewPager mPagerContainer;

    protected TabAdapter mTabAdapter;

    /**
     * One pager page: its title string, the info type its fragment queries, and the fragment once
     * it has been created.
     */
    private static class TabItem {
        @StringRes
        public int nameRes;
        public int infoType;
        public Fragment fragment;

        public TabItem(int nameRes, int infoType) {
            this.nameRes = nameRes;
            this.infoType = infoType;
        }
    }

    private class TabAdapter extends FragmentPagerAdapter {

        /**
         * Filled only by setupInfoTab, after the adapter is already attached to the pager; that is
         * why setupInfoTab ends with notifyDataSetChanged.
         */
        List<TabItem> tabList = new ArrayList<>();

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            TabItem tabItem = tabList.get(position);
            if (tabItem.fragment == null) {
                tabItem.fragment = SearchInfoFragment.getInstance(tabItem.infoType);
            }
            return tabItem.fragment;
        }

        @Override
        public int getCount() {
            return tabList == null ? 0 : tabList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(tabList.get(position).nameRes);
        }
    }

    /**
     * 启动搜索资讯界面
     *
     * @param context 上下文
     * @param area 搜索地区
     * @param key 搜索关键字
     * @param infoType 限定搜索的资讯类型
     */
    public static final void startWithParams(Context context, String area, String key, int infoType) {
        // setupViewModel reads these extras back. An infoType of 0, or any value without its own
        // case, gives the all-types tab set.
        Intent intent = new Intent(context, SearchInfoActivity.class);
        intent.putExtra(EXTRA_AREA, area);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_INFO_TYPE, infoType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_info;
    }

    @NonNull
    @Override
    protected Class<SearchInfoViewModel> getViewModelClass() {
        return SearchInfoViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();
        ArrayAdapter<FilterItem> arrayAdapter = new ArrayAdapter<>(
                this, R.layout.item_spinner, R.id.textView, StaticFilterFactory.SchoolFilter()
        );
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        mSpinnerArea.setAdapter(arrayAdapter);

        // The tab strip takes its titles from the pager's adapter through getPageTitle.
        mTabClass.setupWithViewPager(mPagerContainer);
        mTabAdapter = new TabAdapter(getSupportFragmentManager());
        mPagerContainer.setAdapter(mTabAdapter);

        mSpinnerArea.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Maps the selected position through a freshly built SchoolFilter() list, so the
                // factory must return the same order on every call.
                mViewModel.setArea(StaticFilterFactory.SchoolFilter().get(position).value);
            }
        });
    }

    @Override
    protected void setupViewModel(@Nullable SearchInfoViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Defaults used when there is no intent. With infoType 0 the tabs fall to the default
        // branch and all of them are shown.
        String area = "";
        String key = "";
        int infoType = 0;

        Intent intent = getIntent();
        if (intent != null) {
            area = StringUtils.emptyDefaultString(intent.getStringExtra(EXTRA_AREA), "本校区");
            key = StringUtils.nonNullString(intent.getStringExtra(EXTRA_KEY));
            infoType = intent.getIntExtra(EXTRA_INFO_TYPE, 0);
        }

        mEdtKey.setText(key);
        // Puts the cursor at the end of the prefilled key.
        mEdtKey.setSelection(mEdtKey.getText().toString().length());

        List<FilterItem> items = StaticFilterFactory.SchoolFilter();
        Object areaValue = null;
        // Matches the area against item names, not values. The first match is selected and its
        // value is sent to the view model. If no name matches, the spinner keeps its current
        // selection and the filter gets a null area value.
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(area, items.get(i).name)) {
                mSpinnerArea.setSelection(i);
                areaValue = items.get(i).value;
                break;
            }
        }

        mViewModel.setFilter(key, areaValue);
        setupInfoTab(infoType);
    }

    /**
     * Needs mTabAdapter, which setupView creates, so setupView must run first. This method only
     * appends tabs, so calling it twice would duplicate them.
     */
    private void setupInfoTab(int infoType) {
        // The strip starts hidden. Only the default branch shows it here; otherwise
        // onEditActionClick shows it later, and only when there is more than one tab.
        mTabClass.setVisibility(View.GONE);
        mEdtKey.setHint(R.string.info_please_input_key);

        switch (infoType) {
            case 1:
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_runner, 1));
                break;
            // A type can also open tabs for related types. For example, infoType 3 gives tabs for
            // types 3 and 7.
            case 3:
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_old_goods, 3));
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_beg_buy, 7));
                break;
            case 4:
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_help, 4));
                break;
            case 5:
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_rent_house, 5));
                break;
            case 6:
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_rent_goods, 6));
                break;
            case 7:
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_beg_buy, 7));
                break;
            case 10: // 租借信息：租房、租赁物品、求租
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_rent_house, 5));
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_rent_goods, 6));
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_beg_rent, 8));
                break;
            case 11:
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_team, 11));
                break;
            case 12:
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_share, 12));
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_beg_share, 14));
                break;
            case 14:
                mTabAdapter.tabList.add(new TabItem(R.string.info_search_beg_share, 14));
                break;
            // Types 0, 2, 8 and any other unlisted value land here and get all twelve tabs,
            // starting with the all-types tab for type 0.
            default:
                mTabClass.setVisibility(View.VISIBLE);
                Collections.addAll(mTabAdapter.tabList,
                        new TabItem(R.string.info_search_all, 0),
                        new TabItem(R.string.info_search_old_goods, 3),
                        new TabItem(R.string.info_search_beg_buy, 7),
                        new TabItem(R.string.info_search_beg_rent, 8),
                        new TabItem(R.string.info_search_beg_share, 14),
                        new TabItem(R.string.info_search_rent_house, 5),
                        new TabItem(R.string.info_search_rent_goods, 6),
                        new TabItem(R.string.info_search_runner, 1),
                        new TabItem(R.string.info_search_help, 4),
                        new TabItem(R.string.info_search_find, 2),
                        new TabItem(R.string.info_search_team, 11),
                        new TabItem(R.string.info_search_share, 12)
                );
        }

        // The pager already holds this adapter from setupView, so without this call the pager and
        // tab strip would keep showing the earlier, empty page count.
        mTabAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.btn_cancel)
    protected void onCancelClick() {
        finish();
    }

    // 搜索关键字
    @OnEditorAction(R2.id.edt_search)
    protected boolean onEditActionClick() {
        // Empty text only shows a prompt, and the action is still reported as handled.
        if (mEdtKey.length() == 0) {
            showMessage("请输入搜索内容");
            return true;
        }
        mViewModel.setSearchKey(mEdtKey.getText().toString());
        // With a single tab, as for infoType 1, the strip stays hidden. infoType 10 has three
        // tabs, so its strip appears on the first search.
        if (mTabClass.getTabCount() > 1) {
            mTabClass.setVisibility(View.VISIBLE);
        }
        InputMethodUtils.hiddenInputMethod(mEdtKey);
        return true;
    }

}
