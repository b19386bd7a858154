package com.zalravio.common.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zalravio.common.R;

/**
 * A load-more row of plain texts: "loading", "failed, tap to retry" and "no more". With
 * showEnd false the row goes away at the end of the list instead of saying "no more".
 */
public class TextLoadMoreView extends LoadMoreView {

    public TextLoadMoreView(boolean showEnd) {
        setLoadMoreEndGone(!showEnd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_text_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.tv_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_load_more_end;
    }
}
