/*
 * A BaseAdapter over task maps that inflates rows with the fragment's context and reuses recycled
 * rows. type is fixed per adapter and only decides whether a row shows the badge.
 */
package com.by.yuquan.app.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The sign-in screen's task rows (type 0 everyday tasks, 1 newbie tasks): title, what to do, the
 * credits it earns, and 已完成 or 未完成 by the task's status.
 */
public class SigninActivityAdapter extends BaseAdapter {

    private final Fragment fragment;
    private final ArrayList data;
    private final int type;

    public SigninActivityAdapter(Fragment fragment, ArrayList data, int type) {
        this.fragment = fragment;
        this.data = data;
        this.type = type;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row to reuse.
        View view = convertView != null ? convertView
                : LayoutInflater.from(fragment.getContext()).inflate(R.layout.signin_task_item, parent, false);
        Map task = (Map) data.get(position);
        ((TextView) view.findViewById(R.id.task_title)).setText(String.valueOf(task.get("title")));
        ((TextView) view.findViewById(R.id.task_desc)).setText(String.valueOf(task.get("desc")));
        ((TextView) view.findViewById(R.id.task_credit)).setText("+" + task.get("credit") + "积分");
        TextView status = view.findViewById(R.id.task_status);
        // Only the status text "1" counts as done; "0", any other value or a missing key shows
        // 未完成.
        boolean done = "1".equals(String.valueOf(task.get("status")));
        status.setText(done ? "已完成" : "未完成");
        // A done task's status is disabled, so it takes the layout's disabled look.
        status.setEnabled(!done);
        // Only type 1 (newbie) rows show the badge; for any other type it is GONE and takes no
        // space.
        view.findViewById(R.id.task_badge).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        return view;
    }
}
