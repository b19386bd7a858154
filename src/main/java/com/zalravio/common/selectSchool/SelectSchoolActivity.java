/*
 * The list arrives through the view model's LiveData, observed in setupViewModel; each update is
 * kept in mSchools and handed to the adapter with the current search text, and the search action
 * filters that same kept list again. The index bar turns a letter into an adapter position and
 * scrolls there. Picking builds a SelectSchoolResult, sets it as the RESULT_OK data and finishes.
 */
package com.zalravio.common.selectSchool;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalravio.common.R;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.common.widget.FastScrollBar;
import com.zalravio.model.vo.SchoolCampus;

import java.util.List;

/**
 * Lists the schools and their campuses (A–Z by pinyin, with a search box and an index bar) and
 * hands the picked campus back as the activity result; read it with {@link #getResult(Intent)}.
 * A school without campuses is picked by its own row.
 */
public class SelectSchoolActivity extends BaseActivity<SelectSchoolViewModel> {
    private static final String EXTRA_RESULT = "selectSchoolResult";

    /**
     * Not assigned in this class; setupView and setupViewModel use them, so they must be set
     * before those run.
     */
    TextView mTvCurrentSchool;
    RecyclerView mRvSchoolCampus;
    FastScrollBar mFastScrollBar;

    private EditText mEdtSearch;
    private final SchoolCampusAdapter mAdapter = new SchoolCampusAdapter();
    /**
     * Last list from the view model, null until the first update; the adapter treats a null list
     * as empty.
     */
    private List<SchoolCampus> mSchools;

    /**
     * @return the pick carried by the result data of this activity, null if there is none
     */
    @Nullable
    public static SelectSchoolResult getResult(@Nullable Intent data) {
        return data == null ? null : (SelectSchoolResult) data.getParcelableExtra(EXTRA_RESULT);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_school;
    }

    @NonNull
    @Override
    protected Class<? extends SelectSchoolViewModel> getViewModelClass() {
        return SelectSchoolViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();
        mEdtSearch = findViewById(R.id.edt_search);
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClick();
                    return true;
                }
                return false;
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvSchoolCampus.setLayoutManager(layoutManager);
        mRvSchoolCampus.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SchoolCampusAdapter.Item item = mAdapter.getItem(position);
                if (item == null) return;
                // A campus row picks its school and campus; a school row picks, with a null
                // campus, only when the school has no campuses, and otherwise does nothing.
                if (item.type == SchoolCampusAdapter.TYPE_CAMPUS) {
                    pick(new SelectSchoolResult(item.school, item.campus));
                } else if (item.school.campusList == null || item.school.campusList.isEmpty()) {
                    pick(new SelectSchoolResult(item.school, null));
                }
            }
        });
        mFastScrollBar.setOnLetterChangedListener(new FastScrollBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The position is that of the first school at or after the letter, so a letter
                // without schools scrolls to the next one; -1, after the last letter in use,
                // leaves the list where it is.
                int position = mAdapter.getLetterPosition(letter);
                if (position >= 0) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    @Override
    protected void setupViewModel(@Nullable SelectSchoolViewModel viewModel) {
        super.setupViewModel(viewModel);
        if (viewModel == null) return;

        // The current pick is read once, not observed, so the label shows what was chosen when the
        // page opened; a null campus name prints as an empty string.
        SelectSchoolResult current = viewModel.getApplication().getEventManager()
                .getSelectSchoolEvent().getSelectSchool();
        mTvCurrentSchool.setText(current == null ? getString(R.string.common_select_school_none)
                : getString(R.string.common_select_school_current, current.schoolName,
                current.campusName == null ? "" : current.campusName));

        viewModel.getSchoolCampus().observe(this, new Observer<List<SchoolCampus>>() {
            @Override
            public void onChanged(@Nullable List<SchoolCampus> schools) {
                mSchools = schools;
                // The search text is applied again, so a list that arrives after a search stays
                // filtered.
                mAdapter.setSchools(mSchools, mEdtSearch.getText().toString());
            }
        });
    }

    void onBackClick() {
        finish();
    }

    /**
     * lists only what matches the search box
     */
    void onSearchClick() {
        InputMethodUtils.hiddenInputMethod(mEdtSearch);
        mAdapter.setSchools(mSchools, mEdtSearch.getText().toString());
    }

    private void pick(SelectSchoolResult result) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, result);
        // Leaving through onBackClick finishes without a result, so the caller gets
        // RESULT_CANCELED and getResult returns null.
        setResult(RESULT_OK, data);
        finish();
    }
}
