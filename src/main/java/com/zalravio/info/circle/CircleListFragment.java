package com.zalravio.info.circle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalravio.common.selectDialog.SelectItemDialog;
import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.common.viewModel.page.BasePageFragment;
import com.zalravio.common.widget.SimpleOnItemSelectedListener;
import com.zalravio.info.R;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.searchInfo.UICallback;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.SortFilterItem;
import com.zalravio.info.vo.StaticFilterFactory;
import com.zalravio.model.vo.CircleInfo;
import com.zalravio.model.vo.Classify;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of circle posts. Arguments from newInstance choose home mode (from 2) or class-list
 * mode, and the filters pushed to CircleListViewModel.
 */
public class CircleListFragment extends BasePageFragment<CircleListViewModel> implements InfoAdapter.onItemMoreClickListener {
    public static final String TAG = CircleListFragment.class.getName();
    @BindView(R.id.layTitle)
    LinearLayout layTitle;
    private boolean isShowTool;
    private String mInfoType;
    private int mInfoFrom;
    private String mInfoTitle;
    @BindView(R.id.divider_2)
    View divider_2;
    @BindView(R.id.mRvInfo)
    RecyclerView mRvInfo;
    @BindView(R.id.layoutRefresh)
    SwipeRefreshLayout layoutRefresh;
    @BindView(R.id.spinner_select_area)
    AppCompatSpinner mSpinnerArea;
    @BindView(R.id.spinner_select_type)
    AppCompatSpinner mSpinnerType;
    @BindView(R.id.spinner_sort)
    AppCompatSpinner mSpinnerSort;

    /**
     * The only choice in the more dialog.
     */
    private String[] mDeleteList = {"删除"};
    private UICallback mCallback;
    /**
     * A school filter asked for before the view model was set up, applied once it is.
     */
    private FilterItem mPendingSchool;

    /**
     * A null className or searchTitle is left out of the bundle, so reading it later yields null.
     * from is always stored.
     */
    public static CircleListFragment newInstance(String className, String searchTitle, int from) {
        CircleListFragment fragment = new CircleListFragment();
        Bundle args = new Bundle();
        if (className != null) {
            args.putString("infoType", className);
        }
        if (searchTitle != null) {
            args.putString("infoTitle", searchTitle);
        }
        args.putInt("infoFrom", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Collects the children of every entry named strClassName, so duplicate names merge. An
     * unmatched or null name returns an empty list.
     */
    private List<FilterItem> getTypeSort(List<Classify> list, String strClassName) {

        List<FilterItem> mSortList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.equals(strClassName)) {
                for (int j = 0; j < list.get(i).children.size(); j++) {
                    mSortList.add(new SortFilterItem("", list.get(i).children.get(j).name, ""));
                }
            }
        }
        return mSortList;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_circle_list;
    }

