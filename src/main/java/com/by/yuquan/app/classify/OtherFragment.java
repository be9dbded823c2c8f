/*
 * Shows a list of shop entries in a four-column grid and opens a tapped entry's url in a web view
 * activity. The list travels in the fragment arguments, and onCreateView reads it back to build
 * the adapter. The click handler drops taps that come within one second of the last accepted one,
 * then checks the url before navigating. The ButterKnife binding made in onCreateView is released
 * in onDestroyView.
 */
package com.by.yuquan.app.classify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * The lint check is suppressed because of the constructor that takes arguments. That constructor
 * also keeps the list in the arguments, so a fragment the system recreates through the no-arg
 * constructor reads it back in onCreateView.
 */
@SuppressLint("ValidFragment")
public class OtherFragment extends BaseFragment {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    Unbinder unbinder;
    /**
     * Each map is one entry. Only its url key is read here; the rest is used by
     * SuperBrandGridAdapter.
     */
    private List<HashMap> dataBeans;
    private SuperBrandGridAdapter superBrandGridAdapter;
    /**
     * Time of the last accepted tap in milliseconds; 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    /**
     * Used when the system recreates the fragment. The list then comes only from the arguments, so
     * the instance must first have been made with the list constructor.
     */
    public OtherFragment() {

    }


    public OtherFragment(List<HashMap> dataBeans) {
        this.dataBeans = dataBeans;
        Bundle bundle = new Bundle();
        // The cast needs a Serializable list such as ArrayList; any other list type throws
        // ClassCastException here.
        bundle.putSerializable("dataBeans", (Serializable) dataBeans);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_super_item_first, null);

        unbinder = ButterKnife.bind(this, view);
        // Read from the arguments rather than the field, so a recreated fragment still gets its
        // list.
        dataBeans = (List<HashMap>) getArguments().getSerializable("dataBeans");

        //设置View的显示
        superBrandGridAdapter = new SuperBrandGridAdapter(getActivity(), dataBeans);
        rvView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvView.setAdapter(superBrandGridAdapter);
        superBrandGridAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                long currentTime = System.currentTimeMillis();
                // Example: taps at 5000 ms and 5600 ms; the second is ignored and mLastClickTime
                // stays 5000. A tap at 6100 ms goes through.
                if (currentTime - mLastClickTime > 1000) {
                    mLastClickTime = currentTime;
                    // A null url, or one whose string form is empty, shows a failure toast instead
                    // of navigating.
                    if (dataBeans.get(position).get("url") != null && !TextUtils.isEmpty(String.valueOf(dataBeans.get(position).get("url")))) {
                        gotoShop(dataBeans.get(position).get("url") + "");
                    } else {
                        ToastUtils.showCenter(getContext(), "获取店铺地址失败", Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return view;
    }

    private void gotoShop(String shopUrl) {

        if (TextUtils.isEmpty(shopUrl)) return;

        // Both branches start AutoTitleWebViewActivity1 with the url under the key url.
        if (shopUrl.contains("taobao") || shopUrl.contains("tmall")) {
            Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
            intent.putExtra("url", shopUrl);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
            intent.putExtra("url", shopUrl);
            startActivity(intent);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this expects the view to have been created.
        unbinder.unbind();
    }
}
