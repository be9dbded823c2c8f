/*
 * Adapter over brand maps: each cell inflates super_brand_grid_item and fills it from its map,
 * loading logo into the image with a default placeholder and putting title in the text view.
 */
package com.by.yuquan.app.classify;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.HashMap;
import java.util.List;

/** The brand shop cells: logo and title. */
public class SuperBrandGridAdapter extends MultiItemTypeAdapter<HashMap> {

    public SuperBrandGridAdapter(Activity activity, List<HashMap> datas) {
        super(activity, datas);
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.super_brand_grid_item, parent, false);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, HashMap brand, int position) {
        // String.valueOf turns a missing logo or title into the text "null" rather than throwing,
        // so a brand without a title shows that word.
        Glide.with(mContext).load(String.valueOf(brand.get("logo"))).placeholder(R.mipmap.default_img)
                .into((ImageView) holder.itemView.findViewById(R.id.brand_logo));
        ((TextView) holder.itemView.findViewById(R.id.brand_name)).setText(String.valueOf(brand.get("title")));
    }
}
