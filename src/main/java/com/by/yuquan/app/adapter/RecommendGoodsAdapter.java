/*
 * Extends CommonRecycleViewAdapter with one item layout. The constructor registers a click
 * listener that picks the detail screen from the goods' "type", and convert binds the picture,
 * title and coupon price of each cell.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.view.recyclerview.CommonRecycleViewAdapter;
import com.by.yuquan.app.view.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/** The "guess you like" cells of a goods page: picture, title, price; a tap opens that goods' page. */
public class RecommendGoodsAdapter extends CommonRecycleViewAdapter<HashMap> {

    public RecommendGoodsAdapter(final Context context, final ArrayList list) {
        super(context, R.layout.item_recommend_goods, list);
        setOnItemClickListener((view, position) -> {
            // The listener reads from the constructor's list, so it must be the same list the
            // adapter shows.
            HashMap good = (HashMap) list.get(position);
            // A missing or non-numeric type stays 11 and so opens the Taobao screen.
            int type = 11;
            try {
                // Parsed through Double because a number from JSON may arrive as 21.0, whose text
                // "21.0" Integer.parseInt rejects; Double.valueOf accepts both "21" and "21.0".
                type = Double.valueOf(String.valueOf(good.get("type"))).intValue();
            } catch (Exception e) {
            }
            // 21 opens the JD screen, 31 the Pdd screen, and any other value the Taobao screen.
            Intent intent = new Intent(context, type == 21 ? ShopJingDongInfoactivity.class
                    : type == 31 ? ShopPddInfoactivity.class : ShopTaobaoInfoactivity.class);
            // The whole goods map goes as the "good" extra; HashMap is Serializable.
            intent.putExtra("good", good);
            context.startActivity(intent);
        });
    }

    @Override
    public void convert(ViewHolder holder, HashMap good, int position) {
        ImageView logo = holder.getView(R.id.goodsLogo);
        // default_img shows while loading and also replaces a picture that fails to load.
        Glide.with(mContext).load(String.valueOf(good.get("thumb"))).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(logo);
        holder.setText(R.id.goods_title, String.valueOf(good.get("title")));
        holder.setText(R.id.home_tuijian_jiage, "￥" + good.get("coupon_price"));
    }
}
