/*
 * Shows the member level page. loadInfo fetches the user's level info when the page opens and on
 * each pull, and showInfo fills the header from it. On the first result only, showTabs builds one
 * goods list per tab, each loading its own goods, and binds them to the pager and tab strip. The
 * pages list is shared by the pager adapter and the go-to-top action. The upgrade action reuses
 * showInfo with the info the server returns.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The equity (member level) centre: the user's level and growth towards the next level, the
 * upgrade action, and the goods tabs below; pull to refresh, go-to-top.
 */
public class EquityCenterFragment extends BaseFragment {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.titleBarLayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.user_logo)
    RoundImageView user_logo;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.iv_leve_img)
    ImageView iv_leve_img;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.uplevel_des)
    TextView uplevel_des;
    @BindView(R.id.level_btn)
    TextView level_btn;
    @BindView(R.id.level_btn_layout)
    LinearLayout level_btn_layout;
    @BindView(R.id.equity_goodlist_tablayout)
    SlidingTabLayout goodsTabLayout;
    @BindView(R.id.goodlist_title_layout)
    LinearLayout goodlist_title_layout;
    @BindView(R.id.growup_layout)
    LinearLayout growup_layout;
    @BindView(R.id.user_growup_progressbar)
    ProgressBar user_growup_progressbar;
    @BindView(R.id.user_growup_value)
    TextView user_growup_value;
    @BindView(R.id.gotoTop_btn)
    FloatingActionButton floatingactionbutton;
    @BindView(R.id.equitycentertop_layout)
    RelativeLayout equitycentertop_layout;
    @BindView(R.id.equity_coordinatorlayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.equity_pager)
    ViewPager equity_pager;

    /** The goods list of each tab, by position. */
    private final ArrayList<RecyclerView> pages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.equitycenterfragment_layout, container, false);
        // Keeps the binder in unbinder, the base fragment's field, next to the inflated view in
        // mView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pulling refreshes only while the header is fully open.
        appbarlayout.addOnOffsetChangedListener((bar, offset) -> swiperefreshlayout.setEnabled(offset == 0));
        swiperefreshlayout.setOnRefreshListener(this::loadInfo);
        // The first load runs straight away; later loads come from the pull gesture set just
        // above.
        loadInfo();
    }

    private void loadInfo() {
        MySelfService.getInstance(getContext()).getEquityInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // Both outcomes stop the spinner, so a failed pull doesn't leave it turning; a
                // failure changes nothing else on screen.
                swiperefreshlayout.setRefreshing(false);
                showInfo((HashMap) msg.get("data"));
            }

            @Override
            public void fail(HashMap msg) {
                swiperefreshlayout.setRefreshing(false);
            }
        }, this));
    }

    private void showInfo(HashMap info) {
        userName.setText(String.valueOf(info.get("nickname")));
        tv_level.setText(String.valueOf(info.get("lv")));
        // The server's level number becomes the drawable level of the level image, so the drawable
        // decides what each level looks like; the value must be integer text or parseInt throws.
        iv_leve_img.setImageLevel(Integer.parseInt(String.valueOf(info.get("level"))));
        Glide.with(this).load(String.valueOf(info.get("avatar"))).apply(new RequestOptions().error(R.mipmap.default_img)).into(user_logo);
        int growth = Integer.parseInt(String.valueOf(info.get("growth")));
        int next = Integer.parseInt(String.valueOf(info.get("next_growth")));
        // The max is the growth needed for the next level and the progress is the current growth:
        // with growth 120 and next_growth 200 the bar is 60% full and the text reads "120/200".
        user_growup_progressbar.setMax(next);
        user_growup_progressbar.setProgress(growth);
        user_growup_value.setText(growth + "/" + next);
        // Only the exact string "1" counts as top level; then the upgrade button is hidden and the
        // text says the user is at the top.
        boolean top = "1".equals(info.get("isTopLevel"));
        level_btn_layout.setVisibility(top ? View.GONE : View.VISIBLE);
        if (top) {
            uplevel_des.setText("您已是最高等级");
        } else if (growth >= next) {
            uplevel_des.setText("成长值已满，可升级为" + info.get("next_lv"));
        } else {
            uplevel_des.setText("再获得" + (next - growth) + "成长值可升级为" + info.get("next_lv"));
        }
        // Tabs are built only while the pager has no adapter, so a refresh or an upgrade updates
        // the header without adding the tab pages again.
        if (equity_pager.getAdapter() == null) {
            showTabs((ArrayList) info.get("tabs"));
        }
    }

    private void showTabs(ArrayList<HashMap> tabs) {
        for (HashMap tab : tabs) {
            // Each tab gets its own list, added to pages at the tab's index, so page position and
            // tab position match.
            RecyclerView list = new RecyclerView(getContext());
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            pages.add(list);
            // Goods are requested for every tab at once; a list gets its adapter only when its
            // answer arrives, and on failure it stays empty.
            MySelfService.getInstance(getContext()).getEquityGoods(String.valueOf(tab.get("id")), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    list.setAdapter(new GoodsAdapter((ArrayList<HashMap>) msg.get("data")));
                }

                @Override
                public void fail(HashMap msg) {
                }
            }, this));
        }
        // The adapter hands out the lists already in pages rather than creating views, so a page
        // keeps its list and goods when the pager removes it and adds it back.
        equity_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from the same tabs array, read by position whenever the tab
                // strip asks.
                return String.valueOf(tabs.get(position).get("name"));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Must follow setAdapter, since the tab strip reads its titles and count from the pager's
        // adapter.
        goodsTabLayout.setViewPager(equity_pager);
    }

    public void onViewClick(View view) {
        // Asks the server to upgrade; on success the reply's data redraws the header, which also
        // hides the button once top level is reached; on refusal the server's message is shown.
        MySelfService.getInstance(getContext()).upgradeLevel(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                ToastUtils.showCenter(getContext(), "升级成功", Toast.LENGTH_SHORT);
                showInfo((HashMap) msg.get("data"));
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")), Toast.LENGTH_SHORT);
            }
        }, this));
    }

    /** Back to the top: the shown tab's list to its first goods, and the header opened. */
    public void gotoViewTop(View view) {
        // Before the tabs exist pages is empty, so only the header is opened.
        if (!pages.isEmpty()) {
            // getCurrentItem works as an index into pages because both follow the order of the
            // tabs.
            pages.get(equity_pager.getCurrentItem()).scrollToPosition(0);
        }
        appbarlayout.setExpanded(true);
    }

    /** One row per goods: title and price. */
    private static class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<HashMap> goods;

        GoodsAdapter(ArrayList<HashMap> goods) {
            this.goods = goods;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; rows look
            // up their views by id when bound.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.equity_goods_item, parent, false)) {
            };
        }

        /**
         * The price follows "¥" exactly as the server sends it, without formatting.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.goods_title)).setText(String.valueOf(goods.get(position).get("title")));
            ((TextView) holder.itemView.findViewById(R.id.goods_price)).setText("¥" + goods.get(position).get("price"));
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }
    }
}
