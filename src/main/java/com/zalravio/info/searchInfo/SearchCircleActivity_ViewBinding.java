/*
 * Connects SearchCircleActivity's fields to the views in its layout and forwards editor actions on
 * the search box to onEditActionClick. The constructor looks up each view by id and fails with an
 * error naming the field if the id is missing. unbind clears the fields and the editor listener,
 * and it may be called only once.
 */
package com.zalravio.info.searchInfo;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class SearchCircleActivity_ViewBinding implements Unbinder {
  private SearchCircleActivity target;

  private View view7f0b008e;

  @UiThread
  public SearchCircleActivity_ViewBinding(SearchCircleActivity target) {
    // With no root given, views are searched under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCircleActivity_ViewBinding(final SearchCircleActivity target, View source) {
    this.target = target;

    View view;
    target.mImgAD = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'mImgAD'", ImageView.class);
    target.mCvAD = Utils.findRequiredView(source, R.id.cv_ad, "field 'mCvAD'");
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtn_back, "field 'imgBtnBack'", ImageButton.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'mEdtKey' and method 'onEditActionClick'");
    target.mEdtKey = Utils.castView(view, R.id.edt_search, "field 'mEdtKey'", EditText.class);
    // The search box is kept here so that unbind can remove the editor listener from the same
    // view.
    view7f0b008e = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The action id and key event are ignored, so any editor action triggers the search
        // handler.
        return target.onEditActionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCircleActivity target = this.target;
    // target is set to null just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAD = null;
    target.mCvAD = null;
    target.rvType = null;
    target.imgBtnBack = null;
    target.btnCancel = null;
    target.mEdtKey = null;

    ((TextView) view7f0b008e).setOnEditorActionListener(null);
    view7f0b008e = null;
  }
}
