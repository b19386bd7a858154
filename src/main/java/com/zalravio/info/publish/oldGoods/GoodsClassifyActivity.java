/*
 * Lets the user pick a goods category in two levels and sends it back to the calling screen. When
 * the view model delivers the category list, the left list is filled and its first row is
 * selected. Selecting a left row shows that row's children on the right, or returns the left row
 * at once if it has no children. Tapping a right row returns the selected left row together with
 * that child. In both cases setResultAndFinish puts one Classify under the "classify" extra, sets
 * RESULT_OK and closes the screen.
 */
package com.zalravio.info.publish.oldGoods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravio.common.util.InfoFormatUtil;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.model.vo.Classify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassifyActivity extends BaseActivity<ClassifyViewModel> {
    @BindView(R2.id.rv_left)
    protected RecyclerView mRvLeft;
    /**
     * The left adapter also stores the selected left position in mCheckedPosition, which
     * checkRightItem reads to find the parent.
     */
    protected ClassifyAdapter mLeftAdapter;

    @BindView(R2.id.rv_right)
    protected RecyclerView mRvRight;
    /**
     * The right adapter's mCheckedPosition is never set here, so it stays -1 and no right row is
     * drawn highlighted.
     */
    protected ClassifyAdapter mRightAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_goods_classify;
    }

    @Override
    @NonNull
    protected Class<? extends ClassifyViewModel> getViewModelClass() {
        return ClassifyViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();
        mRvLeft.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new ClassifyAdapter(R.layout.item_goods_classify_left);
        mRvLeft.setAdapter(mLeftAdapter);

        mRvRight.setLayoutManager(new LinearLayoutManager(this));
        mRightAdapter = new ClassifyAdapter(R.layout.item_goods_classify_right);
        mRvRight.setAdapter(mRightAdapter);

        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkLeftItem(position);
            }
        });

        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkRightItem(position);
            }
        });
    }

    @Override
    protected void setupViewModel(@Nullable final ClassifyViewModel viewModel) {
        super.setupViewModel(viewModel);
        viewModel.getClassifyData("SE_RELEASE_OLD_GOODS")
                .observe(this, new Observer<List<Classify>>() {
                    @Override
                    public void onChanged(@Nullable List<Classify> classifies) {
                        // A null or empty result is ignored, so both lists stay empty.
                        if (classifies == null || classifies.isEmpty()) {
                            return;
                        }
                        List<Classify> leftData = new ArrayList<>();
                        for (int i = 0; i < classifies.size(); i++) {
                            Classify classify = classifies.get(i);
                            // Drops the entry whose name equals this fixed literal label, so it
                            // never appears as a left row.
                            if (TextUtils.equals("全部", classify.name)) {
                                continue;
                            }
                            classify.remveAllType();
                            leftData.add(classify);
                        }
                        mLeftAdapter.setNewData(leftData);
                        // Selects the first remaining row right away; if that row has no children,
                        // the screen returns it and closes without any user input.
                        checkLeftItem(0);
                    }
                });
    }

    protected void checkLeftItem(int checkedPosition) {
        // The index is stored before notifyDataSetChanged so that convert, run again for every
        // visible row, colours only the new selection.
        mLeftAdapter.mCheckedPosition = checkedPosition;
        mLeftAdapter.notifyDataSetChanged();
        Classify classify = mLeftAdapter.getData().get(checkedPosition);
        // Null or empty children count as a leaf, and the left item itself becomes the result.
        if (classify.children != null && classify.children.size() > 0) {
            mRightAdapter.setNewData(classify.children);
        } else {
            setResultAndFinish(classify, null);
        }
    }

    protected void checkRightItem(int position) {
        // Reads the parent from the stored left index, so it relies on checkLeftItem having run,
        // which happens once data arrives.
        Classify left = mLeftAdapter.getItem(mLeftAdapter.mCheckedPosition);
        Classify child = mRightAdapter.getItem(position);
        setResultAndFinish(left, child);
    }

    protected void setResultAndFinish(@NonNull Classify parent, @Nullable Classify child) {
        // The returned Classify carries the child's id when a child was picked and the parent's id
        // otherwise, with the name from InfoFormatUtil.formatClassify and a null third argument;
        // PublishOldGoodsActivity reads its id and name.
        String formatClassify = InfoFormatUtil.formatClassify(parent, child);
        Classify classify = new Classify(child == null ? parent.id : child.id,
                formatClassify, null);
        Intent data = new Intent();
        data.putExtra("classify", classify);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    public class ClassifyAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {
        int mCheckedPosition = -1;

        public ClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Classify item) {
            // Compares the holder's adapter position with the stored index to choose the highlight
            // colour or dark gray; the default of -1 matches no row.
            if (helper.getAdapterPosition() == mCheckedPosition) {
                helper.setTextColor(R.id.tv_classify, getResources().getColor(R.color.textColorPrice));
            } else {
                helper.setTextColor(R.id.tv_classify, getResources().getColor(R.color.textColorDarkGray));
            }
            helper.setText(R.id.tv_classify, item.name);
        }
    }
}
