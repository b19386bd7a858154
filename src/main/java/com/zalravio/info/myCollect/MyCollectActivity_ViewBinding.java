/*
 * Connects MyCollectActivity to its layout. The constructor looks up the RecyclerView and two
 * clickable views and fails if any of them is missing. It then adds debounced click listeners that
 * call onBackPressed and onDeleteClick. The clickable views are kept in fields so that unbind can
 * remove the listeners, and unbind may run only once.
 */
package com.zalravio.info.myCollect;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
	private MyCollectActivity target;

	private View view2131427500;

	private View view2131427406;

	@UiThread
	public MyCollectActivity_ViewBinding(MyCollectActivity target) {
		// Searches for the views under the activity's window decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the id is missing or the view is not a RecyclerView. The quoted text names the
		// member in that error.
		target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackPressed'");
		view2131427500 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackPressed();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onDeleteClick'");
		view2131427406 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Casts the clicked view to Button for onDeleteClick, so btn_delete must be a
				// Button.
				target.onDeleteClick(Utils.castParam(p0, "doClick", 0, "onDeleteClick", 0, Button.class));
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MyCollectActivity target = this.target;
		// A second call to unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping these references means the activity and the listeners no longer hold the views
		// after unbind.
		target.mRvInfo = null;

		view2131427500.setOnClickListener(null);
		view2131427500 = null;
		view2131427406.setOnClickListener(null);
		view2131427406 = null;
	}
}
