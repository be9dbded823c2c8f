/*
 * Sets up the card goods page for Taobao. The instance initializer fills the layout and platform
 * values the parent reads, and requestDetail sends the detail call to the Taobao endpoint.
 * startApp puts the channel check in front of the parent's buy flow. The check reads the cached
 * TBAUTH flag, which onResume refreshes from the server for a signed-in user. A tap made before
 * that refresh answers uses the stored value, or the default.
 */
package com.by.yuquan.app.shopinfo;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The Taobao/Tmall goods page (types 11, 12). Buying needs the Taobao channel authorisation
 * (SP TBAUTH, refreshed from the server on resume): without it the 淘宝渠道认证 dialog leads to the
 * OAuth page.
 */
public class ShopTaobaoInfoactivity extends ShopCardInfoactivity {
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;
    @BindView(R.id.titleBar_close)
    LinearLayout titleBar_close;
    @BindView(R.id.titleBar_close_btn)
    ImageView titleBar_close_btn;
    @BindView(R.id.baobei_content)
    LinearLayout baobei_content;
    @BindView(R.id.pl_webView_layout)
    LinearLayout pl_webView_layout;
    @BindView(R.id.titleBar_back)
    LinearLayout titleBar_back;
    @BindView(R.id.titleBar_title)
    TextView titleBar_title;
    @BindView(R.id.right_text)
    TextView rightText;

    {
        layoutId = R.layout.shoptaobaoinfoactivity_layout;
        platform = "11";
        platformName = "淘宝";
        jumpKey = "jump_tb";
        platformLogo = R.mipmap.taobao_icon;
    }

    @Override
    protected void requestDetail(String originId, OnLoadListener<HashMap> listener) {
        GoodService.getInstance(this).getGoodsInfoFromId(originId, listener);
    }

    @Override
    public void startApp() {
        // The dialog shows only when TOKEN is non-empty and TBAUTH equals 1. A missing TBAUTH
        // defaults to 1, so a signed-in user with no stored flag is asked too. Any other stored
        // value lets super.startApp() run.
        if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))
                && 1 == (int) SharedPreferencesUtils.get(this, "TBAUTH", 1)) {
            new TaoBaoQuanDaoDialog(this, R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。",
                    dialog -> BaiChuanUtils.getInstance(this).auth(AppApplication.OAUTHURL)).setTitle("淘宝渠道认证").show();
            // Returning here skips the parent's buy flow for this tap; nothing calls it after the
            // dialog.
            return;
        }
        super.startApp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a token no refresh is made and the stored TBAUTH stays as it was.
        if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            GoodService.getInstance(this).getTbAuth(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    // if_auth_taobao goes through its string form before parsing, so 0 or "0" both
                    // store 0. That stored value then lets startApp pass straight to the buy flow.
                    String auth = String.valueOf(((HashMap) msg.get("data")).get("if_auth_taobao"));
                    SharedPreferencesUtils.put(ShopTaobaoInfoactivity.this, "TBAUTH", Integer.valueOf(auth));
                }

                @Override
                public void fail(HashMap msg) {
                }
            }, this));
        }
    }
}
