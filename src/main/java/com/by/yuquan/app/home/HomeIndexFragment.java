/*
 * Inflates the home layout, makes the search box open HomeMainSearchActivity, and binds the goods
 * list to an adapter that shares the fragment's list. It then loads page 1 of the home goods from
 * GoodService. A non-empty result is appended to the list and redrawn. An empty result or a failed
 * load both make the adapter show its no-data row instead, and no error text is shown.
 */
package com.by.yuquan.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.HomeIndexFragmentAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/** The 首页 tab: the search box and the home goods list (its no-data row when the list is empty). */
public class HomeIndexFragment extends BaseFragment {

    /**
     * The same list object the adapter reads; rows are appended in place and never copied.
     */
    private final ArrayList list = new ArrayList();
    private HomeIndexFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.home_index_fragment, container, false);
        mView.findViewById(R.id.home_search_layout).setOnClickListener(v ->
                startActivity(new Intent(getContext(), HomeMainSearchActivity.class)));
        RecyclerView recyclerView = mView.findViewById(R.id.home_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeIndexFragmentAdapter(getContext(), list, true);
        recyclerView.setAdapter(adapter);
        GoodService.getInstance(getContext()).getHomeGoodsList(1, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                ArrayList goods = (ArrayList) msg.get("data");
                // An empty page shows the no-data row and leaves the list untouched, so no notify
                // is needed.
                if (goods.isEmpty()) {
                    adapter.showNoMessage();
                    return;
                }
                list.addAll(goods);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(HashMap msg) {
                // A failed load is shown the same way as an empty one, with no toast of the server
                // message.
                adapter.showNoMessage();
            }
        }, this));
        return mView;
    }
}
