/*
 * Failure panel fragment: onCreateView inflates it hidden, and the host later shows it with
 * setVisibility and supplies the retry action through setOnReloadLister.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;

/** The failure panel a screen shows over its content when loading fails: a reload button, hidden at first. */
public class LoadViewFailFragment extends BaseFragment {

    private View.OnClickListener reloadListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.loadviewfailfragment_layout, container, false);
        mView.setVisibility(View.GONE);
        // The listener is read at click time, so one set after the view exists still takes effect;
        // with none set, a click does nothing.
        mView.findViewById(R.id.reload_btn).setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onClick(v);
            }
        });
        return mView;
    }

    /**
     * This method and setVisibility both use mView, so they need onCreateView to have run first.
     */
    public void setTitleBarVisibility(int visibility) {
        mView.findViewById(R.id.titlebar_layout).setVisibility(visibility);
    }

    public void setOnReloadLister(View.OnClickListener listener) {
        reloadListener = listener;
    }

    public void setVisibility(int visibility) {
        mView.setVisibility(visibility);
    }
}
