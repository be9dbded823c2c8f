/*
 * Binds a list of HashMap items to grid cells, reusing recycled views. Each bind sizes the icon
 * square to imgWH converted by dip2px, loads the "icon" url with Glide and shows "name".
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

/** The category cells of a grid: icon (imgWH dp square) and name. */
public class GridViewAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList list;
    /**
     * In dp, default 40; setImgWH affects only cells bound after the call.
     */
    private int imgWH = 40;

    public GridViewAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    public void setImgWH(int imgWH) {
        this.imgWH = imgWH;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated only when there is no recycled one to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, parent, false);
        }
        HashMap item = (HashMap) list.get(position);
        ImageView icon = convertView.findViewById(R.id.gridview_item_img);
        int size = ScreenTools.instance(context).dip2px(imgWH);
        // The size is set on every bind because a recycled cell keeps its last params.
        icon.getLayoutParams().width = size;
        icon.getLayoutParams().height = size;
        Glide.with(context).load(String.valueOf(item.get("icon"))).into(icon);
        ((TextView) convertView.findViewById(R.id.gridview_item_name)).setText(String.valueOf(item.get("name")));
        return convertView;
    }
}
