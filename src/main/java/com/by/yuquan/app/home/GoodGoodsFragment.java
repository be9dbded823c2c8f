/*
 * Builds a vertical list whose adapter reads this fragment's own list, then asks GoodService for
 * page 1 of the good-goods posts. On success the returned data rows are appended to that same list
 * and the adapter is told to redraw. On failure the server's msg text is shown as a centred toast.
 * Only page 1 is requested here.
 */
package com.by.yuquan.app.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.GoodGoodsFragmentAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/** 好货: the feed of good-goods posts, each shared with its goods images. */
public class GoodGoodsFragment extends BaseFragment {

    /**
     * Shared by reference with the adapter: rows are added to this object rather than handed over,
     * so notifyDataSetChanged alone is enough to make them appear.
     */
    private final ArrayList list = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so it serves as both mView and the list.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.goodgoods_fragment, container, false);
        mView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        GoodGoodsFragmentAdapter adapter = new GoodGoodsFragmentAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        GoodService.getInstance(getContext()).getGoodGoodsList(1, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // Appends to what the list already holds; nothing clears it first.
                list.addAll((ArrayList) msg.get("data"));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
            }
        }, this));
        return mView;
    }
}
