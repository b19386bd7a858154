/*
 * Renders search history as sections. Header rows use item_history_section, with a title and an
 * optional delete button, and key rows use item_history_key, with the key on a button. Clicks on
 * either button go to the adapter's child click listener.
 */
package com.zalravio.info.searchInfoHistory;

import com.zalravio.info.R;
import com.zalravio.info.vo.HistorySection;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchInfoHisotryAdapter extends BaseSectionQuickAdapter<HistorySection, BaseViewHolder> {
    public SearchInfoHisotryAdapter() {
        super(R.layout.item_history_key, R.layout.item_history_section, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HistorySection item) {
        helper.setText(R.id.tv_title, item.header);
        if (item.isDelete) {
            helper.setVisible(R.id.imgBtn_delete, true);
        } else
            helper.setVisible(R.id.imgBtn_delete, false);
        // The listener is registered even when the delete button is hidden.
        helper.addOnClickListener(R.id.imgBtn_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistorySection item) {
        helper.setText(R.id.btn_key, item.t);
        helper.addOnClickListener(R.id.btn_key);
    }
}
