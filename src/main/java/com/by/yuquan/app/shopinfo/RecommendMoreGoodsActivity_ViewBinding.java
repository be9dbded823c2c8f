/*
 * Binds RecommendMoreGoodsActivity's recyclerView from a view tree, and unbind clears that field
 * again.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class RecommendMoreGoodsActivity_ViewBinding implements Unbinder {
  private RecommendMoreGoodsActivity target;

  @UiThread
  public RecommendMoreGoodsActivity_ViewBinding(RecommendMoreGoodsActivity target) {
    // The one-argument form searches the activity's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendMoreGoodsActivity_ViewBinding(RecommendMoreGoodsActivity target, View source) {
    this.target = target;

    // Throws at bind time when R.id.recyclerView is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMoreGoodsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
