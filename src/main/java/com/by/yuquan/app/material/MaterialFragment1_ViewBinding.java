/*
 * Connects each annotated view field of MaterialFragment1 to its view in the inflated layout and
 * clears them again on unbind. The constructor fills all twelve fields from source, and unbind
 * sets them back to null and drops the target.
 */
package com.by.yuquan.app.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.tablayout.SlidingTabLayoutWithNoPreLoad;
import com.by.yuquan.app.component.BannerView;
import com.by.yuquan.base.view.NoPreloadViewPager;

public class MaterialFragment1_ViewBinding implements Unbinder {
  private MaterialFragment1 target;

  @UiThread
  public MaterialFragment1_ViewBinding(MaterialFragment1 target, View source) {
    this.target = target;

    target.super_top_bg = Utils.findRequiredViewAsType(source, R.id.super_top_bg, "field 'super_top_bg'", BannerView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", AppBarLayout.class);
    target.material_tablayout = Utils.findRequiredViewAsType(source, R.id.material_tablayout, "field 'material_tablayout'", SlidingTabLayoutWithNoPreLoad.class);
    target.material_viewpager = Utils.findRequiredViewAsType(source, R.id.material_viewpager, "field 'material_viewpager'", NoPreloadViewPager.class);
    // The title fields are bound one id ahead of their index, so tvTitle0 uses tvTitle1 and
    // ivTitle0 uses ivTitle1, matching the annotations.
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle0'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle2'", TextView.class);
    target.ivTitle0 = Utils.findRequiredViewAsType(source, R.id.ivTitle1, "field 'ivTitle0'", ImageView.class);
    target.ivTitle1 = Utils.findRequiredViewAsType(source, R.id.ivTitle2, "field 'ivTitle1'", ImageView.class);
    target.ivTitle2 = Utils.findRequiredViewAsType(source, R.id.ivTitle3, "field 'ivTitle2'", ImageView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialFragment1 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the fragment no longer refers to views from the released
    // layout.
    target.super_top_bg = null;
    target.titleBarLayout = null;
    target.material_tablayout = null;
    target.material_viewpager = null;
    target.tvTitle0 = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.ivTitle0 = null;
    target.ivTitle1 = null;
    target.ivTitle2 = null;
    target.line1 = null;
    target.line2 = null;
  }
}
