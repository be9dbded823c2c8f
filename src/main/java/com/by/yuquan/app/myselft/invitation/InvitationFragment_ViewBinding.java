/*
 * Connects an InvitationFragment to its inflated layout. The constructor finds each required view,
 * casts it and stores it in the fragment's @BindView fields. It then attaches debounced click
 * listeners to five views, each calling shareClick. unbind clears those fields and listeners, and
 * may run only once.
 */
package com.by.yuquan.app.myselft.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.gallery.views.AutoHeightBannerViewPager;

public class InvitationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private InvitationFragment target;

  /**
   * The click-target views, kept so unbind can detach each listener.
   */
  private View view2131296754;

  private View view2131297389;

  private View view2131298378;

  private View view2131298376;

  private View view2131297392;

  @UiThread
  public InvitationFragment_ViewBinding(final InvitationFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AutoHeightBannerViewPager.class);
    target.tishi_content = Utils.findRequiredViewAsType(source, R.id.tishi_content, "field 'tishi_content'", TextView.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tvVerificationCode, "field 'tvVerificationCode'", TextView.class);
    target.tv_copyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_copyInviteCode, "field 'tv_copyInviteCode'", TextView.class);
    target.invisible_content = Utils.findRequiredViewAsType(source, R.id.invisible_content, "field 'invisible_content'", RelativeLayout.class);
    target.down_share_layout = Utils.findRequiredViewAsType(source, R.id.down_share_layout, "field 'down_share_layout'", LinearLayout.class);
    // down_img is both a bound field and a click target. It is found once, cast with castView, and
    // stored, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.down_img, "field 'down_img' and method 'shareClick'");
    target.down_img = Utils.castView(view, R.id.down_img, "field 'down_img'", LinearLayout.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to shareClick, which dispatches on its id, so
        // the ids here must match the cases there.
        target.shareClick(p0);
      }
    });
    // The remaining views are bound for clicks only, with no fragment field.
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
    // A second unbind finds target already null and throws instead of clearing again.
    InvitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the destroyed view tree.
    target.banner = null;
    target.tishi_content = null;
    target.tvVerificationCode = null;
    target.tv_copyInviteCode = null;
    target.invisible_content = null;
    target.down_share_layout = null;
    target.down_img = null;

    // Each listener is removed before its view reference is dropped, so no view keeps the captured
    // fragment reachable.
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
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
