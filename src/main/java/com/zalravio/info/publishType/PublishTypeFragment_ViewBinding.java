/*
 * Binds the fragment's RecyclerView field from the inflated root and clears it on unbind; the
 * lookup throws if the view is missing or of another type, and a second unbind throws.
 */
package com.zalravio.info.publishType;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalravio.info.R;

public class PublishTypeFragment_ViewBinding implements Unbinder {
  private PublishTypeFragment target;

  @UiThread
  public PublishTypeFragment_ViewBinding(PublishTypeFragment target,
      View source) {
    this.target = target;

    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvType = null;
  }
}
