/*
 * Binds each detail picture url to its own row and loads it with Glide into shopdetails_img, with
 * default_img shown while it loads.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.view.recyclerview.CommonRecycleViewAdapter;
import com.by.yuquan.app.view.recyclerview.ViewHolder;

import java.util.List;

/** The goods' detail pictures, one per row at full width. */
public class ShopDetailsFragmentAdapter extends CommonRecycleViewAdapter<String> {

    public ShopDetailsFragmentAdapter(Context context, List<String> urls) {
        super(context, R.layout.item_shopdetails_image, urls);
    }

    @Override
    public void convert(ViewHolder holder, String url, int position) {
        Glide.with(mContext).load(url).placeholder(R.mipmap.default_img).into((ImageView) holder.getView(R.id.shopdetails_img));
    }
}
