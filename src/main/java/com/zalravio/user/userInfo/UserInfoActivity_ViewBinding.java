/*
 * Wires a UserInfoActivity to its layout. The constructor looks up each view under the given root
 * and stores the seven display views and the chat button in the activity's fields. It also
 * attaches click listeners that forward to onChatClick, onBackClick and onMoreClick. The three
 * clicked views are kept here as well, because unbind must reach them to detach their listeners
 * after it has cleared the activity's fields. Build the binding only after the activity's content
 * view exists, and unbind it at most once.
 */
package com.zalravio.user.userInfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.user.R;

/**
 * Binds UserInfoActivity's eight fields and its three click handlers. Back and more are named by
 * their numeric ids (0x7f0b0075 imgBtn_back, 0x7f0b0076 imgBtn_more), which res/values/public.xml
 * keeps.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to notice a second call.
   */
  private UserInfoActivity target;

  /**
   * Kept only so that unbind can remove the listener set on the back view.
   */
  private View view7f0b0075;

  /**
   * Kept only so that unbind can remove the listener set on the more view.
   */
  private View view7f0b0076;

  /**
   * Kept only so that unbind can remove the chat button's listener.
   */
  private View btnChat;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the root, so ids are searched in the whole window, and setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView puts the description into the exception it throws when the layout lacks the
    // id; the one view found here is cast into mBtnChat and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'mBtnChat' and method 'onChatClick'");
    target.mBtnChat = Utils.castView(view, R.id.btn_chat, "field 'mBtnChat'", Button.class);
    btnChat = view;
    // DebouncingOnClickListener drops a click that comes before the main thread's next turn after
    // an earlier one, so a quick double tap calls onChatClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
    // Each lookup throws if the view is missing or not of the given class; these views get no
    // listener.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    // Looked up by its numeric id rather than an R field; this is the view whose clicks call
    // onBackClick.
    view = Utils.findRequiredView(source, 2131427445, "method 'onBackClick'");
    view7f0b0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The handler takes the clicked view, which anchors the popup menu.
    view = Utils.findRequiredView(source, 2131427446, "method 'onMoreClick'");
    view7f0b0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields read null from now on.
    target.mBtnChat = null;
    target.mImgHead = null;
    target.mTvNick = null;
    target.mTvStatus = null;
    target.mTvGender = null;
    target.mTvSign = null;
    target.mTvSchool = null;
    target.mTvEducation = null;

    // Listeners are removed before the references are dropped, because each listener still holds
    // the activity and the views may outlive this binding.
    btnChat.setOnClickListener(null);
    btnChat = null;
    view7f0b0075.setOnClickListener(null);
    view7f0b0075 = null;
    view7f0b0076.setOnClickListener(null);
    view7f0b0076 = null;
  }
}
