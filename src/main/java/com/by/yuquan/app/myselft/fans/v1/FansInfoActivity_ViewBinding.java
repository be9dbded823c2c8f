/*
 * Binds FansInfoActivity's annotated fields and click handlers. The constructor finds each view by
 * id inside source, which is the window's decor view by default, and assigns it to the matching
 * activity field. It gives the phone row, the wx row and the back button debouncing listeners that
 * call copeClick or back. It keeps those three views so that unbind can detach their listeners,
 * and it nulls every field it set.
 */
package com.by.yuquan.app.myselft.fans.v1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class FansInfoActivity_ViewBinding implements Unbinder {
  private FansInfoActivity target;

  /**
   * Holds the phone row so unbind can remove its listener; the two fields after it do the same for
   * the wx row and the back button.
   */
  private View view2131297861;

  private View view2131299316;

  private View view2131298566;

  @UiThread
  public FansInfoActivity_ViewBinding(FansInfoActivity target) {
    // Uses the decor view as the search root, so it must be called after setContentView or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansInfoActivity_ViewBinding(final FansInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the given type.
    target.fanName = Utils.findRequiredViewAsType(source, R.id.fanName, "field 'fanName'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.fanNum = Utils.findRequiredViewAsType(source, R.id.fanNum, "field 'fanNum'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.phoneNuber = Utils.findRequiredViewAsType(source, R.id.phoneNuber, "field 'phoneNuber'", TextView.class);
    target.weixNumber = Utils.findRequiredViewAsType(source, R.id.weixNumber, "field 'weixNumber'", TextView.class);
    target.benyue_yg = Utils.findRequiredViewAsType(source, R.id.benyue_yg, "field 'benyue_yg'", TextView.class);
    target.jinri_sy = Utils.findRequiredViewAsType(source, R.id.jinri_sy, "field 'jinri_sy'", TextView.class);
    target.shangyue_js = Utils.findRequiredViewAsType(source, R.id.shangyue_js, "field 'shangyue_js'", TextView.class);
    target.shangyue_yg = Utils.findRequiredViewAsType(source, R.id.shangyue_yg, "field 'shangyue_yg'", TextView.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phoneNum_layout, "method 'copeClick'");
    view2131297861 = view;
    // Both rows forward to the same copeClick, which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_layout, "method 'copeClick'");
    view2131299316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBar_back, "method 'back'");
    view2131298566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanName = null;
    target.lv = null;
    target.time = null;
    target.fanNum = null;
    target.orderNum = null;
    target.phoneNuber = null;
    target.weixNumber = null;
    target.benyue_yg = null;
    target.jinri_sy = null;
    target.shangyue_js = null;
    target.shangyue_yg = null;
    target.tishi = null;
    target.user_logo = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer reach the finished activity.
    view2131297861.setOnClickListener(null);
    view2131297861 = null;
    view2131299316.setOnClickListener(null);
    view2131299316 = null;
    view2131298566.setOnClickListener(null);
    view2131298566 = null;
  }
}
