/*
 * Connects taps on the category and price-unit views of PublishRentGoodsActivity to its click
 * methods, on top of the base publish bindings. unbind detaches these listeners first and then
 * lets the base binding clear its own views.
 */
package com.zalravio.info.publish.rentGoods;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravio.info.R;
import com.zalravio.info.publish.BasePublishActivity_ViewBinding;

public class PublishRentGoodsActivity_ViewBinding extends BasePublishActivity_ViewBinding {
    private PublishRentGoodsActivity target;

    private View view2;
    private View view3;

    @UiThread
    public PublishRentGoodsActivity_ViewBinding(PublishRentGoodsActivity target) {
        // Uses the window's decor view as the search root, so views are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishRentGoodsActivity_ViewBinding(PublishRentGoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent; the quoted text names the method in that
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_classify, "method 'onClassifyClick'");
        view2 = view;
        // The debouncing listener drops a second click that follows too closely, so the picker
        // cannot be opened twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClassifyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price_unit, "method 'onPriceUnitClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPriceUnitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;

        // The base bindings are released only after this class's listeners are removed.
        super.unbind();
    }
}
