/*
 * Shows the user's withdrawal records as a paged list, with an empty-state panel and an optional
 * header link to the commission screen. onCreate binds the views, builds the handler and then sets
 * up the list; the load-more wrapper's callback raises page and calls initData. initData stores
 * the page and requests it; a success posts the page's data as JSON to the handler. The handler
 * runs on the main thread, parses the JSON and, according to the page field, resets the list,
 * shows the empty state, ends paging or appends rows. page and list are shared by the callback,
 * the request listeners and the handler.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.TiXianDetaileAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages through the withdrawal records. Each page is fetched on a load-more request and applied to
 * the list on the main thread through handler; a page that fails is asked again from the
 * load-failed footer.
 */
public class ExtractcashDetailed_tx_Activity extends BaseActivity{

    @BindView(R.id.listView)
    public RecyclerView listView;

    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;

    /**
     * Null until the first onLoadMore; the fail listener and the handler's end-of-data branch use
     * it, and this works because initData is only reached from onLoadMore.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    private LoadMoreAdapter loadMoreAdapter;
    private TiXianDetaileAdapter adapter;
    private Handler handler;
    /**
     * The adapter is given this same list, so every change to it must be followed by a notify call
     * on the adapter.
     */
    private ArrayList<HashMap<String,String>> list=new ArrayList<HashMap<String, String>>();
    /**
     * 上一次页面记录
     */
    private int page=0 ;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailed_tx_activity_layout);
        unbinder= ButterKnife.bind(this);
        // Built before initView so that handler exists before the list setup can request a page;
        // any exception from it is discarded.
        try {
            initHandler();
        } catch (Exception e) {
        }
        initView();
    }

    private void initView(){
        initErrorView();
        setTitleName("提现明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        // USERINFO is a JSON object; if its lv is absent, String.valueOf gives "null", which fails
        // the check, and any parse error also hides the label.
        String info= String.valueOf(SharedPreferencesUtils.get(ExtractcashDetailed_tx_Activity.this,"USERINFO",""));
        try {
            HashMap<String, Object> map = new Gson().fromJson(info, HashMap.class);
            String lv=String.valueOf(map.get("lv"));
            if(lv.contains("运营商")){
                right_text.setVisibility(View.VISIBLE);
                right_text.setText("运营商返佣");
            }else{
                right_text.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            right_text.setVisibility(View.GONE);
        }
        // The layout stays visible and clickable even when its label is hidden.
        right_text_layout.setVisibility(View.VISIBLE);

        initListView();
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(ExtractcashDetailed_tx_Activity.this,R.mipmap.no_msg_bg));
        // The shared text is used only when it is non-empty and not the literal string "null".
        if(!TextUtils.isEmpty(AppApplication.NODATA_TEXT)&&!"null".equals(AppApplication.NODATA_TEXT)){
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what==0){
                    String data=(String) msg.obj;
                    Gson gson = new Gson();
                    // A TypeToken keeps the generic element type that a plain class literal would
                    // lose.
                    Type type = new TypeToken<ArrayList<HashMap<String, String>>>() {
                    }.getType();
                    ArrayList<HashMap<String,String>> data_list= gson.fromJson(data,type);

                    // Page 1 starts the list over, so earlier rows are cleared before the result
                    // is applied.
                    if(page==1){
                        list.clear();
                        // An empty first page swaps the list for the empty-state panel and leaves
                        // the footer unchanged.
                        if(data_list.size()==0){
                            nomessage_layout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            return false;
                        }else{
                            nomessage_layout.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }
                    // An empty page after the first means the end: for example, pages 1 and 2
                    // return rows and page 3 returns none, so load-more is switched off and the
                    // no-more footer is shown.
                    boolean noData=data_list.size() == 0&&page!=1;
                    if(noData){
                        //不需要加载更多
                        loadMoreEnabled.setLoadMoreEnabled(false);
                        loadMoreAdapter.setShowNoMoreEnabled(true);
                        // The footer sits right after the rows, at position list.size(), so only
                        // that item is refreshed.
                        adapter.notifyItemChanged(list.size());
                        return false;
                    }
                    // Rows go on the end: with 10 rows shown and 10 new ones,
                    // notifyItemRangeInserted(10, 10).
                    int p=list.size();
                    list.addAll(data_list);
                    adapter.notifyItemRangeInserted(p,data_list.size());
                }
                return false;
            }
        });
    }

    private void initData(int page) {
        Log.i("=page==",""+page);
        // The handler and the fail listener read this field, not the parameter, to know which page
        // the result belongs to.
        this.page=page;
        loadPage(page,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>(){
            @Override
            public void success(HashMap map) {
                Message msg=new Message();
                msg.what=0;
                // Only the data entry is passed on, serialized to JSON, so the handler can parse
                // it into the typed list.
                msg.obj=new Gson().toJson(map.get("data"));
                // The handler was created on the main thread in onCreate, so the list update runs
                // there.
                handler.sendMessage(msg);
            }

            @Override
            public void fail(HashMap map) {
                // Steps back so that the tap on the load-failed view asks for this page again.
                ExtractcashDetailed_tx_Activity.this.page=page-1;
                loadMoreEnabled.setLoadFailed(true);
            }

        },ExtractcashDetailed_tx_Activity.this));

    }

    /** One page of the records; the screens that list other records of this shape override it. */
    protected void loadPage(int page, OnLoadListener<HashMap> listener) {
        // Passes the page number on unchanged; the listener gets the response map.
        MySelfService.getInstance(this).withdrawList_userMoney(page, listener);
    }

    private void initListView() {
        adapter = new TiXianDetaileAdapter(this, list);
        // The layout manager is set before the adapter; the wrapper below then adds the footer
        // views after the rows.
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        listView.setAdapter(adapter);
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)// 显示到底视图(全部加载完成)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The footer animation is set up on every load-more request, using the
                        // stored loading image when there is one and the bundled drawable
                        // otherwise.
                        GifImageView imgview = (GifImageView) loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        byte[] loading_img = ImageUtils.getLoading_img(ExtractcashDetailed_tx_Activity.this);
                        if(loading_img!=null){
                            Glide.with(ExtractcashDetailed_tx_Activity.this).load(loading_img).into(imgview);
                        }else{
                            Glide.with(ExtractcashDetailed_tx_Activity.this).load(R.drawable.loading_dialog).into(imgview);
                        }
                        if (imgview != null) {
                            imgview.startAnimation();
                        }
                        // Kept so the handler can switch load-more off when an empty page arrives,
                        // and a failed page can show the load-failed view.
                        loadMoreEnabled=enabled;
                        // The pre-increment means page already holds the new number when initData
                        // stores it again.
                        initData(++page);

                    }
                }).into(listView);
    }

    /**
     * Left empty; the clicks on this screen are bound through annotations.
     */
    @Override
    public void onClick(View v){
    }

    /**
     * Opens the commission screen from the header link.
     */
    @OnClick(R.id.right_text_layout)
    public void right_text_layout(){
        startActivity(new Intent(this,FanyongActivity.class));
    }

}
