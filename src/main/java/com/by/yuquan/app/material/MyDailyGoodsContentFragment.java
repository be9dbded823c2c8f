package com.by.yuquan.app.material;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyDailyGoodsContentlAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MateridlService;
import com.by.yuquan.app.view.EndlessRecyclerOnScrollListener;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.NoPreloadViewPager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one paged list of daily-goods items for a given pid and cid. A non-default constructor
 * exists, so the ValidFragment lint check is suppressed.
 */
@SuppressLint("ValidFragment")
public class MyDailyGoodsContentFragment extends BaseFragment {
    private String TAG = "MyDailyGoodsContentFragment";
    @BindView(R.id.dailgoods_content_list)
    public RecyclerView dailgoods_content_list;
    @BindView(R.id.gotoTop_btn)
    public FloatingActionButton floatingactionbutton;
    private MyDailyGoodsContentlAdapter adapter;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * 是否只是列表 滑动
     */
    private boolean isOnlyListScroll = false;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    public Handler handler;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;
    /**
     * 加载
     */
    private boolean isLoadMoreing = false;
    private String pid;
    private String cid;
    private int page = 1;
    private boolean materiallist_cache = false;
    private SmartRefreshLayout smartRefreshLayout;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before super.onCreateView, so every @BindView field is set by the time
        // onActivityCreated runs.
        mView = inflater.inflate(R.layout.dailygoodscontentfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    /**
     * The pager argument is not stored; only pid is kept.
     */
    public MyDailyGoodsContentFragment(NoPreloadViewPager parentViewPager, String pid) {
        this.pid = pid;
    }

    public MyDailyGoodsContentFragment() {

    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: the handler must exist before initData posts to it, and initView
        // creates the adapter and refresh layout that the load callbacks use.
        initHandler();
        initErrorView();
        initView();
        initData(page);
    }


    public void setOnlyListScroll(boolean listScroll) {
        isOnlyListScroll = listScroll;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        // This relies on the adapter from initView, which runs in onActivityCreated before the
        // first onResume.
        adapter.shareBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.getData().clear();
        adapter = null;
        System.gc();
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
        // The text is applied only when it is non-empty and not the literal string "null";
        // otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private void initHandler() {
        // The handler is built on the thread that runs onActivityCreated (the main thread), so it
        // can touch views. Message 0 carries one page of items in obj, and message 400 signals a
        // failed load.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        isLoadMoreing = false;
                        ArrayList hashMaps = (ArrayList) (msg.obj);
                        // Page 1 or 0 is a first page, so the old items are replaced. An empty
                        // first page shows the empty-state layout and leaves page unchanged.
                        if (page == 1 || page == 0) {
                            adapter.getData().clear();
                            if (hashMaps.size() == 0) {
                                nomessage_layout.setVisibility(View.VISIBLE);
                                dailgoods_content_list.setVisibility(View.GONE);
                                return false;
                            } else {
                                nomessage_layout.setVisibility(View.GONE);
                                dailgoods_content_list.setVisibility(View.VISIBLE);
                            }
                        }

                        // On later pages, an empty result or fewer than 5 items already shown only
                        // redraws the list: nothing is appended and page does not move.
                        if ((hashMaps.size() == 0 || adapter.getData().size() < 5) && page != 1) {
                            adapter.notifyDataSetChanged();
                        } else {
                            int itemCount = adapter.getData().size();
                            adapter.addData(hashMaps);
                            if (page == 1) {
                                adapter.notifyDataSetChanged();
                            } else {
                                // With 10 items shown and 10 added, this calls
                                // notifyItemRangeInserted(10, 10).
                                adapter.notifyItemRangeInserted(itemCount, hashMaps.size());
                            }
                            try {
                                // The next page number comes from the first item's "page" value.
                                // If that value is missing it becomes the text "null", parsing
                                // throws, and page is increased by one instead.
                                page = Integer.valueOf(String.valueOf(((HashMap) hashMaps.get(0)).get("page")));
                            } catch (Exception e) {
                                page++;
                            }
                        }

                        break;
                    case 400:
                        isLoadMoreing = false;
                        // Only a failure on the first page is passed up, through
                        // DailyGoodsFragment, to MaterialFragment1's handler. Other failures only
                        // clear the loading flag.
                        if (getParentFragment() instanceof DailyGoodsFragment) {
                            if (page == 1 || page == 0) {
                                DailyGoodsFragment dailyGoodsFragment = (DailyGoodsFragment) getParentFragment();
                                if (dailyGoodsFragment != null) {
                                    if (dailyGoodsFragment.getParentFragment() instanceof MaterialFragment1) {
                                        MaterialFragment1 materialFragment1 = (MaterialFragment1) dailyGoodsFragment.getParentFragment();
                                        if (materialFragment1 != null) {
                                            if (materialFragment1.handler != null) {
                                                materialFragment1.handler.sendEmptyMessage(400);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        break;
                }
                // Returning false lets Handler.handleMessage run as well.
                return false;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        if (nomessage_layout != null) {
            nomessage_layout.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams linearLayout_Params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // These margins are in pixels, not dp.
            linearLayout_Params.setMargins(0, 150, 0, 0);
            nomessage_layout.setLayoutParams(linearLayout_Params);
            nomessage_txt.setVisibility(View.VISIBLE);
        }


        ArrayList list = new ArrayList();

        adapter = new MyDailyGoodsContentlAdapter(getContext(), R.layout.dailygoodscontent_layout_item_new, list);
        final RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        dailgoods_content_list.setLayoutManager(linearLayoutManager);
        dailgoods_content_list.setAdapter(adapter);
        smartRefreshLayout = mView.findViewById(R.id.swiperefreshlayout);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to page 1, so the handler replaces the list instead of
                // appending to it.
                page = 1;
                initData(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> initData(page));

        //滑动时根据位置 显示或隐藏 返回顶部按钮
        dailgoods_content_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("dsasasd", "==================" + recyclerView.getScaleY());
                dailgoods_content_list.canScrollVertically(1);
                dailgoods_content_list.canScrollVertically(-1);
                try {
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    View firstVisiableChildView = linearLayoutManager.findViewByPosition(firstItemPosition);
                    int itemHeight = firstVisiableChildView.getHeight();

                    // This estimates the scroll offset from the first visible row, assuming all
                    // rows share its height. For example, row 20 at 250 px with top -100 gives
                    // 5100, so the button shows. If no row is visible, the child view is null and
                    // the exception is swallowed.
                    if ((firstItemPosition) * itemHeight - firstVisiableChildView.getTop() > 4000) {
                        floatingactionbutton.setVisibility(View.VISIBLE);
                    } else {
                        floatingactionbutton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @OnClick(R.id.gotoTop_btn)
    public void gotoTop_btn() {
        dailgoods_content_list.scrollToPosition(0);
    }

    private void hideLoadMoreDialog() {
        try {
            adapter.notifyItemChanged(adapter.getData().size());
        } catch (Exception e) {
        }
    }


    /**
     * This stores the requested page so the handler can tell a first page from later ones. Both
     * refresh and load-more are finished on every outcome, whichever one was active.
     */
    private void initData(int page) {
        this.page = page;
        materiallist_cache = false;
        MateridlService.getInstance(getContext()).getMaterialList(this.page, pid, cid, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap response) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                try {
                    ArrayList list = new ArrayList();
                    if (!materiallist_cache) {
                        Message message = new Message();
                        message.what = 0;
                        // If "data" is missing or not an ArrayList, the exception is caught and the
                        // load is handled as failed.
                        list.addAll((ArrayList) response.get("data"));
                        message.obj = list;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Log.i("ERROR", "=====ERROR========");
                    handler.sendEmptyMessage(400);
                }
            }

            @Override
            public void fail(HashMap error) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                handler.sendEmptyMessage(400);
            }

        }, this));


    }

    @Override
    public void parentSendEventMessage(Message msg) {
        super.parentSendEventMessage(msg);
        switch (msg.what) {
            case 0:
                break;
            // A -1 event from the parent switches the fragment to list-only scrolling.
            case -1:
                setOnlyListScroll(true);
                break;

        }
    }
}
