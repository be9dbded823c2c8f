/*
 * A RecyclerView adapter over maps of strings. Each bind copies the title, created_at, money and
 * status values into the row's four text views as they are, with no formatting.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/** One row per record (withdrawal, commission, exchange): title, time, money and status. */
public class TiXianDetaileAdapter extends RecyclerView.Adapter<TiXianDetaileAdapter.Holder> {

    private final Context context;
    /**
     * Values must be strings; they are shown exactly as received.
     */
    private final ArrayList<HashMap<String, String>> list;

    public TiXianDetaileAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.tixian_detaile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HashMap<String, String> item = list.get(position);
        // A missing key gives null, which a TextView shows as empty text.
        holder.title.setText(item.get("title"));
        holder.time.setText(item.get("created_at"));
        holder.money.setText(item.get("money"));
        holder.status.setText(item.get("status"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four text views once, when the row is created.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView money;
        final TextView status;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
            time = view.findViewById(R.id.item_time);
            money = view.findViewById(R.id.item_money);
            status = view.findViewById(R.id.item_status);
        }
    }
}
