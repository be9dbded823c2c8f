/*
 * Binds the views of a MyLoginMobileActivity to its fields and sends their clicks to its
 * onViewClicked. The constructor looks up each required view under the given root and casts it
 * into the matching target field. For each clickable view it also keeps a reference in a private
 * field and attaches a debouncing listener. unbind reverses this: it clears the target fields,
 * detaches each stored listener and drops the references, and it may run only once per binding.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyLoginMobileActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there; that null is how a second unbind is detected.
     */
    private MyLoginMobileActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners. The scan view has no
     * target field, so this binding holds its only reference.
     */
    private View view2131297544;
    private View view2131299129;
    private View view2131299161;
    private View view2131299165;
    private View view2131298102;
    private View view2131297310;

    @UiThread
    public MyLoginMobileActivity_ViewBinding(MyLoginMobileActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLoginMobileActivity_ViewBinding(final MyLoginMobileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the view is absent. The description string names both the
        // field and the method, so the error says which binding failed.
        view = Utils.findRequiredView(source, R.id.ll_select_region, "field 'llSelectRegion' and method 'onViewClicked'");
        target.llSelectRegion = Utils.castView(view, R.id.ll_select_region, "field 'llSelectRegion'", LinearLayout.class);
        view2131297544 = view;
        // The debouncing listener drops a click that follows another before the main thread has
        // moved on, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields get no listener and need no stored reference for unbind.
        target.tvAccountBefore = Utils.findRequiredViewAsType(source, R.id.tv_account_before, "field 'tvAccountBefore'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
        target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        view2131299129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tv_yhxy' and method 'onViewClicked'");
        target.tv_yhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
        view2131299161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ysxy, "field 'tv_ysxy' and method 'onViewClicked'");
        target.tv_ysxy = Utils.castView(view, R.id.tv_ysxy, "field 'tv_ysxy'", TextView.class);
        view2131299165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_go_next, "field 'rlGoNext' and method 'onViewClicked'");
        target.rlGoNext = Utils.castView(view, R.id.rl_go_next, "field 'rlGoNext'", RelativeLayout.class);
        view2131298102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
        target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
        target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
        target.invitecodeview_layout = Utils.findRequiredViewAsType(source, R.id.invitecodeview_layout, "field 'invitecodeview_layout'", LinearLayout.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        // The scan icon is needed only for its click handler, so it is found without a cast and
        // stored only in this binding.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view2131297310 = view;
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
        MyLoginMobileActivity target = this.target;
        // Because target is nulled just below, a repeated unbind throws here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding; any use of
        // them afterwards sees null.
        target.llSelectRegion = null;
        target.tvAccountBefore = null;
        target.etAccount = null;
        target.etVerificationCode = null;
        target.tvVerificationCode = null;
        target.tv_yhxy = null;
        target.tv_ysxy = null;
        target.rlGoNext = null;
        target.rightText = null;
        target.rightTextLayout = null;
        target.etInvitationCode = null;
        target.llInvite = null;
        target.invitecodeview_layout = null;
        target.iv_logo = null;

        // Removing each listener ends the view's reference to target through the anonymous
        // listener; each stored view is then dropped.
        view2131297544.setOnClickListener(null);
        view2131297544 = null;
        view2131299129.setOnClickListener(null);
        view2131299129 = null;
        view2131299161.setOnClickListener(null);
        view2131299161 = null;
        view2131299165.setOnClickListener(null);
        view2131299165 = null;
        view2131298102.setOnClickListener(null);
        view2131298102 = null;
        view2131297310.setOnClickListener(null);
        view2131297310 = null;
    }
}
