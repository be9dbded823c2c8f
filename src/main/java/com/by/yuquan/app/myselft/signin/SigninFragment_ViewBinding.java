/*
 * Connects SigninFragment's two click handlers to its view: titleBar_back calls back() and
 * right_text_layout calls guizeOnClick(), each through a DebouncingOnClickListener.
 * findRequiredView throws if either view is missing. unbind detaches both listeners and drops the
 * references.
 */
package com.by.yuquan.app.myselft.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SigninFragment_ViewBinding implements Unbinder {
    private SigninFragment target;

    /**
     * Kept so unbind can remove the listener it attached.
     */
    private View view2131298566;

    private View view2131298075;

    @UiThread
    public SigninFragment_ViewBinding(final SigninFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.titleBar_back, "method 'back'");
        view2131298566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.right_text_layout, "method 'guizeOnClick'");
        view2131298075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.guizeOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131298566.setOnClickListener(null);
        view2131298566 = null;
        view2131298075.setOnClickListener(null);
        view2131298075 = null;
    }
}
