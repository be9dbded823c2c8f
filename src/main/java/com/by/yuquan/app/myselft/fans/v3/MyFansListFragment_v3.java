/*
 * Shows the user's fans. initData sends the chosen kind and the search text in one request and
 * fills the counts, the referrer and the list from the answer. The kind filters, the search button
 * and pull-to-refresh all reload through initData, while the referrer button only opens or closes
 * the referrer panel. The fans list is shared with the adapter, which reads rows from it by
 * position and opens a fan's details on tap.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.myselft.fans.v1.FansInfoActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * My fans: the counts of all, direct and indirect fans (each one a filter of the list), a search
 * by nickname or mobile, my referrer, and the list, whose rows open the fan's details.
 */
public class MyFansListFragment_v3 extends BaseFragment {
    @BindView(R.id.fans_listview)
    RecyclerView fans_listview;
    @BindView(R.id.titlebar_layout)
    LinearLayout titlebarLayout;
    @BindView(R.id.titlebar_back_icon)
    ImageView titlebar_back_icon;
    @BindView(R.id.titleBar_title)
    TextView titleBar_title;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.titleBarLayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.search_fans_tishi_layout)
    LinearLayout search_fans_tishi_layout;
    @BindView(R.id.fans_user_info_layout)
    LinearLayout fans_user_info_layout;
    @BindView(R.id.user_logo_layout)
    RelativeLayout user_logo_layout;
    @BindView(R.id.myfans_all)
    TextView myfans_all;
    @BindView(R.id.myfans_zhitui)
    TextView myfans_zhitui;
    @BindView(R.id.tv_fans_lookmore)
    TextView tv_fans_lookmore;
    @BindView(R.id.myfans_jiantui)
    TextView myfans_jiantui;
    @BindView(R.id.search_value_edt)
    EditText search_value_edt;
    @BindView(R.id.iv_nodata_logo)
    ImageView ivNodataLogo;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.riv_img)
    RoundImageView userLogo;
    @BindView(R.id.fanstop_layout)
    RelativeLayout fanstop_layout;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.rv_fans_list)
    RecyclerView rv_fans_list;
    @BindView(R.id.myfan_friend_layout)
    RelativeLayout myfan_friend_layout;
    @BindView(R.id.not_linkman_layout)
    LinearLayout not_linkman_layout;

    /** "0" all, "1" direct, "2" indirect fans. */
    private String type = "0";
    /**
     * Filled in place by initData and read by FansAdapter; the adapter keeps no copy of its own.
     */
    private final ArrayList<HashMap> fans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myfanslistfragment_v3_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("我的粉丝");
        fans_listview.setLayoutManager(new LinearLayoutManager(getContext()));
        fans_listview.setNestedScrollingEnabled(false);
        fans_listview.setAdapter(new FansAdapter());
        swiperefreshlayout.setOnRefreshListener(this::initData);
        // Marks the all filter as chosen, to match the starting type "0".
        mView.findViewById(R.id.all_fan).setSelected(true);
        initData();
    }

    @OnClick({R.id.all_fan, R.id.zhishu_fans_layout, R.id.jiantui_fans_layout, R.id.look_myreferrer_layout, R.id.seach_fans_btn})
    public void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.look_myreferrer_layout:
                // The referrer panel toggles, and the button reads 收起 while it is open and 查看
                // while it is shut; this case returns without reloading.
                boolean show = fans_user_info_layout.getVisibility() != View.VISIBLE;
                fans_user_info_layout.setVisibility(show ? View.VISIBLE : View.GONE);
                tv_fans_lookmore.setText(show ? "收起" : "查看");
                return;
            case R.id.all_fan:
                type = "0";
                break;
            case R.id.zhishu_fans_layout:
                type = "1";
                break;
            case R.id.jiantui_fans_layout:
                type = "2";
                break;
            // The search button lands here: the type stays the same and the reload below picks up
            // the new search text.
            default:
                break;
        }
        // Exactly one filter is marked as chosen, the one that matches type.
        mView.findViewById(R.id.all_fan).setSelected("0".equals(type));
        mView.findViewById(R.id.zhishu_fans_layout).setSelected("1".equals(type));
        mView.findViewById(R.id.jiantui_fans_layout).setSelected("2".equals(type));
        initData();
    }

    /** Loads the counts, my referrer and the fans of the chosen kind that match the search text. */
    private void initData() {
        // Read once per load and trimmed; an empty keyword asks for every fan of the chosen kind.
        String keyword = search_value_edt.getText().toString().trim();
        MySelfService.getInstance(getContext()).userTeam(type, keyword, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                swiperefreshlayout.setRefreshing(false);
                HashMap data = (HashMap) msg.get("data");
                myfans_all.setText(String.valueOf(data.get("all")));
                myfans_zhitui.setText(String.valueOf(data.get("direct")));
                myfans_jiantui.setText(String.valueOf(data.get("indirect")));
                // Without a referrer the name reads 暂无推荐人, and an empty URL goes to avatar, which
                // then shows the default logo.
                HashMap referrer = (HashMap) data.get("referrer");
                TextView referrerName = mView.findViewById(R.id.fans_referrer_name);
                if (referrer == null) {
                    referrerName.setText("暂无推荐人");
                } else {
                    referrerName.setText(name(referrer) + "  " + referrer.get("mobile"));
                }
                avatar(referrer == null ? "" : String.valueOf(referrer.get("avatar")), userLogo);
                // Replaces the contents of the shared list and then tells the adapter, so no rows
                // from an earlier filter or search remain.
                fans.clear();
                fans.addAll((ArrayList<HashMap>) data.get("list"));
                fans_listview.getAdapter().notifyDataSetChanged();
                // The search hint appears only when a keyword was used.
                search_fans_tishi_layout.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                // The empty view shows when the answer has no fans; its text is
                // AppApplication.NODATA_TEXT, or 暂无粉丝 when that is empty.
                nodataLayout.setVisibility(fans.isEmpty() ? View.VISIBLE : View.GONE);
                ivNodataLogo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
                tvNodataTxt.setText(TextUtils.isEmpty(AppApplication.NODATA_TEXT) ? "暂无粉丝" : AppApplication.NODATA_TEXT);
            }

            @Override
            public void fail(HashMap msg) {
                // On failure the spinner stops, and the counts and list keep their previous
                // values.
                swiperefreshlayout.setRefreshing(false);
            }
        }, this));
    }

    private static String name(HashMap user) {
        // Falls back to the mobile number when the nickname is empty, for the referrer and for
        // each row alike.
        String nickname = String.valueOf(user.get("nickname"));
        return TextUtils.isEmpty(nickname) ? String.valueOf(user.get("mobile")) : nickname;
    }

    private void avatar(String url, ImageView view) {
        // An empty URL is loaded as null, so Glide shows the fallback logo, and a failed load
        // shows the same logo through error; a loaded image is cropped to a circle.
        Glide.with(this).load(TextUtils.isEmpty(url) ? null : url).apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.userlogo).fallback(R.mipmap.userlogo).into(view);
    }

    /** One row per fan: avatar, name, join time, direct or indirect; a tap opens the fan's details. */
    class FansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.myfans_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HashMap fan = fans.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.fan_name)).setText(name(fan));
            ((TextView) row.findViewById(R.id.fan_time)).setText(fan.get("lv") + "  " + fan.get("created_at"));
            ((TextView) row.findViewById(R.id.fan_type)).setText(String.valueOf(fan.get("type")));
            avatar(String.valueOf(fan.get("avatar")), row.findViewById(R.id.fan_avatar));
            // A tap opens the fan's details with only uid and avatar, passed in a HashMap as the
            // serializable extra "obj".
            row.setOnClickListener(v -> {
                HashMap<String, String> fanInfo = new HashMap<>();
                fanInfo.put("uid", String.valueOf(fan.get("uid")));
                fanInfo.put("avatar", String.valueOf(fan.get("avatar")));
                startActivity(new Intent(getContext(), FansInfoActivity.class).putExtra("obj", fanInfo));
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it changes only when initData refills it.
            return fans.size();
        }
    }
}
