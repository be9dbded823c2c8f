package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The PDD goods page (type 31). Its shop card is the hosted ShopCommentFragment's, without the
 * comment block; the fields
 * below are that card's views, and 进店 opens the shop link as on the JD page.
 */
public class ShopPddInfoactivity extends ShopCardInfoactivity {
    @BindView(R.id.shopcomment_from_logo)
    ImageView shopcomment_from_logo;
    @BindView(R.id.shopIcon)
    ImageView shopIcon;
    @BindView(R.id.ivScore1)
    ImageView ivScore1;
    @BindView(R.id.ivScore2)
    ImageView ivScore2;
    @BindView(R.id.ivScore3)
    ImageView ivScore3;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.score_1)
    TextView score_1;
    @BindView(R.id.score_2)
    TextView score_2;
    @BindView(R.id.score_3)
    TextView score_3;
    @BindView(R.id.score_1_txt)
    TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    TextView score_3_txt;
    @BindView(R.id.rl_score1)
    RelativeLayout rl_score1;
    @BindView(R.id.rl_score2)
    RelativeLayout rl_score2;
    @BindView(R.id.rl_score3)
    RelativeLayout rl_score3;

    {
        layoutId = R.layout.shoppddinfoactivity_layout;
        platform = "31";
        platformName = "拼多多";
        jumpKey = "jump_pdd";
        platformLogo = R.mipmap.pinduoduo_icon;
    }

    @Override
    protected void requestDetail(String originId, OnLoadListener<HashMap> listener) {
        GoodService.getInstance(this).getGoods_pdd_DetailFromId(originId, listener);
    }

    @Override
    protected void initShopLogo(Double from) {
        super.initShopLogo(from);
        form_shop_icon_img.setBackgroundResource(R.mipmap.pdd_shop_iocn);
        // The comment block and its 查看全部评价 are Taobao's: the PDD card keeps only the shop and its scores.
        ((View) comment().totalCount.getParent()).setVisibility(View.GONE);
        comment().getView().findViewById(R.id.ll_ok_pl_detail).setVisibility(View.GONE);
    }

    public void gotoShop(View v) {
        gotoShop();
    }
}
