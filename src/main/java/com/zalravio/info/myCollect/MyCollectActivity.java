/*
 * Lists the user's collected items and lets them cancel collections by swiping. MyCollectViewModel
 * fetches the list, and the observer set in setupViewModel hands each new list to the adapter.
 * Tapping a row opens that item's detail page. Swiping is off until the delete button turns it on,
 * and each finished swipe sends a cancel request for the row that was swiped. The list is fetched
 * again every time the activity starts.
 */
package com.zalravio.info.myCollect;

import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.model.vo.Collect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.List;

@Route(path = "/info/MyCollectPage")
public class MyCollectActivity extends BaseActivity<MyCollectViewModel> {

	@BindView(R2.id.rv_info)
	protected RecyclerView mRvInfo;
	/**
	 * Created in setupView. The LiveData observer and both row listeners read it.
	 */
	private MyCollectAdapter mAdapter;

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_my_collect;
	}

	@Override
	@NonNull
	protected Class<? extends MyCollectViewModel> getViewModelClass() {
		return MyCollectViewModel.class;
	}

	@Override
	protected void setupView() {
		super.setupView();
		mRvInfo.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new MyCollectAdapter();
		mRvInfo.setAdapter(mAdapter);
		// Gives the adapter a reference to its RecyclerView, so the empty layout set next is shown
		// while the list has no rows.
		mAdapter.bindToRecyclerView(mRvInfo);
		mAdapter.setEmptyView(R.layout.empty_search_info, mRvInfo);

		ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(mAdapter);
		// Touch handling is attached once here, but swiping is switched off at once. Rows can only
		// be swiped after onDeleteClick turns swiping on.
		new ItemTouchHelper(callback).attachToRecyclerView(mRvInfo);
		mAdapter.disableSwipeItem();

		// 设置点击事件
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The position is the adapter position of the tapped row, so this is the Collect
				// shown in that row.
				Collect collect = mAdapter.getItem(position);
				// The detail page gets its arguments under the exact keys "infoID" and "infoType".
				ARouter.getInstance()
						.build("/info/InfoDetailPage")
						.withLong("infoID", collect.infoId)
						.withString("infoType", collect.infoType)
						.navigation();
			}
		});

		// 设置滑动事件
		mAdapter.setOnItemSwipeListener(new OnItemSwipeListener() {
			// The row's collection, read when the swipe starts, while the row is still in the list.
			private Collect mSwipedCollect;

			@Override
			public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
				// Read here because when onItemSwiped runs, the row's position is already gone.
				mSwipedCollect = mAdapter.getItem(pos);
			}

			@Override
			public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

			}

			@Override
			public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
				// The adapter has already removed the swiped row (the holder has no position any
				// more), so the collection read at the swipe's start is the one cancelled. The
				// request is sent without waiting for the server result.
				if (mSwipedCollect != null) {
					mViewModel.cancelCollect(mSwipedCollect);
					// Cleared so that a later swipe callback with no new start cannot cancel the
					// same item twice.
					mSwipedCollect = null;
				}
			}

			@Override
			public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder,
					float dX, float dY, boolean isCurrentlyActive) {

			}
		});
	}

	@Override
	protected void setupViewModel(@Nullable MyCollectViewModel viewModel) {
		super.setupViewModel(viewModel);

		// Bound to this activity's lifecycle. Each list sent by the ViewModel replaces the
		// adapter's data as a whole.
		viewModel.getCollectList().observe(this, new Observer<List<Collect>>() {
			@Override
			public void onChanged(@Nullable List<Collect> collectList) {
				mAdapter.setNewData(collectList);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Fetches again each time the page becomes visible, so changes made on other pages show
		// when the user returns.
		mViewModel.refreshDataIfNeed();
	}

	/**
	 * The on-screen back button and the system back key both end up here.
	 */
	@Override
	@OnClick(R2.id.imgBtn_back)
	public void onBackPressed() {
		super.onBackPressed();
	}

	@OnClick(R2.id.btn_delete)
	public void onDeleteClick(Button btnDelete) {
		// Toggles swipe mode and changes the button text to match. On entering swipe mode it also
		// shows a hint message.
		if (mAdapter.isItemSwipeEnable()) {
			mAdapter.disableSwipeItem();
			btnDelete.setText("删除");
		} else {
			mAdapter.enableSwipeItem();
			btnDelete.setText("完成");
			showMessage("右滑取消收藏");
		}
	}
}
