/*
 * Lets the user choose tags for a goods item from a preset list plus up to three free-text fields,
 * and returns them as one comma-separated string. setupView fills the list from the GoodsTag
 * string array and restores an incoming "tags" extra. Values found among the presets are checked,
 * and the rest go into the empty text fields in order. Tapping a row toggles its check.
 * onCompleteClick joins the checked presets and the non-blank fields and returns them under
 * "tags".
 */
package com.zalravio.info.publish.oldGoods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoodsTagActivity extends BaseActivity<BaseViewModel> {
    @BindView(R2.id.rv_tag)
    protected RecyclerView mRvTag;
    @BindView(R2.id.edt_1)
    protected EditText mEdt1;
    @BindView(R2.id.edt_2)
    protected EditText mEdt2;
    @BindView(R2.id.edt_3)
    protected EditText mEdt3;

    /**
     * Holds the adapter positions of checked preset rows, not the tag strings; both convert and
     * onCompleteClick read it.
     */
    protected Set<Integer> mCheckedSet = new HashSet<>();
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_tag) {

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_tag, item);
            int position = helper.getAdapterPosition();
            // The check mark is shown only when this row's position is in mCheckedSet.
            helper.setVisible(R.id.img_check, mCheckedSet.contains(position));
        }
    };


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_goods_tag;
    }

    @Override
    @NonNull
    protected Class<? extends BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();
        mRvTag.setLayoutManager(new LinearLayoutManager(this));
        mRvTag.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCheckedSet.contains(position)) {
                    mCheckedSet.remove(position);
                } else {
                    mCheckedSet.add(position);
                }
                // Only the tapped row is redrawn, since no other row's check state changed.
                mAdapter.notifyItemChanged(position);
            }
        });

        String[] presetTags = getResources().getStringArray(R.array.GoodsTag);
        mAdapter.setNewData(Arrays.asList(presetTags));

        String tags = getIntent().getStringExtra("tags");
        if (!TextUtils.isEmpty(tags)) {
            String[] split = tags.split(",");
            if (split != null) {
                List<String> presetTagList = Arrays.asList(presetTags);
                for (int i = 0; i < split.length; i++) {
                    String tag = split[i];
                    if (tag == null) continue;
                    // Example: with presets A,B,C and the extra "B,x,y,z,w", B checks position 1,
                    // x, y and z fill the three fields, and w is dropped because all fields are
                    // full.
                    int index = presetTagList.indexOf(tag);
                    if (index >= 0) {
                        mCheckedSet.add(index);
                    } else if (TextUtils.isEmpty(mEdt1.getText())) {
                        mEdt1.setText(tag);
                    } else if (TextUtils.isEmpty(mEdt2.getText())) {
                        mEdt2.setText(tag);
                    } else if (TextUtils.isEmpty(mEdt3.getText())) {
                        mEdt3.setText(tag);
                    }
                }
            }
        }
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.btn_complete)
    protected void onCompleteClick() {
        StringBuilder stringBuilder = new StringBuilder(64);
        // Walks positions in list order, so checked presets come out in preset order, not tap
        // order: with positions {2,0} checked among A,B,C, the text starts "A,C,".
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mCheckedSet.contains(i)) {
                stringBuilder.append(mAdapter.getItem(i));
                stringBuilder.append(",");
            }
        }

        // The trimmed check skips text made only of spaces, but a kept value is appended as typed,
        // without trimming.
        if (!TextUtils.isEmpty(mEdt1.getText().toString().trim())) {
            stringBuilder.append(mEdt1.getText().toString());
            stringBuilder.append(",");
        }
        if (!TextUtils.isEmpty(mEdt2.getText().toString().trim())) {
            stringBuilder.append(mEdt2.getText().toString());
            stringBuilder.append(",");
        }
        if (!TextUtils.isEmpty(mEdt3.getText().toString().trim())) {
            stringBuilder.append(mEdt3.getText().toString());
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            // Removes the trailing comma left by the last appended value.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        String tags = stringBuilder.toString();
        // When nothing is selected no result is set here, so the caller gets no RESULT_OK and
        // PublishOldGoodsActivity leaves its tag unchanged.
        if (!TextUtils.isEmpty(tags)) {
            Intent data = new Intent();
            data.putExtra("tags", tags);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
