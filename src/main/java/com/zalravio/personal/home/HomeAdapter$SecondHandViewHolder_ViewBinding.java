/*
 * Looks up the views of a second-hand entry inside source, including the image row and its three
 * image views, and assigns them to the holder; unbind nulls them again. Lookups run in field
 * order. When a required id is missing, the exception stops the constructor after the earlier
 * fields are set, and the holder's constructor catches it. unbind works only once, because target
 * is nulled before the fields.
 */
package com.zalravio.personal.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.personal.R;

public class HomeAdapter$SecondHandViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.SecondHandViewHolder target;

  @UiThread
  public HomeAdapter$SecondHandViewHolder_ViewBinding(HomeAdapter.SecondHandViewHolder target,
      View source) {
    this.target = target;

    // Only the title is optional. Without tv_title it stays null while the other lookups still
    // run, and onBindView then skips the entry.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceActual = Utils.findRequiredViewAsType(source, R.id.tv_price_actual, "field 'tvPriceActual'", TextView.class);
    // layout_image holds image1 to image3. onBindView hides it with GONE when the item has no
    // media.
    target.layouImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layouImage'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'image3'", ImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.SecondHandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPriceActual = null;
    target.layouImage = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.tvIntro = null;
    target.tvTime = null;
    target.tvLocation = null;
  }
}
