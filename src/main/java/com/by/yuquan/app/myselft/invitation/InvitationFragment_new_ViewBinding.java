/*
 * Connects InvitationFragment_new to its layout: the constructor finds each required view in the
 * source tree, assigns it to the fragment's field and sends clicks on six views to shareClick. The
 * clickable views are kept in fields so that unbind can remove their listeners. unbind may be
 * called only once; it nulls the fragment's view fields and clears every listener, so the fragment
 * must not touch those views afterwards.
 */
package com.by.yuquan.app.myselft.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.banner.Banner;

public class InvitationFragment_new_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private InvitationFragment_new target;

  /**
   * The six clickable views are stored here only so unbind can detach their listeners.
   */
  private View view2131296754;

  private View view2131297395;

  private View view2131297389;

  private View view2131298378;

  private View view2131298376;

  private View view2131297392;

  @UiThread
  public InvitationFragment_new_ViewBinding(final InvitationFragment_new target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so a layout change shows up at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tishi_content = Utils.findRequiredViewAsType(source, R.id.tishi_content, "field 'tishi_content'", TextView.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tvVerificationCode, "field 'tvVerificationCode'", TextView.class);
    target.tv_copyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_copyInviteCode, "field 'tv_copyInviteCode'", TextView.class);
    target.invisible_content = Utils.findRequiredViewAsType(source, R.id.invisible_content, "field 'invisible_content'", RelativeLayout.class);
    target.down_share_layout = Utils.findRequiredViewAsType(source, R.id.down_share_layout, "field 'down_share_layout'", LinearLayout.class);
    // down_img is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.down_img, "field 'down_img' and method 'shareClick'");
    target.down_img = Utils.castView(view, R.id.down_img, "field 'down_img'", LinearLayout.class);
    view2131296754 = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // quick double tap runs shareClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFullImage, "field 'layoutFullImage' and method 'shareClick'");
    target.layoutFullImage = Utils.castView(view, R.id.layoutFullImage, "field 'layoutFullImage'", LinearLayout.class);
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    target.ivFullImage = Utils.findRequiredViewAsType(source, R.id.ivFullImage, "field 'ivFullImage'", ImageView.class);
    // These views get only a click listener; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'shareClick'");
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_url, "method 'shareClick'");
    view2131298378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image, "method 'shareClick'");
    view2131298376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCopyUrl, "method 'shareClick'");
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFragment_new target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, which lets the old view
    // tree be collected.
    target.banner = null;
    target.tishi_content = null;
    target.tvVerificationCode = null;
    target.tv_copyInviteCode = null;
    target.invisible_content = null;
    target.down_share_layout = null;
    target.down_img = null;
    target.layoutFullImage = null;
    target.ivFullImage = null;

    // Removing the listeners stops the views from keeping the fragment reachable.
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131298378.setOnClickListener(null);
    view2131298378 = null;
    view2131298376.setOnClickListener(null);
    view2131298376 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
  }
}
