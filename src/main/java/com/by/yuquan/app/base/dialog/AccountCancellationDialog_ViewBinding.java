/*
 * Wires AccountCancellationDialog's annotated fields and its click handler to the views. The
 * constructor looks up each view by id, assigns the three fields, and routes clicks from
 * tv_get_verification, iv_close and btn_go into onViewClicked. The clicked views are kept in
 * private fields so that unbind can detach their listeners and drop every reference to the dialog.
 */
package com.by.yuquan.app.base.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AccountCancellationDialog_ViewBinding implements Unbinder {
    private AccountCancellationDialog target;

    @UiThread
    public AccountCancellationDialog_ViewBinding(AccountCancellationDialog target) {
        // With no source view given, lookups search the dialog window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountCancellationDialog_ViewBinding(AccountCancellationDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
        target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
        viewTvGetVerification = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive before the previous one
        // has been handled on the main thread. It then forwards the clicked view, so onViewClicked
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go, "method 'onViewClicked'");
        viewBtnGo = view;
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
        AccountCancellationDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of detaching the listeners
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.etVerification = null;
        target.tvGetVerification = null;

        // Removing the listeners releases their references to the dialog held by the views.
        viewTvGetVerification.setOnClickListener(null);
        viewTvGetVerification = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewBtnGo.setOnClickListener(null);
        viewBtnGo = null;
    }

    private View viewTvGetVerification;
    private View viewIvClose;
    private View viewBtnGo;
}