    @Override
    protected Class<? extends CircleListViewModel> getViewModelClass() {
        return CircleListViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable CircleListViewModel viewModel) {
        super.setupViewModel(viewModel);
        viewModel.getDeleteLive().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // intValue() picks List.remove(int index). Passing the Integer would call
                // remove(Object) instead.
                mAdapter.getData().remove(position.intValue());
                mAdapter.notifyItemRemoved(position);
            }
        });
        if (mPendingSchool != null) {
            refreshSchool(mPendingSchool);
            mPendingSchool = null;
        }
    }

    @Override
    protected void setupView(View view) {
        mAdapter = new InfoAdapter();
        ((InfoAdapter) mAdapter).setOnItemLikeClickListener(new InfoAdapter.onItemLikeClickListener() {
            @Override
            public void clickLike() {

            }
        });
        mRvInfo.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvInfo);
        mAdapter.setEmptyView(R.layout.empty_search_info, mRvInfo);
        // Hidden until a load status change, so the empty view does not show before the first
        // result.
        mAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mViewModel.loadRefresh();
            }
        });
    }

    @Override
    protected void onLoadStatusChanged(int status, int requestCode) {
        super.onLoadStatusChanged(status, requestCode);
        // Status 1 (loading) hides the empty view. Any other status shows it.
        if (status == 1) {
            mAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        } else {
            mAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadSuccess() {
        boolean isNullSearch = true;
//加载成功，判断数据是否为空
        BaseQuickAdapter adapter = getmAdapter();
        if (adapter != null) {
            boolean isEmptyList = false;
            if (adapter.getData() == null || adapter.getData().isEmpty()) {
                isEmptyList = true;
            }
            // A non-empty search title counts as a search. The host is told to show only for
            // non-empty results outside a search.
            isNullSearch = TextUtils.isEmpty(mInfoTitle);
            if (mCallback != null) {
                mCallback.onShowChange(!isEmptyList && isNullSearch);
            }
        }
        // Stops the swipe indicator whether or not data arrived.
        layoutRefresh.setRefreshing(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mInfoType = bundle.getString("infoType");
            mInfoTitle = bundle.getString("infoTitle");
            mInfoFrom = bundle.getInt("infoFrom");
            setupFilter();
            mViewModel.setSpecieName(mInfoType);
            mViewModel.setSearchTitle(mInfoTitle);
            mViewModel.setFrom(mInfoFrom);

            ClassifyViewModel classifyViewModel = ViewModelProviders.of(this).get(ClassifyViewModel.class);
            // Rebuilds the type spinner on every classify emission. The listener uses the list
            // from that emission.
            mViewModel.getClassify(classifyViewModel, "SE_STUDENT_COMMUNITY").observe(getViewLifecycleOwner(), new Observer<List<Classify>>() {
                @Override
                public void onChanged(List<Classify> classifies) {
                    ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner,
                            R.id.textView, getTypeSort(classifies, mInfoType));
                    spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
                    mSpinnerType.setAdapter(spinnerAdapter);
                    mSpinnerType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Position 0 keeps the bare class name. Other positions append "-" and
                            // the chosen child.
                            if (position == 0) {
                                mViewModel.setSpecieName(mInfoType);
                            } else {
                                mViewModel.setSpecieName(mInfoType + "-" + getTypeSort(classifies, mInfoType).get(position));
                            }
                            mViewModel.loadRefresh();
                        }
                    });
                }
            });


            // Home mode hides the header, enables the more menu and loads at once.
            if (mInfoFrom == 2) {
                isShowTool = false;
                ((InfoAdapter) mAdapter).setOnItemMoreClickListener(this);
                ((InfoAdapter) mAdapter).setHome(true);
                mViewModel.loadRefresh();
            } else {
                // These five classes hide the type spinner and load immediately. Other classes
                // start loading only from the type spinner's listener or a swipe.
                if (!"新鲜事".equals(mInfoType) && !"新生".equals(mInfoType) && !"创业".equals(mInfoType) && !"实习".equals(mInfoType) && !"就业".equals(mInfoType)) {
                    divider_2.setVisibility(View.VISIBLE);
                    isShowTool = true;
                    // With a search title, the type spinner is hidden and the header stays.
                    if (!TextUtils.isEmpty(mInfoTitle)) {
                        divider_2.setVisibility(View.GONE);
                        mSpinnerType.setVisibility(View.GONE);
                    }
                } else {
                    isShowTool = true;
                    divider_2.setVisibility(View.GONE);
                    mSpinnerType.setVisibility(View.GONE);
                    mViewModel.loadRefresh();
                }
                ((InfoAdapter) mAdapter).setHome(false);
            }
        } else {
            // Without arguments the header is hidden and nothing is loaded here.
            isShowTool = false;
        }
        layTitle.setVisibility(isShowTool ? View.VISIBLE : View.GONE);
    }


    /**
     * Clears all filters. A name containing "最新" adds an update_time desc sort, one containing
     * "热门" adds a comments desc sort, and a name with neither adds only the item.
     */
    void refreshSchool(FilterItem schoolItem) {
        if (mViewModel == null) {
            mPendingSchool = schoolItem;
            return;
        }
        mViewModel.clearFilter();
        if (schoolItem.name.contains("最新")) {
            SortFilterItem itemMain = new SortFilterItem("update_time", "最新发布", "desc");
            mViewModel.addFilter(itemMain);
        } else if (schoolItem.name.contains("热门")) {
            SortFilterItem itemMain = new SortFilterItem("comments", "人气最旺", "desc");
            mViewModel.addFilter(itemMain);
        }
        mViewModel.addFilter(schoolItem);
    }


    private void setupFilter() {
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner,
                R.id.textView, StaticFilterFactory.SchoolAreaFilter());
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        mSpinnerArea.setAdapter(spinnerAdapter);
        ArrayAdapter spinnerTypeAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner,
                R.id.textView, StaticFilterFactory.NormalSort());
        spinnerTypeAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        mSpinnerSort.setAdapter(spinnerTypeAdapter);
        mSpinnerArea.setOnItemSelectedListener(new SimpleOnItemSelectedListener(true) {
            @Override
            public void onItemSelected(int position) {
                // Positions index the same SchoolAreaFilter list the adapter shows.
                mViewModel.addFilter(StaticFilterFactory.SchoolAreaFilter().get(position));
            }
        });
        mSpinnerSort.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                mViewModel.addFilter(StaticFilterFactory.NormalSort().get(position));
            }
        });
    }


    @Override
    public void clickMore(CircleInfo circleInfo, int poistion) {
        SelectItemDialog dialog = new SelectItemDialog();
        dialog.setOnSelectChangeListener(new SelectItemDialog.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int index, String value) {
                // The row's list position, so that the deleted row is the one removed.
                mViewModel.deleteCircle(circleInfo, poistion);
            }
        });
        dialog.show(getChildFragmentManager(), mDeleteList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only when the host implements UICallback. Otherwise loadSuccess skips notifying it.
        if (context instanceof UICallback) {
            mCallback = (UICallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment holds no reference to the activity.
        mCallback = null;
    }
}
