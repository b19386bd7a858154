/*
 * Looks up a team entry's views inside source, including the limit-area text, the image row and
 * its three image views, and assigns them to the holder. unbind clears them once and throws on a
 * second call, because target is nulled first. The required lookups throw on a missing id, and the
 * holder's constructor catches that.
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

public class HomeAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.TeamViewHolder target;

  @UiThread
  public HomeAdapter$TeamViewHolder_ViewBinding(HomeAdapter.TeamViewHolder target, View source) {
    this.target = target;

    // The optional title lookup returns null for a layout without tv_title.
    // onBindView(TeamViewHolder, ...) uses that null to skip the entry.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Compared with the second-hand holder, tv_limit_area takes the place of the two price views.
    target.tvLimitArea = Utils.findRequiredViewAsType(source, R.id.tv_limit_area, "field 'tvLimitArea'", TextView.class);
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
    HomeAdapter.TeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLimitArea = null;
    target.layouImage = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.tvIntro = null;
    target.tvTime = null;
    target.tvLocation = null;
  }
}
