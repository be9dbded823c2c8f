/*
 * Builds a share screen from the intent's obj extra. A ShareMessage supplies the pictures and the
 * desc text at once; any other value is taken as a goods map, whose poster URL and thumb become
 * the pictures and whose share text arrives later from getTaoBaoGoodsShare. Three pieces of state
 * drive the views: images (every picture, backing the adapter), selected (the picked URLs) and
 * texts (the share text's parts by key). showImages and showText redraw from that state after each
 * change, and copying, sharing and saving read the same state, so what is ticked on screen is what
 * goes out.
 */
package com.by.yuquan.app.shopinfo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.base.AdapterUtils;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.base.utils.ShareManagerUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.view.recyclerview.CommonRecycleViewAdapter;
import com.by.yuquan.app.view.recyclerview.ViewHolder;
import com.by.yuquan.base.ClipboardUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.xu.my_library.ShareManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The share screen. obj is a goods map (the detail pages, the 抖券 videos) or a ShareMessage (the
 * good-goods feed): the pictures to pick (the goods' poster and picture, or the post's), the share
 * text (getTaoBaoGoodsShare) with its optional parts, copying, saving the picked pictures and
 * sharing them to WeChat, Moments, QQ, Qzone or any app; with 发单 open, queueing the goods for posting.
 */
