/*
 * Connects ShopDetailsFragment's image list field to its RecyclerView when built, and clears that
 * field on unbind.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ShopDetailsFragment_ViewBinding implements Unbinder {
  private ShopDetailsFragment target;

  @UiThread
  public ShopDetailsFragment_ViewBinding(ShopDetailsFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id or it is not a RecyclerView.
    target.shopdetails_iamgee_list = Utils.findRequiredViewAsType(source, R.id.shopdetails_iamgee_list, "field 'shopdetails_iamgee_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopdetails_iamgee_list = null;
  }
}
