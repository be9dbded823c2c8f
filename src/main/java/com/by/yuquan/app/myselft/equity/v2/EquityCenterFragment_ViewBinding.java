/*
 * Wires the equity-center fragment's fields to views under a given root view and routes two clicks
 * back to the fragment. The constructor looks up each view by resource id, casts it to the field's
 * type and stores it on the target. The level-button row and the go-to-top button also get
 * debouncing click listeners that call fragment methods. unbind reverses all of this once: it
 * nulls every field it set and detaches both listeners. The binding can only be built after the
 * layout exists, and it can be unbound at most once.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

public class EquityCenterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private EquityCenterFragment target;

  /**
   * Kept only so unbind can remove the listener installed on the level-button row.
   */
  private View levelBtnLayoutView;

  /**
   * Kept only so unbind can remove the listener installed on the go-to-top button.
   */
  private View gotoTopBtnView;

  @UiThread
  public EquityCenterFragment_ViewBinding(final EquityCenterFragment target, View source) {
    this.target = target;

    View view;
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayoutHorizontal.class);
    // The field name and the id differ here: appbarlayout is filled from R.id.titleBarLayout, so
    // renaming either side must keep this pairing.
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'appbarlayout'", AppBarLayout.class);
    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.iv_leve_img = Utils.findRequiredViewAsType(source, R.id.iv_leve_img, "field 'iv_leve_img'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.uplevel_des = Utils.findRequiredViewAsType(source, R.id.uplevel_des, "field 'uplevel_des'", TextView.class);
    target.level_btn = Utils.findRequiredViewAsType(source, R.id.level_btn, "field 'level_btn'", TextView.class);
    // The row is fetched as a plain View first, so the same object can be cast into the field and
    // also kept for listener removal; the description names the click method so a lookup failure
    // mentions it.
    view = Utils.findRequiredView(source, R.id.level_btn_layout, "field 'level_btn_layout' and method 'onViewClick'");
    target.level_btn_layout = Utils.castView(view, R.id.level_btn_layout, "field 'level_btn_layout'", LinearLayout.class);
    levelBtnLayoutView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a quick double tap reaches onViewClick once; the clicked view is passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.goodsTabLayout = Utils.findRequiredViewAsType(source, R.id.equity_goodlist_tablayout, "field 'goodsTabLayout'", SlidingTabLayout.class);
    target.goodlist_title_layout = Utils.findRequiredViewAsType(source, R.id.goodlist_title_layout, "field 'goodlist_title_layout'", LinearLayout.class);
    target.growup_layout = Utils.findRequiredViewAsType(source, R.id.growup_layout, "field 'growup_layout'", LinearLayout.class);
    target.user_growup_progressbar = Utils.findRequiredViewAsType(source, R.id.user_growup_progressbar, "field 'user_growup_progressbar'", ProgressBar.class);
    target.user_growup_value = Utils.findRequiredViewAsType(source, R.id.user_growup_value, "field 'user_growup_value'", TextView.class);
    // The view with id gotoTop_btn is stored in the field floatingactionbutton and also drives
    // gotoViewTop, following the same pattern as the level-button row.
    view = Utils.findRequiredView(source, R.id.gotoTop_btn, "field 'floatingactionbutton' and method 'gotoViewTop'");
    target.floatingactionbutton = Utils.castView(view, R.id.gotoTop_btn, "field 'floatingactionbutton'", FloatingActionButton.class);
    gotoTopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoViewTop(p0);
      }
    });
    target.equitycentertop_layout = Utils.findRequiredViewAsType(source, R.id.equitycentertop_layout, "field 'equitycentertop_layout'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.equity_coordinatorlayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.equity_pager = Utils.findRequiredViewAsType(source, R.id.equity_pager, "field 'equity_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquityCenterFragment target = this.target;
    // Fails loudly on a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.appbarlayout = null;
    target.user_logo = null;
    target.userName = null;
    target.iv_leve_img = null;
    target.tv_level = null;
    target.uplevel_des = null;
    target.level_btn = null;
    target.level_btn_layout = null;
    target.goodsTabLayout = null;
    target.goodlist_title_layout = null;
    target.growup_layout = null;
    target.user_growup_progressbar = null;
    target.user_growup_value = null;
    target.floatingactionbutton = null;
    target.equitycentertop_layout = null;
    target.coordinatorLayout = null;
    target.equity_pager = null;

    // The anonymous listeners capture the fragment, so clearing them removes the views' references
    // to it.
    levelBtnLayoutView.setOnClickListener(null);
    levelBtnLayoutView = null;
    gotoTopBtnView.setOnClickListener(null);
    gotoTopBtnView = null;
  }
}
