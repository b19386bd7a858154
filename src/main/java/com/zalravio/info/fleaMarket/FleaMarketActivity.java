/*
 * Screen for the flea-market listing, reached through the /info/FleaMarketPage route. It shows two
 * lists fed by FleaMarketViewModel: beg-buy entries observed from getBegData into a separate
 * adapter, and old-goods entries held in the inherited mAdapter. It also shows an ad image loaded
 * from getADInfo, plus area, sort and classify controls that push FilterItem objects into the view
 * model through addFilter. Category, tag and beg-buy shortcuts open /info/InfoHomePage with
 * different extras, and the publish button shows a two-item menu once the login check passes.
 */
package com.zalravio.info.fleaMarket;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.selectDialog.SelectMultiDialog;
import com.zalravio.common.util.ADInfoHandler;
import com.zalravio.common.util.DisplayUtils;
import com.zalravio.common.util.GlideApp;
import com.zalravio.common.util.InfoFormatUtil;
import com.zalravio.common.viewModel.page.BasePageActivity;
import com.zalravio.common.widget.SimpleOnItemSelectedListener;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.searchInfo.SearchInfoActivity;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;
import com.zalravio.model.vo.ADInfo;
import com.zalravio.model.vo.Classify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Arrays;
import java.util.List;

@Route(path = "/info/FleaMarketPage")
public class FleaMarketActivity extends BasePageActivity<FleaMarketViewModel> {

    @BindView(R2.id.rv_buying)
    protected RecyclerView mRvBuying;
    @BindView(R2.id.rv_oldGoods)
    protected RecyclerView mRvOldGoods;
    @BindView(R2.id.img_ad)
    protected ImageView mImgAD;
    @BindView(R2.id.tv_type)
    protected TextView mTvType;
    @BindView(R2.id.spinner_area)
    protected AppCompatSpinner mSpinnerArea;
    @BindView(R2.id.spinner_sort)
    protected AppCompatSpinner mSpinnerSort;
    @BindView(R2.id.appbar_layout)
    protected AppBarLayout mAppbarLayout;

