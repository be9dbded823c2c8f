/*
 * Shows up to six "guess you like" goods under a goods detail page in a three-column grid, or
 * hides the whole section when there is nothing to show. initData asks GoodService for
 * recommendations for a goods id. The result comes back as a message to a Handler: what 0 carries
 * the list and what -1 means hide. The handler copies the entries into the shared list that the
 * adapter reads. That same list is sent to RecommendMoreGoodsActivity when lookcomment is tapped.
 * initData relies on handler and the bound views, so it should be called only after onCreateView
 * has run.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.RecommendGoodsAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品详情推荐界面
 */
public class RecommendGoodsFrafment extends BaseFragment{

    private Handler handler;
    private RecyclerView listView;
    private RecommendGoodsAdapter adapter;
    /**
     * Shared by the grid adapter and the "more" intent. It is filled only by the what 0 branch, so
     * it stays empty until a non-empty result arrives.
     */
    private ArrayList list = new ArrayList<>();
    @BindView(R.id.title_layout)
    public RelativeLayout title_layout;
    @BindView(R.id.tuijian_layout_content)
    public LinearLayout tuijian_layout_content;
    @BindView(R.id.lookcomment)
    public TextView lookcomment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.recommendgoodsview_layout,null);
        unbinder= ButterKnife.bind(this,mView);
        super.onCreateView(inflater,container,savedInstanceState);
        // The handler is built here on the thread running onCreateView, which for a fragment is
        // the main thread, so handleMessage may touch views even though the service replies
        // through its own callback.
        initHandler();
        return mView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, after the view exists. A what 0 message that arrived
        // earlier would reach a null adapter, and the catch below would silently swallow it.
        initView();
    }

    private void initHandler() {
        this.handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        try{
                            // An empty or null list leaves the previous items and visibility
                            // unchanged. Only a non-empty list clears and refills it.
                            ArrayList msg_list = (ArrayList) msg.obj;
                            if(msg_list!=null && msg_list.size()>0){
                                list.clear();
                                for (int i = 0; i < msg_list.size(); i++) {
                                    //只推荐6个
                                    list.add(msg_list.get(i));
                                    // Breaking after index 5 keeps indices 0 to 5. For example, a
                                    // 10-item reply yields 6 entries.
                                    if(i==5){
                                        break;
                                    }
                                }
                                title_layout.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }
                        }catch (Exception e){
                        }
                        break;
                    case -1:
                        //服务器异常或者没数据隐藏控件
                        if(tuijian_layout_content!=null){
                            tuijian_layout_content.setVisibility(View.GONE);
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void initView() {
        this.listView=mView.findViewById(R.id.listView);
        // The adapter holds this same list instance, so the clear/add in the handler followed by
        // notifyDataSetChanged is enough to refresh the grid.
        adapter = new RecommendGoodsAdapter(getContext(),list);
        listView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        listView.setAdapter(adapter);
        lookcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),RecommendMoreGoodsActivity.class);
                // The extra carries the capped list of at most six entries, not the full server
                // reply.
                intent.putStringArrayListExtra("listData",list);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取猜您喜欢的数据
     *
     * @param goodId
     */
    public void initData(String goodId,String platform){
        //防止得到的是null字符串
        if(TextUtils.isEmpty(goodId) || "null".equals(goodId)){
            //隐藏控件
            tuijian_layout_content.setVisibility(View.GONE);
        }else{
            // OnLoadLifefulListener receives this fragment along with the callback.
            GoodService.getInstance(getContext()).getGuessLikeFromId(goodId, platform, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap data) {
                    try {
                        // Only a non-null "data" value is forwarded. It is cast to ArrayList in
                        // the handler, and a different type is dropped by that catch.
                        if (data.get("data") != null) {

                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = data.get("data");
                            handler.sendMessage(msg);
                        }else{
                            //服务器异常或者没数据隐藏控件
                            handler.sendEmptyMessage(-1);
                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void fail(HashMap data) {
                    //服务器异常或者没数据隐藏控件
                    handler.sendEmptyMessage(-1);
                }
            },RecommendGoodsFrafment.this));
        }

    }

}
