/*
 * Shows a material page with a banner on top, three title tabs and a pager of child fragments, all
 * built from one config map. initConfig takes the map from a shared in-memory copy, the local
 * cache or ConfigService. It passes the map through handler as what 0 to initDataView, which fills
 * the banner and then calls initViewPager; what 400 swaps the content for the failure view. The
 * handler must exist before initConfig posts to it. The title views and the tab strip both drive
 * the pager, changeTab restyles the titles on each page change, and the app-bar offset listener
 * adjusts the root padding and tells the current child page whether the bar is expanded.
 */
package com.by.yuquan.app.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.LoadViewFailFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayoutWithNoPreLoad;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.component.BannerView;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.webview.AutoWebViewFragment1;
import com.by.yuquan.app.webview.base1.BaseWebViewFragment1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.NoPreloadViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class MaterialFragment1 extends BaseFragment {
    private Context mContext;
    private LoadViewFailFragment loadViewFailFragment;
    @BindView(R.id.super_top_bg)
    public BannerView super_top_bg;
    @BindView(R.id.material_tablayout)
    public SlidingTabLayoutWithNoPreLoad material_tablayout;
    @BindView(R.id.material_viewpager)
    public NoPreloadViewPager material_viewpager;
    @BindView(R.id.titleBarLayout)
    public AppBarLayout titleBarLayout;
    /**
     * Created on the main thread in initHanlder; the config loaders post what 0 with the config
     * map to render it, and what 400 to show the failure view.
     */
    public Handler handler;

    @BindView(R.id.tvTitle1)
    TextView tvTitle0;
    @BindView(R.id.tvTitle2)
    TextView tvTitle1;
    @BindView(R.id.tvTitle3)
    TextView tvTitle2;

    @BindView(R.id.ivTitle1)
    ImageView ivTitle0;
    @BindView(R.id.ivTitle2)
    ImageView ivTitle1;
    @BindView(R.id.ivTitle3)
    ImageView ivTitle2;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;

    /**
     * Rebuilt by initViewPager so that index i is pager page i, which the offset listener uses to
     * find the child on the current page.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();

    /**
     * Set in onActivityCreated so that the first app-bar offset callback clears the root padding
     * instead of adding any; that callback then resets it.
     */
    private boolean isfrist = false;

    private boolean materialconfig_cache = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the ContextCompat color lookups in changeTab.
        mContext = context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; bind fills every @BindView field, and the returned unbinder
        // is kept for later release.
        mView = inflater.inflate(R.layout.materialfragment_layout1, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView finds the failure fragment used by the 400 branch and by reload,
        // and initHanlder creates the handler that initConfig posts to.
        isfrist = true;
        initView();
        initHanlder();
        initConfig();
        setTitlebarLister();
    }

    private void initView() {
        // The three title views jump straight to pages 0, 1 and 2, bypassing the tab strip.
        tvTitle0.setOnClickListener(view -> {
            material_viewpager.setCurrentItem(0);
        });

        tvTitle1.setOnClickListener(view -> {
            material_viewpager.setCurrentItem(1);
        });

        tvTitle2.setOnClickListener(view -> {
            material_viewpager.setCurrentItem(2);
        });

        try {
            // The failure fragment comes from the layout; if it is absent, no reload hook is set,
            // and the catch absorbs a failed cast.
            loadViewFailFragment = (LoadViewFailFragment) getChildFragmentManager().findFragmentById(R.id.loadviewfailfragment);
            if (loadViewFailFragment != null) {
                loadViewFailFragment.setTitleBarVisibility(View.GONE);
                loadViewFailFragment.setOnReloadLister(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(View view) {
                        // Proceeds only when ClickUtils.isFastClick() returns true and a network
                        // is available; with no network it shows a centered toast and stops.
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        if (!NetworkUtils.isNetWorkAvailable(getContext())) {
                            ToastUtils.showCenter(getContext(), "网络异常，请检查网络连接");
                            return;
                        }
                        // Undoes the what-400 state before reloading, so the content is visible
                        // again while initConfig runs.
                        titleBarLayout.setVisibility(View.VISIBLE);
                        material_viewpager.setVisibility(View.VISIBLE);
                        loadViewFailFragment.setVisibility(View.GONE);
                        reload();
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void reload() {
        initConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initHanlder() {
        handler = new Handler(new Handler.Callback() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public boolean handleMessage(Message message) {
                // Exceptions in either branch are swallowed, so a malformed map leaves the screen
                // as it was. Returning false lets the Handler's own handleMessage run, and that
                // method is not overridden here.
                switch (message.what) {
                    case 0:
                        try {
                            initDataView((HashMap) message.obj);
                        } catch (Exception e) {

                        }
                        break;
                    case 400:
                        try {
                            titleBarLayout.setVisibility(View.GONE);
                            material_viewpager.setVisibility(View.GONE);
                            loadViewFailFragment.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }
                        break;
                }
                return false;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initDataView(HashMap map) {
        // Expects adList and materCate lists in the map; a missing one throws, and the what-0
        // handler catches it.
        if (map != null) {
            ArrayList adList = (ArrayList) map.get("adList");
            ArrayList barrageList = (ArrayList) map.get("barrage");
            ArrayList materCate = (ArrayList) map.get("materCate");
            if (adList.size() > 0) {
                // Banner images are the img_url values of adList, kept in order, so two ads give a
                // two-image banner.
                ArrayList<String> imglist = new ArrayList<>();
                for (int i = 0; i < adList.size(); i++) {
                    imglist.add(String.valueOf(((HashMap) adList.get(i)).get("img_url")));
                }
                BannerModel bannerModel = new BannerModel();
                bannerModel.setStyle("3");
                bannerModel.setAutoTimes(3);
                bannerModel.setRoundcorners(0);
                bannerModel.setImgs(imglist);
                try {
                    super_top_bg.updateView(bannerModel);
                    super_top_bg.startBanner();
                } catch (Exception e) {
                }
            } else {
                super_top_bg.setVisibility(View.GONE);
            }
            initViewPager(materCate);

            // With no banner, the root view is padded by the status bar height so the tabs start
            // below the status bar.
            if (adList.size() == 0) {
                int statusHeigh = ScreenTools.instance(getContext()).getStatusBarHeight();
                mView.setPadding(0, statusHeigh, 0, 0);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initViewPager(ArrayList materCate) {
        // Reads exactly the first three materCate entries, one per title view, so fewer entries
        // throw. An entry with a data map becomes a web page; any other entry becomes a
        // DailyGoodsFragment built from its id, sonList and pid.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HashMap pdata = (HashMap) materCate.get(i);
            HashMap data = null;
            try {
                data = (HashMap) pdata.get("data");
            } catch (Exception e) {

            }
            if (data != null) {
                String url = String.valueOf(data.get("url"));
                list_Title.add(String.valueOf(pdata.get("title")));
                // Stores the url in the host activity's intent extra "url" just before creating
                // the web fragment; a later web entry overwrites it.
                getActivity().getIntent().putExtra("url", url);
                fragmentList.add(new AutoWebViewFragment1());
            } else {
                ArrayList sonList = (ArrayList) pdata.get("sonList");
                DailyGoodsFragment dailyGoodsFragment = new DailyGoodsFragment(material_viewpager, String.valueOf(pdata.get("id")), sonList);
                dailyGoodsFragment.setCid(String.valueOf(pdata.get("pid")));
                fragmentList.add(dailyGoodsFragment);
                list_Title.add(String.valueOf(pdata.get("title")));
            }
        }
        // Titles are set in pager order, so tvTitle0 labels page 0.
        tvTitle0.setText(list_Title.get(0));
        tvTitle1.setText(list_Title.get(1));
        tvTitle2.setText(list_Title.get(2));
        material_viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, list_Title));
        material_viewpager.setOffscreenPageLimit(-1);
        material_tablayout.setViewPager(material_viewpager);
        // Each page change reported by the tab strip restyles the titles through changeTab.
        material_tablayout.setOnPageChangeListener(new SlidingTabLayoutWithNoPreLoad.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }
        });
    }

    private ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        int[] colors = new int[]{pressed, focused, normal, focused, unable, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_selected, android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_selected, android.R.attr.state_selected};
        states[2] = new int[]{android.R.attr.state_selected};
        states[3] = new int[]{android.R.attr.state_selected};
        states[4] = new int[]{android.R.attr.state_selected};
        states[5] = new int[]{};
        return new ColorStateList(states, colors);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initConfig() {
        //优先展示缓存数据；已展示缓存时，网络返回的数据只写入缓存
        if (AppApplication.MATERIAL_TOP_DATA != null) {
            // While the shared copy is set, it is rendered directly and no request is made.
            initDataView(AppApplication.MATERIAL_TOP_DATA);
            return;
        }

        // This flag is reset before every load. The network callbacks read it to decide whether
        // their data still needs rendering and whether a failure shows the failure view.
        materialconfig_cache = false;
        // A cached JSON string stored under getMaterialConfig is parsed and posted as what 0; the
        // flag is set only when parsing yields a map.
        String data = CacheUtils.getInstance().getData(getContext(), "getMaterialConfig");
        if (!TextUtils.isEmpty(data)) {
            try {
                HashMap<String, Object> map = (HashMap<String, Object>) JsonUtils.stringToJsonObject(data);
                if (map != null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = map;
                    handler.sendMessage(msg);
                    materialconfig_cache = true;
                }
            } catch (Exception e) {

            }
        }

        // The listener is wrapped with this fragment as its owner. On success the response data is
        // rendered only if no cached copy was shown, and it is then written to the cache for the
        // next load.
        ConfigService.getInstance(getContext()).getMaterialConfig(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap object) {
                try {
                    HashMap data = (HashMap) object.get("data");
                    if (!materialconfig_cache) {
                        if (data != null) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = data;
                            handler.sendMessage(msg);
                        }
                    }
                    CacheUtils.getInstance().setData(getContext(), "getMaterialConfig", data);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(HashMap object) {
                // A failed request posts 400, which hides the content and shows the failure view,
                // unless the cached copy is already shown.
                if (!materialconfig_cache) {
                    handler.sendEmptyMessage(400);
                }
            }
        }, this));
    }

    private void setTitlebarLister() {
        // One Message is reused for every offset callback. Its what field is 0 when the bar is
        // fully expanded, 1 otherwise, and -1 when the banner has no images.
        Message childMsg = new Message();
        titleBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int statusHeigh = ScreenTools.instance(getContext()).getStatusBarHeight();
                // verticalOffset is 0 when the bar is expanded and negative while it collapses, so
                // whiteAreaHeight grows as the bar collapses. Example: a tab height of 100 and an
                // offset of -350 give 450; a bar height of 450 and a status bar of 50 give 400, so
                // the root is padded by 50. At an offset of -300 the two heights match and the
                // padding is 0.
                float whiteAreaHeight = material_tablayout.getHeight() - verticalOffset;
                float translucentAreaHeight = titleBarLayout.getHeight() - statusHeigh;
                if (!isfrist && whiteAreaHeight >= translucentAreaHeight) {
                    mView.setPadding(0, Math.abs((int) (whiteAreaHeight - translucentAreaHeight)), 0, 0);
                } else {
                    mView.setPadding(0, 0, 0, 0);
                    isfrist = false;
                }
                // Fully expanded: a web page gets nested scrolling disabled, and any other page
                // receives childMsg through parentSendEventMessage.
                if (verticalOffset >= 0) {
                    childMsg.what = 0;
                    try {
                        if (fragmentList.get(material_viewpager.getCurrentItem()) instanceof BaseWebViewFragment1) {
                            ((BaseWebViewFragment1) fragmentList.get(material_viewpager.getCurrentItem())).setNestedScrollingEnabled(false);
                        } else {
                            if (super_top_bg.getBannerModel() == null || super_top_bg.getBannerModel().getImgs().size() == 0) {
                                childMsg.what = -1;
                            }
                            fragmentList.get(material_viewpager.getCurrentItem()).parentSendEventMessage(childMsg);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // Partly or fully collapsed: a web page gets nested scrolling enabled, and
                    // other pages receive what 1 unless the banner has no images.
                    childMsg.what = 1;
                    try {
                        if (fragmentList.get(material_viewpager.getCurrentItem()) instanceof BaseWebViewFragment1) {
                            ((BaseWebViewFragment1) fragmentList.get(material_viewpager.getCurrentItem())).setNestedScrollingEnabled(true);
                        } else {
                            if (super_top_bg.getBannerModel() == null || super_top_bg.getBannerModel().getImgs().size() == 0) {
                                childMsg.what = -1;
                            }
                            fragmentList.get(material_viewpager.getCurrentItem()).parentSendEventMessage(childMsg);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }


    /**
     * Restyles the titles for the selected page. The selected title gets bold white text, a red or
     * color_ff5e38 background and a visible icon, and the others get normal dark text on white.
     * line1 shows only on page 2 and line2 only on page 0; any other position changes nothing.
     */
    private void changeTab(int position) {
        switch (position) {
            case 0:
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                tvTitle0.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTitle0.setTextColor(Color.parseColor("#FFFFFF"));
                tvTitle0.setBackgroundResource(R.drawable.shape_color_red_20dp_left);
                ivTitle0.setVisibility(View.VISIBLE);

                tvTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTitle1.setTextColor(Color.parseColor("#333333"));
                tvTitle1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                ivTitle1.setVisibility(View.INVISIBLE);

                tvTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTitle2.setTextColor(Color.parseColor("#333333"));
                tvTitle2.setBackgroundResource(R.drawable.shape_color_white_20dp_right);
                ivTitle2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
                tvTitle0.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTitle0.setTextColor(Color.parseColor("#333333"));
                tvTitle0.setBackgroundResource(R.drawable.shape_color_white_20dp_left);
                ivTitle0.setVisibility(View.INVISIBLE);

                tvTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTitle1.setTextColor(Color.parseColor("#FFFFFF"));
                tvTitle1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff5e38));
                ivTitle1.setVisibility(View.VISIBLE);

                tvTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTitle2.setTextColor(Color.parseColor("#333333"));
                tvTitle2.setBackgroundResource(R.drawable.shape_color_white_20dp_right);
                ivTitle2.setVisibility(View.INVISIBLE);
                break;
            case 2:
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                tvTitle0.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTitle0.setTextColor(Color.parseColor("#333333"));
                tvTitle0.setBackgroundResource(R.drawable.shape_color_white_20dp_left);
                ivTitle0.setVisibility(View.INVISIBLE);

                tvTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTitle1.setTextColor(Color.parseColor("#333333"));
                tvTitle1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                ivTitle1.setVisibility(View.INVISIBLE);

                tvTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTitle2.setTextColor(Color.parseColor("#FFFFFF"));
                tvTitle2.setBackgroundResource(R.drawable.shape_color_red_20dp_right);
                ivTitle2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
