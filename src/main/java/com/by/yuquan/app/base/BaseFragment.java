package com.by.yuquan.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of the app's fragments: mView, the ButterKnife binding released once, the title (the
 * fragment's own title bar, else the host's) and the alive state that request listeners check.
 */
public class BaseFragment extends Fragment implements Lifeful {

    protected View mView;
    protected Unbinder unbinder;
    protected Activity activity;
    protected View titlebar_layout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    protected void setTitleName(String name) {
        View title = mView == null ? null : mView.findViewById(R.id.titleBar_title);
        if (title == null && getActivity() != null) {
            title = getActivity().findViewById(R.id.titleBar_title);
        }
        if (title instanceof TextView) {
            ((TextView) title).setText(name);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titlebar_layout = view.findViewById(R.id.titlebar_layout);
        View back = view.findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> getActivity().finish());
        }
    }

    /** A message from the parent screen; nothing by default. */
    public void parentSendEventMessage(Message message) {
    }

    @Override
    public boolean isAlive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            Unbinder u = unbinder;
            unbinder = null;
            u.unbind();
        }
        super.onDestroyView();
    }
}
