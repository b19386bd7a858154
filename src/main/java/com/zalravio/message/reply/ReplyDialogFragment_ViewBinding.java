/*
 * Binds ReplyDialogFragment's views: it assigns the comment EditText to mEdtComment and sends
 * comment-button clicks to onCommentClick. unbind undoes both.
 */
package com.zalravio.message.reply;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.message.R;

public class ReplyDialogFragment_ViewBinding implements Unbinder {
  private ReplyDialogFragment target;

  private View btnCommentView;

  @UiThread
  public ReplyDialogFragment_ViewBinding(final ReplyDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText.
    target.mEdtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'mEdtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'onCommentClick'");
    btnCommentView = view;
    // The debouncing listener drops a click that follows another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyDialogFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtComment = null;

    // Removes the listener so the button no longer refers to the fragment.
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
  }
}
