/*
 * Connects InfoDetailActivity's annotated view fields and handlers to the views in its layout. The
 * constructor finds each view by id, casts it into the activity's field and attaches listeners
 * that forward to the activity's methods. Each view that gets a listener is also kept in a field
 * here, so unbind can detach it and clear every bound reference.
 */
package com.zalravio.info.infoDetail;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class InfoDetailActivity_ViewBinding implements Unbinder {
  private InfoDetailActivity target;

  /**
   * Views that carry listeners, held only so unbind can remove those listeners.
   */
  private View view2131427463;

  private View view2131427403;

  private View view2131427503;

  private View view2131427502;

  private View view2131427500;

  private View view2131427505;

  @UiThread
  public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so layout mismatches surface at bind time.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_comment, "field 'mEdtComment' and method 'onEditActionClick'");
    target.mEdtComment = Utils.castView(view, R.id.edt_comment, "field 'mEdtComment'", EditText.class);
    view2131427463 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The editor-action result is whatever the activity returns, and onEditActionClick returns
        // true on every path.
        return target.onEditActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment' and method 'onCommentClick'");
    target.mBtnComment = Utils.castView(view, R.id.btn_comment, "field 'mBtnComment'", Button.class);
    view2131427403 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_comment, "field 'mImgBtnComment' and method 'onSendClick'");
    target.mImgBtnComment = Utils.castView(view, R.id.imgBtn_comment, "field 'mImgBtnComment'", Button.class);
    view2131427503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_collect, "field 'mImgBtnCollect' and method 'onCollectClick'");
    target.mImgBtnCollect = Utils.castView(view, R.id.imgBtn_collect, "field 'mImgBtnCollect'", ImageButton.class);
    view2131427502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClick();
      }
    });
    // The chat button is bound as a field only; its click listener is set in the activity's
    // setupView.
    target.mImgBtnChat = Utils.findRequiredViewAsType(source, R.id.imgBtn_chat, "field 'mImgBtnChat'", ImageButton.class);
    // Back and more bind only methods, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.imgBtn_back, "method 'onBackClick'");
    view2131427500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_more, "method 'onMoreClick'");
    view2131427505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along because onMoreClick uses it as the popup anchor.
        target.onMoreClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and removing the listeners leaves neither the bound views nor this
    // object holding the activity.
    target.mRootView = null;
    target.mRvComment = null;
    target.mTvTitle = null;
    target.mEdtComment = null;
    target.mBtnComment = null;
    target.mImgBtnComment = null;
    target.mImgBtnCollect = null;
    target.mImgBtnChat = null;

    ((TextView) view2131427463).setOnEditorActionListener(null);
    view2131427463 = null;
    view2131427403.setOnClickListener(null);
    view2131427403 = null;
    view2131427503.setOnClickListener(null);
    view2131427503 = null;
    view2131427502.setOnClickListener(null);
    view2131427502 = null;
    view2131427500.setOnClickListener(null);
    view2131427500 = null;
    view2131427505.setOnClickListener(null);
    view2131427505 = null;
  }
}
