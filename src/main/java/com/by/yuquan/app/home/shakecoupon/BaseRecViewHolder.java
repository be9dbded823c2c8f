/*
 * A plain ViewHolder over the given item view; it is the holder type that BaseRecAdapter is bound
 * to.
 */
package com.by.yuquan.app.home.shakecoupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
