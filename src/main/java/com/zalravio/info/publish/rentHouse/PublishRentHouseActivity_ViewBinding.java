/*
 * Binds PublishRentHouseActivity's eight selector rows to its click handlers, adding to what the
 * base publish binding attaches from the same root view. The constructor lets the superclass bind
 * first, then finds each required row and installs a debounced listener that calls the matching
 * handler. unbind detaches all eight listeners and then delegates to the superclass, so the base
 * bindings are released last.
 */
package com.zalravio.info.publish.rentHouse;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishActivity_ViewBinding;

public class PublishRentHouseActivity_ViewBinding extends BasePublishActivity_ViewBinding {
  /**
   * Serves as this layer's bound flag: it is non-null while bound and nulled by unbind.
   */
  private PublishRentHouseActivity target;

  /**
   * Each row view is kept only so unbind can remove its listener.
   */
  private View mFeatureView;

  private View mConfigView;

  private View mHouseTypeView;

  private View mRentWayView;

  private View mRentTimeView;

  private View mGenderView;

  private View mPayWayView;

  private View mPriceUnitView;

  @UiThread
  public PublishRentHouseActivity_ViewBinding(PublishRentHouseActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRentHouseActivity_ViewBinding(final PublishRentHouseActivity target, View source) {
    // The base bindings are made before the row lookups, so if the base throws for a missing view,
    // none of these listeners get installed.
    super(target, source);

    this.target = target;

    View view;
    // Throws when the row id is missing from the layout, and the message names the handler method.
    view = Utils.findRequiredView(source, R.id.tv_feature, "method 'onFeatureClick'");
    mFeatureView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open a dialog
    // twice or start the feature screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeatureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_config, "method 'onConfigClick'");
    mConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_type, "method 'onHouseTypeClick'");
    mHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHouseTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_way, "method 'onRentWayClick'");
    mRentWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentWayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_time, "method 'onRentTimeClick'");
    mRentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "method 'onGenderClick'");
    mGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_way, "method 'onPayWayClick'");
    mPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_unit, "method 'onPriceUnitClick'");
    mPriceUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceUnitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, before it touches the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mFeatureView.setOnClickListener(null);
    mFeatureView = null;
    mConfigView.setOnClickListener(null);
    mConfigView = null;
    mHouseTypeView.setOnClickListener(null);
    mHouseTypeView = null;
    mRentWayView.setOnClickListener(null);
    mRentWayView = null;
    mRentTimeView.setOnClickListener(null);
    mRentTimeView = null;
    mGenderView.setOnClickListener(null);
    mGenderView = null;
    mPayWayView.setOnClickListener(null);
    mPayWayView = null;
    mPriceUnitView.setOnClickListener(null);
    mPriceUnitView = null;

    // Called last so that this layer's listeners are removed before the base clears its own
    // bindings.
    super.unbind();
  }
}
