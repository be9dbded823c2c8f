/*
 * Binds a MyLoginSelectFragment to its inflated layout. The constructor looks up each view by
 * resource id and stores it in the fragment's fields. It routes clicks from nine views to the
 * single target.onViewClicked(View), which must tell them apart by the view it receives. The
 * clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * Build it on the UI thread once the layout exists, and call unbind once; afterwards the
 * fragment's view fields are null.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyLoginSelectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private MyLoginSelectFragment target;

  /**
   * Each ...ClickView field holds a view that received a click listener, kept only so unbind can
   * remove it. For iv_close and tvLoginPhone the fragment has no field, so these are the only
   * references.
   */
  private View rlPhoneLoginClickView;
  private View rlWxLoginClickView;
  private View cbLoginCheckClickView;
  private View tvLoginCheckClickView;
  private View tvYhxyClickView;
  private View tvYsxyClickView;
  private View llLoginBottomClickView;
  private View ivCloseClickView;
  private View tvLoginPhoneClickView;
  /**
   * source is the root view to search. Every lookup is required, so a layout missing any of these
   * ids makes the Butter Knife Utils call throw instead of leaving a field null. The quoted
   * strings only appear in that error message.
   */
  @UiThread
  public MyLoginSelectFragment_ViewBinding(final MyLoginSelectFragment target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // Reused for each clickable view, so one lookup serves both the typed field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_phone_login, "field 'rlPhoneLogin' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and fails with the id and field name
    // if not, rather than with a bare ClassCastException later.
    target.rlPhoneLogin = Utils.castView(view, R.id.rl_phone_login, "field 'rlPhoneLogin'", RelativeLayout.class);
    rlPhoneLoginClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_login, "field 'rlWxLogin' and method 'onViewClicked'");
    target.rlWxLogin = Utils.castView(view, R.id.rl_wx_login, "field 'rlWxLogin'", RelativeLayout.class);
    rlWxLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_login_check, "field 'cbLoginCheck' and method 'onViewClicked'");
    // The check box shares the handler, so a tap both toggles its checked state and calls
    // onViewClicked.
    target.cbLoginCheck = Utils.castView(view, R.id.cb_login_check, "field 'cbLoginCheck'", CheckBox.class);
    cbLoginCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_check, "field 'tvLoginCheck' and method 'onViewClicked'");
    target.tvLoginCheck = Utils.castView(view, R.id.tv_login_check, "field 'tvLoginCheck'", TextView.class);
    tvLoginCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onViewClicked'");
    target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    tvYhxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ysxy, "field 'tvYsxy' and method 'onViewClicked'");
    target.tvYsxy = Utils.castView(view, R.id.tv_ysxy, "field 'tvYsxy'", TextView.class);
    tvYsxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling need only one typed lookup each.
    target.tvLoginBottomText = Utils.findRequiredViewAsType(source, R.id.tv_login_bottom_text, "field 'tvLoginBottomText'", TextView.class);
    target.other_login_layout = Utils.findRequiredViewAsType(source, R.id.other_login_layout, "field 'other_login_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_login_bottom, "field 'll_login_bottom' and method 'onViewClicked'");
    target.ll_login_bottom = Utils.castView(view, R.id.ll_login_bottom, "field 'll_login_bottom'", LinearLayout.class);
    llLoginBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click binding only; the fragment holds no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginPhone, "method 'onViewClicked'");
    tvLoginPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read and cleared before any field is touched, so a second call finds null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyLoginSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old view tree; these fields must not be used until a
    // new binding is made.
    target.ivBg = null;
    target.ivLogo = null;
    target.rlPhoneLogin = null;
    target.rlWxLogin = null;
    target.cbLoginCheck = null;
    target.tvLoginCheck = null;
    target.tvYhxy = null;
    target.tvYsxy = null;
    target.tvLoginBottomText = null;
    target.other_login_layout = null;
    target.ll_login_bottom = null;

    // Removing each listener cuts the link from the view to the anonymous listener that holds the
    // fragment, then the stored view is released.
    rlPhoneLoginClickView.setOnClickListener(null);
    rlPhoneLoginClickView = null;
    rlWxLoginClickView.setOnClickListener(null);
    rlWxLoginClickView = null;
    cbLoginCheckClickView.setOnClickListener(null);
    cbLoginCheckClickView = null;
    tvLoginCheckClickView.setOnClickListener(null);
    tvLoginCheckClickView = null;
    tvYhxyClickView.setOnClickListener(null);
    tvYhxyClickView = null;
    tvYsxyClickView.setOnClickListener(null);
    tvYsxyClickView = null;
    llLoginBottomClickView.setOnClickListener(null);
    llLoginBottomClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    tvLoginPhoneClickView.setOnClickListener(null);
    tvLoginPhoneClickView = null;
  }
}