    /**
     * Adapter for the beg-buy list; only the getBegData observer fills it.
     */
    private InfoAdapter mBegAdapter;
    /**
     * Both are created on the first click and reused afterwards, so their listeners are attached
     * once.
     */
    private SelectMultiDialog mClassifyDialog;
    private ListPopupWindow mPublishWindow;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_flea_market;
    }

    @Override
    protected @NonNull Class<FleaMarketViewModel> getViewModelClass() {
        return FleaMarketViewModel.class;
    }

    @Override
    public @NonNull BaseQuickAdapter createAdapter() {
        return new InfoAdapter();
    }

    @Override
    public void setupView(BaseQuickAdapter adapter) {
        setupBegBuy();
        setupOldGoods();
        setupFilter();

        mImgAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the latest ad at click time. LiveData returns null here until getADInfo
                // has emitted a value.
                ADInfo adInfo = mViewModel.getADInfo().getValue();
                ADInfoHandler.openAD(FleaMarketActivity.this, adInfo);
            }
        });

        // pull-to-refresh only while the app bar is fully expanded
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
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

    protected void setupBegBuy() {
        mBegAdapter = new InfoAdapter();
        mRvBuying.setLayoutManager(new LinearLayoutManager(this));
        mRvBuying.setAdapter(mBegAdapter);
        mBegAdapter.bindToRecyclerView(mRvBuying);
    }

    protected void setupOldGoods() {
        mRvOldGoods.setLayoutManager(new LinearLayoutManager(this));
        // The inherited mAdapter field is set here to a new InfoAdapter for the old-goods list,
        // separate from the one createAdapter returns.
        mAdapter = new InfoAdapter();
        mRvOldGoods.setAdapter(mAdapter);
        // The adapter is bound to its RecyclerView before setEmptyView gets a layout id, because
        // that overload inflates the empty view into the bound list.
        mAdapter.bindToRecyclerView(mRvOldGoods);

        mAdapter.setEmptyView(R.layout.empty_search_info);
    }

    protected void setupFilter() {
        // Each spinner shows a list from StaticFilterFactory. The listeners below call the factory
        // again and index it by position, so both calls must return lists in the same order.
        ArrayAdapter schoolAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, R.id.textView, StaticFilterFactory.SchoolFilter());
        schoolAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        mSpinnerArea.setAdapter(schoolAdapter);

        ArrayAdapter sortAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, R.id.textView, StaticFilterFactory.OldGoodsSort());
        sortAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        mSpinnerSort.setAdapter(sortAdapter);

        mSpinnerArea.setOnItemSelectedListener(new SimpleOnItemSelectedListener(true) {
            @Override
            public void onItemSelected(int position) {
                // For example, choosing the third area entry adds SchoolFilter().get(2) as a
                // filter.
                mViewModel.addFilter(StaticFilterFactory.SchoolFilter().get(position));
            }
        });

        mSpinnerSort.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                mViewModel.addFilter(StaticFilterFactory.OldGoodsSort().get(position));
            }
        });
    }

    @Override
    protected void setupViewModel(@Nullable FleaMarketViewModel viewModel) {
        // The base setup runs before these observers are added.
        super.setupViewModel(viewModel);
        viewModel.getBegData().observe(this, new Observer<List<InfoAdapter.InfoItem>>() {
            @Override
            public void onChanged(@Nullable List<InfoAdapter.InfoItem> data) {
                // Each emission replaces the whole beg-buy list, and a null list is passed through
                // to setNewData.
                mBegAdapter.setNewData(data);
            }
        });
        mViewModel.getADInfo().observe(this, new Observer<ADInfo>() {
            @Override
            public void onChanged(@Nullable ADInfo adInfo) {
                // A null ad leaves the current image unchanged.
                if (adInfo != null) {
                    GlideApp.display(adInfo.imageUrl, mImgAD);
                }
            }
        });
    }

    @OnClick(R2.id.btn_back)
    protected void onBackClick() {
        this.finish();
    }

    @OnClick(R2.id.btn_search)
    protected void onSearchClick() {
        // Opens search with two empty strings and the value 3.
        SearchInfoActivity.startWithParams(this, "", "", 3);
    }

    @OnClick(R2.id.group_beg_buy)
    protected void onBegBuyClick() {
        // Beg-buy shortcut: opens the shared info page with infoType 7.
        ARouter.getInstance().build("/info/InfoHomePage")
                .withInt("infoType", 7)
                .navigation(this);
    }

    @OnClick({R2.id.tv_sampleBook, R2.id.tv_source, R2.id.tv_method, R2.id.tv_lab})
    protected void onClassItemClick(TextView textView) {
        // The tapped label's text is sent both as the parent classify and as the title.
        ARouter.getInstance().build("/info/InfoHomePage")
                .withInt("infoType", 3)
                .withString("parentClassify", textView.getText().toString())
                .withString("title", textView.getText().toString())
                .navigation(this);
    }

    @OnClick({R2.id.tv_item_free, R2.id.tv_item_selling, R2.id.tv_item_exchange, R2.id.tv_item_present})
    protected void onTagItemClick(TextView textView) {
        int tagId = textView.getId();
        FilterItem filterItem;
        // The free tag filters on price 0. The other three tags filter by their own label text;
        // for example, tv_item_selling sends its text under "tags".
        if (tagId == R.id.tv_item_free) {
            filterItem = new FilterItem("price", 0);
        } else {
            filterItem = new FilterItem("tags", textView.getText());
        }
        ARouter.getInstance().build("/info/InfoHomePage")
                .withInt("infoType", 3)
                .withString("title", textView.getText().toString())
                .withSerializable("defaultFilter", filterItem)
                .navigation(this);
    }

    @OnClick(R2.id.btn_type)
    protected void onTypeClick() {
        // Created once; later clicks reuse the same dialog and its listener.
        if (mClassifyDialog == null) {
            mClassifyDialog = new SelectMultiDialog();
            mClassifyDialog.setOnSelectChangeListener(new SelectMultiDialog.OnSelectChangeListener() {
                @Override
                public void onSelectChanged(@Nullable Classify mainClassify,
                                            @Nullable Classify forkClassify,
                                            @Nullable Classify subClassify) {

                    // The filter string is built from both the main and fork levels before the
                    // label is chosen; subClassify is not used.
                    String classify = InfoFormatUtil.formatClassify(mainClassify, forkClassify);

                    // If the fork is missing or has one of the two names checked here, the label
                    // shows the main classify name, or R.string.all when main is null too.
                    // Otherwise it shows the fork name.
                    if (forkClassify == null || TextUtils.equals("全部", forkClassify.name)
                            || TextUtils.equals("其它", forkClassify.name)) {

                        if (mainClassify != null) {
                            mTvType.setText(mainClassify.name);
                        } else {
                            mTvType.setText(R.string.all);
                        }
                    } else {
                        mTvType.setText(forkClassify.name);
                    }
                    // Each selection adds a species_name filter, whatever label was shown.
                    mViewModel.addFilter(new FilterItem("species_name", classify));
                }
            });
        }
        mClassifyDialog.show(getSupportFragmentManager(), FleaMarketClassifyViewModel.class);
    }

    @OnClick(R2.id.img_publish)
    protected void onPublishClick(View v) {
        // Stops here when the application reports that a login is needed. The check runs before
        // the menu is built, so the menu is never created while this returns true.
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }
        if (mPublishWindow == null) {
            mPublishWindow = new ListPopupWindow(this);
            // Converts 100dp to pixels for this screen's density.
            mPublishWindow.setWidth(DisplayUtils.dip2px(this, 100));
            // The list order sets the click positions: the first label is position 0 and the
            // second is position 1 in onItemClick.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_menu, R.id.textView,
                    Arrays.asList("二手/赠送", "求购")
            );
            mPublishWindow.setAdapter(adapter);
            // Anchored to the view from the first click; later shows reuse that anchor.
            mPublishWindow.setAnchorView(v);
            mPublishWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Closes the popup before either route opens.
                    mPublishWindow.dismiss();
                    if (position == 0) {
                        ARouter.getInstance().build("/info/PublishOldGoodsPage")
                                .navigation(FleaMarketActivity.this);
                    } else if (position == 1) {
                        ARouter.getInstance().build("/info/PublishBegInfoPage")
                                .navigation(FleaMarketActivity.this);
                    }
                }
            });
        }
        mPublishWindow.show();
    }
}
