/*
 * Connects MySelftProfitViewV3's annotated fields to the views in its layout and sends clicks on
 * the three clickable views to onViewClicked. The constructor looks up each view by id under
 * source and assigns the fields. It also keeps the clickable views, so unbind can detach their
 * listeners. unbind clears the fields and those references, and it may run only once.
 */
package com.by.yuquan.app.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySelftProfitViewV3_ViewBinding implements Unbinder {
  private MySelftProfitViewV3 target;

  private View view2131296478;
  private View view2131297614;
  private View view2131298808;

  @UiThread
  public MySelftProfitViewV3_ViewBinding(MySelftProfitViewV3 target) {
    // The one-argument form searches the view itself as the root.
    this(target, target);
  }

  @UiThread
  public MySelftProfitViewV3_ViewBinding(final MySelftProfitViewV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.lookDetails, "field 'lookDetails' and method 'onViewClicked'");
    target.lookDetails = Utils.castView(view, R.id.lookDetails, "field 'lookDetails'", ConstraintLayout.class);
    view2131297614 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another. ClickUtils in
    // onViewClicked adds a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLjygsy = Utils.findRequiredViewAsType(source, R.id.tv_ljygsy, "field 'tvLjygsy'", TextView.class);
    target.tvSettleDay = Utils.findRequiredViewAsType(source, R.id.tvSettleDay, "field 'tvSettleDay'", TextView.class);
    target.one_numer = Utils.findRequiredViewAsType(source, R.id.one_numer, "field 'one_numer'", TextView.class);
    target.two_numer = Utils.findRequiredViewAsType(source, R.id.two_numer, "field 'two_numer'", TextView.class);
    target.three_numer = Utils.findRequiredViewAsType(source, R.id.three_numer, "field 'three_numer'", TextView.class);
    target.four_numer = Utils.findRequiredViewAsType(source, R.id.four_numer, "field 'four_numer'", TextView.class);
    target.order_content_layout = Utils.findRequiredViewAsType(source, R.id.order_content_layout, "field 'order_content_layout'", LinearLayout.class);
    target.benyue_order_num = Utils.findRequiredViewAsType(source, R.id.benyue_order_num, "field 'benyue_order_num'", TextView.class);
    target.all_order_num = Utils.findRequiredViewAsType(source, R.id.all_order_num, "field 'all_order_num'", TextView.class);
    target.rlUpgrade = Utils.findRequiredViewAsType(source, R.id.rl_upgrade, "field 'rlUpgrade'", RelativeLayout.class);
    // btn_join and tvTixian have no fields. They are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onViewClicked'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTixian, "method 'onViewClicked'");
    view2131298808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelftProfitViewV3 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookDetails = null;
    target.tvLjygsy = null;
    target.tvSettleDay = null;
    target.one_numer = null;
    target.two_numer = null;
    target.three_numer = null;
    target.four_numer = null;
    target.order_content_layout = null;
    target.benyue_order_num = null;
    target.all_order_num = null;
    target.rlUpgrade = null;

    // Removing the listeners drops their reference to target, so these views stop calling into it.
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131298808.setOnClickListener(null);
    view2131298808 = null;
  }
}
