/*
 * Looks up a rental entry's title, price, picture, date-and-user and location views inside source
 * and assigns them to the holder. unbind clears them again. unbind works only once: target is
 * nulled before the fields, so a second call throws.
 */
package com.zalravio.personal.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.personal.R;

public class HomeAdapter$RentViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.RentViewHolder target;

  @UiThread
  public HomeAdapter$RentViewHolder_ViewBinding(HomeAdapter.RentViewHolder target, View source) {
    this.target = target;

    // The title uses the optional lookup, so a layout without tv_title leaves it null instead of
    // failing. The four lookups after it are required.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'image'", ImageView.class);
    target.tvDateAndUser = Utils.findRequiredViewAsType(source, R.id.tv_date_and_user, "field 'tvDateAndUser'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.RentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.image = null;
    target.tvDateAndUser = null;
    target.tvLocation = null;
  }
}
