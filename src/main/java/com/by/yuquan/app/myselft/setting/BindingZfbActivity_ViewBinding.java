/*
 * Connects BindingZfbActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's public fields. It then attaches debounced click
 * listeners that call getYzmClick and submit. unbind clears those fields and listeners and can
 * succeed only once; a second call throws IllegalStateException.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class BindingZfbActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the binding as already
   * cleared.
   */
  private BindingZfbActivity target;

  private View view7f0902ad;

  private View view7f0908b7;

  @UiThread
  public BindingZfbActivity_ViewBinding(BindingZfbActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingZfbActivity_ViewBinding(final BindingZfbActivity target, View source) {
    this.target = target;

    View view;
    target.zfb_username = Utils.findRequiredViewAsType(source, R.id.zfb_username, "field 'zfb_username'", EditText.class);
    target.zfb_number = Utils.findRequiredViewAsType(source, R.id.zfb_number, "field 'zfb_number'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    // getYzmBtn is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmClick'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    // The click views are kept only so that unbind can detach their listeners.
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view7f0908b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingZfbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfb_username = null;
    target.zfb_number = null;
    target.userPhone = null;
    target.userYZM = null;
    target.getYzmBtn = null;

    // Removing the listeners drops their references to the activity.
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0908b7.setOnClickListener(null);
    view7f0908b7 = null;
  }
}
