/*
 * Search entry screen that shows saved history and hot keys in a four-column sectioned grid,
 * alongside an area spinner and a search field. The view model publishes the section list, which
 * replaces the adapter data on every change. Submitting text from the field saves it to history
 * and opens SearchInfoActivity with the chosen area and key. Tapping a key button opens the same
 * search without touching history, and tapping the delete button clears history.
 */
package com.zalravio.info.searchInfoHistory;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.widget.GridSectionAverageGapItemDecoration;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.searchInfo.SearchInfoActivity;
import com.zalravio.info.vo.HistorySection;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

@Route(path = "/info/SearchHistoryPage")
public class SearchInfoHistoryActivity extends BaseActivity<SearchInfoHistoryViewModel>
        implements BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R2.id.spinner_select_area) protected AppCompatSpinner mSpinnerArea;
    @BindView(R2.id.rv_history) protected RecyclerView mRvHistory;
    @BindView(R2.id.edt_search) protected EditText mEdtKey;
    private SearchInfoHisotryAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_info_history;
    }

    @NonNull
    @Override
    protected Class<SearchInfoHistoryViewModel> getViewModelClass() {
        return SearchInfoHistoryViewModel.class;
    }

    @Override
    protected void setupView() {
        mRvHistory.setLayoutManager(new GridLayoutManager(this, 4));
        mRvHistory.addItemDecoration(new GridSectionAverageGapItemDecoration(8, 15, 15, 0));
        mAdapter = new SearchInfoHisotryAdapter();
        mRvHistory.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);

        // Area choices come from the SchoolSpinner string array, and the text of the selected item
        // is what gets passed on to the search.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.item_spinner, R.id.textView, getResources().getTextArray(R.array.SchoolSpinner));
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        mSpinnerArea.setAdapter(adapter);
    }

    @Override
    protected void setupViewModel(@Nullable SearchInfoHistoryViewModel viewModel) {
        super.setupViewModel(viewModel);

        viewModel.getHistorySection().observe(this, new Observer<List<HistorySection>>() {
            @Override
            public void onChanged(@Nullable List<HistorySection> historySections) {
                mAdapter.setNewData(historySections);
            }
        });
    }

    @OnEditorAction(R2.id.edt_search)
    protected boolean onEditActionClick() {
        String key = mEdtKey.getText().toString();
        // An empty field consumes the editor action and does nothing else, so no empty key is
        // stored or searched.
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        // The key is saved before the search opens, which puts it at the front of the history
        // list.
        mViewModel.addHistoryKey(key);
        SearchInfoActivity.startWithParams(this, mSpinnerArea.getSelectedItem().toString(), mEdtKey.getText().toString(), 0);
        InputMethodUtils.hiddenInputMethod(mEdtKey);
        // Returning false after a search leaves the editor action unconsumed, so its default
        // handling still runs.
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Delete clears all saved history, not a single key, and the view model then republishes
        // the list without the history section.
        if (view.getId() == R.id.imgBtn_delete) {
            mViewModel.clearHistoryData();
        } else if (view.getId() == R.id.btn_key) {
            // The view is a key button, so its text is the key. This path does not add the key to
            // history again, so its place in the list stays unchanged.
            Button button = (Button) view;
            SearchInfoActivity.startWithParams(SearchInfoHistoryActivity.this, mSpinnerArea.getSelectedItem().toString(), button.getText().toString(), 0);
        }
    }

    @OnClick(R2.id.btn_cancel)
    protected void onCancelClick() {
        finish();
    }
}
