/*
 * When constructed, looks up the required RecyclerView in the given source view and assigns it to
 * the fragment's rvRecyclerView field. unbind clears that field and drops the stored target.
 */
package com.by.yuquan.app.home.shakecoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

/**
 * Binds MyShakeCouponFragment's video list by id (written by hand in the style of the generated
 * bindings).
 */
public class MyShakeCouponFragment_ViewBinding implements Unbinder {
  private MyShakeCouponFragment target;

  @UiThread
  public MyShakeCouponFragment_ViewBinding(MyShakeCouponFragment target, View source) {
    this.target = target;

    // Throws if rv_recyclerview is missing from source or is not a RecyclerView.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShakeCouponFragment target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
  }
}
