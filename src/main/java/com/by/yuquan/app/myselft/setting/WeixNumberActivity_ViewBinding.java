/*
 * Wires WeixNumberActivity to its views in the way ButterKnife does. The constructor looks up
 * weixNumber and clearEdit and assigns them to the target. It sets debounced click listeners on
 * clearEdit and submit, and keeps both views so that unbind can remove those listeners again.
 * unbind clears the fields and listeners and may run only once.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

/**
 * Assigns weixNumber and clearEdit, and wires clicks on clearEdit and submit to clearEdit() and
 * submit(). unbind undoes this.
 */
public class WeixNumberActivity_ViewBinding implements Unbinder {
  private WeixNumberActivity target;

  private View viewClearEdit;

  private View viewSubmit;

  @UiThread
  public WeixNumberActivity_ViewBinding(WeixNumberActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeixNumberActivity_ViewBinding(final WeixNumberActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view with that id is missing or has the wrong type, so a
    // layout change shows up here, at bind time.
    target.weixNumber = Utils.findRequiredViewAsType(source, R.id.weixNumber, "field 'weixNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'clearEdit'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", LinearLayout.class);
    viewClearEdit = view;
    // DebouncingOnClickListener drops repeat clicks that come in a burst, so a double tap runs
    // clearEdit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit();
      }
    });
    // submit has no field on the target, so viewSubmit is the only reference to it, kept so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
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
    WeixNumberActivity target = this.target;
    // A second call to unbind throws; target is set to null first, so the next call always sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixNumber = null;
    target.clearEdit = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // listeners after unbind.
    viewClearEdit.setOnClickListener(null);
    viewClearEdit = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
