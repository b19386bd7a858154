/*
 * Connects a HomeFragment.HeaderViewHolder to the views inside an inflated header layout. The
 * constructor looks up the ad pager and the center ad image and stores them on the holder. It also
 * puts a debouncing click listener on the center image and on seven menu buttons, forwarding taps
 * to the holder's onCenterADClick or onMenuClick. Each tapped view is kept in a field so that
 * unbind can detach its listener later. unbind may run only once: it clears the holder fields and
 * every listener, and a second call throws.
 */
package com.zalravio.personal.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.common.widget.PollViewPager;
import com.zalravio.personal.R;

public class HomeFragment$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder that receives views and clicks. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private HomeFragment.HeaderViewHolder target;

    /**
     * Kept so unbind can remove this view's click listener; each of the view fields below does the
     * same for one menu button.
     */
    private View view2131296738;

    private View view2131296443;

    private View view2131296436;

    private View view2131296440;

    private View view2131296419;

    private View view2131296415;

    private View view2131296449;

    private View view2131296452;

    @UiThread
    public HomeFragment$HeaderViewHolder_ViewBinding(final HomeFragment.HeaderViewHolder target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent from source, so the header layout must
        // contain every view bound here.
        target.mAdPager = Utils.findRequiredViewAsType(source, R.id.pager_ad, "field 'mAdPager'", PollViewPager.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.img_center_ad, "field 'mImgCenterAd' and method 'onCenterADClick'");
        target.mImgCenterAd = Utils.castView(view, R.id.img_center_ad, "field 'mImgCenterAd'", ImageView.class);
        view2131296738 = view;
        // The debouncing listener suppresses rapid repeat taps before forwarding to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCenterADClick();
            }
        });
        // All seven menu buttons route to the same onMenuClick and pass the tapped view, so the
        // holder can switch on its id.
        view = Utils.findRequiredView(source, R.id.btn_second_hand, "method 'onMenuClick'");
        view2131296443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rent, "method 'onMenuClick'");
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_runner, "method 'onMenuClick'");
        view2131296440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_help_info, "method 'onMenuClick'");
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_find, "method 'onMenuClick'");
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onMenuClick'");
        view2131296449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_team, "method 'onMenuClick'");
        view2131296452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment.HeaderViewHolder target = this.target;
        // Fails fast on a second call instead of dereferencing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdPager = null;
        target.mImgCenterAd = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture target.
        view2131296738.setOnClickListener(null);
        view2131296738 = null;
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131296449.setOnClickListener(null);
        view2131296449 = null;
        view2131296452.setOnClickListener(null);
        view2131296452 = null;
    }
}