public class ShareActivityV3_2 extends BaseActivity {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_before_price)
    TextView tv_before_price;
    @BindView(R.id.tv_after_price)
    TextView tv_after_price;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.coupon_money_txt)
    TextView coupon_money_txt;
    @BindView(R.id.top_coupon_money_layout)
    RelativeLayout top_coupon_money_layout;
    @BindView(R.id.zaisheng_left_txt)
    TextView zaisheng_left_txt;
    @BindView(R.id.zaisheng_txt)
    TextView zaisheng_txt;
    @BindView(R.id.cope_tkl)
    Button cope_tkl;
    @BindView(R.id.downloadpath_left_txt)
    TextView downloadpath_left_txt;
    @BindView(R.id.downloadpath_txt)
    TextView downloadpath_txt;
    @BindView(R.id.show_path_box_layout)
    LinearLayout show_path_box_layout;
    @BindView(R.id.lingquan_txt)
    TextView lingquan_txt;
    @BindView(R.id.tuijian_txt)
    TextView tuijian_txt;
    @BindView(R.id.zaisheng_layout)
    LinearLayout zaisheng_layout;
    @BindView(R.id.downloadpath_layout)
    LinearLayout downloadpath_layout;
    @BindView(R.id.tishi_layout)
    LinearLayout tishi_layout;
    @BindView(R.id.tuijian_layout)
    LinearLayout tuijian_layout;
    @BindView(R.id.quanxuan_layout)
    LinearLayout quanxuan_layout;
    @BindView(R.id.quanxuan_box)
    CheckBox quanxuan_box;
    @BindView(R.id.scrollview_layout)
    ScrollView scrollview_layout;
    @BindView(R.id.tkl_checkbox_layout)
    LinearLayout tkl_checkbox_layout;
    @BindView(R.id.show_tjwa_box_layout)
    LinearLayout show_tjwa_box_layout;
    @BindView(R.id.selectImg_txt)
    TextView selectImg_txt;
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.qq_kongjian_img)
    ImageView qq_kongjian_img;
    @BindView(R.id.qq_kongjian_txt)
    TextView qq_kongjian_txt;
    @BindView(R.id.cb_show_invite)
    CheckBox cb_show_invite;
    @BindView(R.id.fadan_layout)
    LinearLayout fadan_layout;

    /**
     * images is filled before the adapter is built on it; selected holds URLs, so two equal URLs
     * in images share one tick.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    /** The share text's parts, in their order; the ticked boxes choose the optional ones. */
    private static final String[] PARTS = {"title", "price", "zk_price", "commission_money", "download_url", "coupon_url", "pwd", "desc"};
    /**
     * Starts empty, so part returns "" until getTaoBaoGoodsShare answers; for goods the response's
     * data replaces the whole map, while a ShareMessage only puts desc.
     */
    private HashMap texts = new HashMap();
    /** The goods shared, null for a ShareMessage; the 发单 buttons queue it. */
    private HashMap goods;
    private CommonRecycleViewAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivityv3_2_layout);
        // This binding, not the subclass's own: ShareActivity_2_ViewBinding binds only a subset of these views,
        // ShareActivity_ViewBinding also binds views this layout has not.
        unbinder = new ShareActivityV3_2_ViewBinding(this);
        setTitleName("创建分享");
        // obj must be a ShareMessage or a HashMap of goods fields; anything else goes down the
        // goods branch.
        Serializable obj = getIntent().getSerializableExtra("obj");
        if (obj instanceof ShareMessage) {
            ShareMessage message = (ShareMessage) obj;
            title.setText(Html.fromHtml(message.getTitle()));
            tv_before_price.setVisibility(View.GONE);
            tv_after_price.setVisibility(View.GONE);
            top_coupon_money_layout.setVisibility(View.GONE);
            images.addAll(message.getImages());
            // Every picture of a post starts picked, so the select-all box starts ticked.
            selected.addAll(images);
            texts.put("desc", Html.fromHtml(message.getDesc()).toString());
        } else {
            goods = (HashMap) obj;
            initGoods(goods);
        }
        // Each row loads its picture with Glide and sets its check box from selected, so a pick
        // change reaches the boxes by redrawing the whole list.
        adapter = new CommonRecycleViewAdapter<String>(this, R.layout.item_share_image, images) {
            @Override
            public void convert(ViewHolder holder, String url, int position) {
                Glide.with(mContext).load(url).into((ImageView) holder.getView(R.id.share_image));
                ((CheckBox) holder.getView(R.id.share_image_check)).setChecked(selected.contains(url));
            }
        };
        adapter.setOnItemClickListener((view, position) -> {
            // Toggles by URL: remove returns false when the picture was not picked, and only then
            // is it added.
            if (!selected.remove(images.get(position))) {
                selected.add(images.get(position));
            }
            showImages();
        });
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(adapter);
        // Set before the listener is attached, so this initial state neither clears nor refills
        // selected.
        quanxuan_box.setChecked(selected.size() == images.size());
        quanxuan_box.setOnCheckedChangeListener((box, checked) -> {
            // Ticking picks every picture and unticking empties the pick; unpicking a single
            // picture by tapping leaves this box as it is.
            selected.clear();
            if (checked) {
                selected.addAll(images);
            }
            showImages();
        });
        // 发单 under the lists' rule: USER_CONFIG holds FADAN_OPEN equal to "1".
        fadan_layout.setVisibility(goods != null && AppApplication.USER_CONFIG != null
                && "1".equals(String.valueOf(AppApplication.USER_CONFIG.get("FADAN_OPEN"))) ? View.VISIBLE : View.GONE);
        showImages();
        showText();
    }

    private void initGoods(HashMap goods) {
        // String.valueOf turns a missing key into "null", which is why the coupon test below
        // checks for that text.
        String originId = String.valueOf(goods.get("origin_id"));
        String type = String.valueOf(goods.get("type"));
        String name = String.valueOf(goods.get("title"));
        String thumb = String.valueOf(goods.get("thumb"));
        String couponMoney = String.valueOf(goods.get("coupon_money"));
        String couponPrice = String.valueOf(goods.get("coupon_price"));
        String originPrice = String.valueOf(goods.get("origin_price"));
        String couponUrl = String.valueOf(goods.get("coupon_url"));
        title.setText(name);
        // Prices are shown as sent, prefixed with ￥; zk_final_price is struck through as the price
        // before the coupon.
        tv_after_price.setText("￥" + couponPrice);
        tv_before_price.setText("￥" + goods.get("zk_final_price"));
        tv_before_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        coupon_money_txt.setText(couponMoney + "元券");
        // The coupon badge hides when the amount is empty, missing, or equal to "0" once passed
        // through StringUtils.subZeroAndDot.
        if (TextUtils.isEmpty(couponMoney) || "null".equals(couponMoney) || "0".equals(StringUtils.subZeroAndDot(couponMoney))) {
            top_coupon_money_layout.setVisibility(View.GONE);
        }
        String userId = String.valueOf(SharedPreferencesUtils.get(this, "USERID", ""));
        // The first picture is the poster URL from GoodService.getShareIamge, built from the goods
        // fields and the stored USERID ("" when none is stored); the second is the plain thumb,
        // and only the poster starts picked.
        images.add(GoodService.getInstance(this).getShareIamge(originId, couponUrl, type, name, thumb, couponMoney, couponPrice, originPrice, userId, "", String.valueOf(goods.get("volume"))));
        images.add(thumb);
        selected.add(images.get(0));
        // The share text arrives asynchronously through a listener wrapped in
        // OnLoadLifefulListener with this activity; on success texts is replaced and showText
        // redraws.
        GoodService.getInstance(this).getTaoBaoGoodsShare(originId, type, name, originPrice, couponPrice, String.valueOf(goods.get("commission_money")),
                couponUrl, String.valueOf(goods.get("tbk_pwd")), String.valueOf(goods.get("description")), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap msg) {
                        texts = (HashMap) msg.get("data");
                        showText();
                    }

                    @Override
                    public void fail(HashMap msg) {
                        // On failure texts stays empty, so every text part stays hidden, and the
                        // server's msg is toasted.
                        ToastUtils.showCenter(ShareActivityV3_2.this, String.valueOf(msg.get("msg")));
                    }
                }, this));
    }

    private void showImages() {
        adapter.notifyDataSetChanged();
        // The count comes from selected, not images: 1 of 2 pictures picked shows 已选1张.
        selectImg_txt.setText("已选" + selected.size() + "张");
    }

    private String part(String key) {
        Object text = texts.get(key);
        // A missing key and a literal "null" both read as "", the empty test every visibility rule
        // relies on.
        return text == null || "null".equals(text) ? "" : String.valueOf(text);
    }

    private boolean ticked(String key) {
        // Maps each optional part to its check box; title, price, zk_price and coupon_url map to 0
        // and always count as ticked.
        int box = "commission_money".equals(key) ? R.id.show_shouyi_box : "download_url".equals(key) ? R.id.show_path_box
                : "pwd".equals(key) ? R.id.show_tkl_box : "desc".equals(key) ? R.id.show_tjwa_box : 0;
        // These four boxes are not bound fields, so they are looked up by id on every call.
        return box == 0 || ((CompoundButton) findViewById(box)).isChecked();
    }

    private void show(View layout, TextView text, String key) {
        text.setText(part(key));
        // A part shows only when it has text and its box is ticked; the text is set even while
        // hidden.
        layout.setVisibility(!part(key).isEmpty() && ticked(key) ? View.VISIBLE : View.GONE);
    }

    /** Shows the text parts the boxes tick; a box without its part is hidden. */
    private void showText() {
        // Puts title, price and zk_price on separate lines and trims, so when all three are empty
        // tishi is blank and its layout hidden.
        tishi.setText((part("title") + "\n" + part("price") + "\n" + part("zk_price")).trim());
        tishi_layout.setVisibility(tishi.length() > 0 ? View.VISIBLE : View.GONE);
        show(zaisheng_layout, zaisheng_txt, "commission_money");
        show(downloadpath_layout, downloadpath_txt, "download_url");
        // lingquan_txt serves as both layout and text; show must run before the pwd append below,
        // because its setText would wipe the appended line.
        show(lingquan_txt, lingquan_txt, "coupon_url");
        if (!part("pwd").isEmpty() && ticked("pwd")) {
            lingquan_txt.append("\n" + part("pwd"));
        }
        show(tuijian_layout, tuijian_txt, "desc");
        // Each optional box's row hides whenever its part is empty, whatever its tick; an empty
        // pwd also hides the copy-口令 button.
        show_path_box_layout.setVisibility(part("download_url").isEmpty() ? View.GONE : View.VISIBLE);
        tkl_checkbox_layout.setVisibility(part("pwd").isEmpty() ? View.GONE : View.VISIBLE);
        cope_tkl.setVisibility(part("pwd").isEmpty() ? View.GONE : View.VISIBLE);
        show_tjwa_box_layout.setVisibility(part("desc").isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The copy text: the ticked parts, one to a line, and the invite code when asked for. */
    private String shareText() {
        StringBuilder text = new StringBuilder();
        // Walks PARTS in their fixed order, whatever order the boxes were ticked in; with only
        // title "A" and desc "B" present the result is "A\r\nB".
        for (String key : PARTS) {
            if (!part(key).isEmpty() && ticked(key)) {
                text.append(part(key)).append("\r\n");
            }
        }
        if (cb_show_invite.isChecked()) {
            text.append("邀请码：").append(SharedPreferencesUtils.get(this, "INVITE_CODE", "")).append("\r\n");
        }
        // trim drops the last line break; with no part present or ticked and no invite line, the
        // result is "".
        return text.toString().trim();
    }

    /**
     * Redraws every part whichever button changed; checked is not read.
     */
    public void onCheckBoxCheckedChanged(CompoundButton button, boolean checked) {
        showText();
    }

    public void cope_tkl() {
        // Copies the pwd part whether or not its box is ticked.
        ClipboardUtil.copeValue(this, part("pwd"));
        ToastUtils.showCenter(this, "淘口令复制成功");
    }

    public void onFuzhiClick() {
        ClipboardUtil.copeValue(this, shareText());
        ToastUtils.showCenter(this, "文案复制成功");
    }

    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            // These first cases need no picture, so they return before the empty-selection check.
            case R.id.tv_show_invite:
                cb_show_invite.toggle();
                return;
            case R.id.down_copy_wenan_layout:
                onFuzhiClick();
                return;
            case R.id.auto_send_paidui_layout:
            case R.id.auto_send_chadui_layout:
            case R.id.auto_send_pyq_layout:
                // The three 发单 rows queue the goods with mode end, front or pyq by row;
                // fadan_layout is visible only when goods is set.
                AdapterUtils.autoSend(this, String.valueOf(goods.get("origin_id")), String.valueOf(goods.get("type")),
                        view.getId() == R.id.auto_send_paidui_layout ? "end" : view.getId() == R.id.auto_send_chadui_layout ? "front" : "pyq");
                return;
        }
        // Saving and every share target need at least one picked picture.
        if (selected.isEmpty()) {
            ToastUtils.showCenter(this, "请先选择图片");
            return;
        }
        switch (view.getId()) {
            case R.id.bc_layout:
                save();
                break;
            case R.id.weinxin_layout:
                // The scene number and type together pick the destination: for wchat 0 is a chat
                // and 1 is Moments.
                share(0, "wchat");
                break;
            case R.id.pyq_layout:
                share(1, "wchat");
                break;
            case R.id.qq_layout:
                share(0, "qq");
                break;
            case R.id.qqkongjian_layout:
                share(1, "qq_zone");
                break;
            case R.id.bc_xitong:
                share(0, "xitong");
                break;
        }
    }

    private void share(int scene, String type) {
        // Passes a new list holding the current picks and the share text built at tap time; the
        // share's success and failure are ignored.
        new ShareManagerUtils(this).setShareImage(scene, new ArrayList<>(selected), shareText(), type, new ShareManager.ShareLister() {
            @Override
            public void success() {
            }

            @Override
            public void fail() {
            }
        });
    }

    /** Writes the picked pictures into files in the Pictures folder. */
    private void save() {
        // Without storage permission it only asks and returns, so the user has to tap save again
        // after granting it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        ShareManagerUtils saver = new ShareManagerUtils(this);
        ArrayList<File> files = new ArrayList<>();
        // count is fixed before any download starts, and the toast shows once that many callbacks
        // have arrived; any null file among them reports failure, so 3 picked pictures and 3 files
        // give 已保存3张图片到相册.
        int count = selected.size();
        for (String url : selected) {
            saver.threadDownLoad(url, file -> {
                files.add(file);
                if (files.size() == count) {
                    ToastUtils.showCenter(this, files.contains(null) ? "图片保存失败" : "已保存" + count + "张图片到相册");
                }
            });
        }
    }
}
