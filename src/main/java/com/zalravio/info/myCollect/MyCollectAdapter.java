/*
 * Fills each item_my_collect row from a Collect: its title, its school and campus joined by a
 * space, and its picture loaded by Glide. It starts with no data and gets rows through setNewData.
 * Because it extends the draggable adapter, the ItemTouchHelper callback can swipe its rows.
 */
package com.zalravio.info.myCollect;

import android.widget.ImageView;

import com.zalravio.info.R;
import com.zalravio.model.vo.Collect;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCollectAdapter extends BaseItemDraggableAdapter<Collect, BaseViewHolder> {

	public MyCollectAdapter() {
		super(R.layout.item_my_collect, null);
	}

	@Override
	protected void convert(BaseViewHolder helper, Collect collect) {
		helper.setText(R.id.tv_title, collect.title);

		// For example, school "A" and campus "B" give "A B". A null field prints as "null".
		String content = String.format("%s %s", collect.school, collect.campus);
		helper.setText(R.id.tv_location, content);

		ImageView img = helper.getView(R.id.img_picture);
		Glide.with(img)
						.load(collect.picture)
						.into(img);
	}
}
