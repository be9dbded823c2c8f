/*
 * Adds two things to the comment and shop card: a platform shop badge, and paired panels for the
 * comment block and the shop-score block. The host page calls initShopLogo with the goods type and
 * initData with the detail reply. After initData exactly one panel of each pair is visible.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Taobao page's comment and shop card: ShopCommentFragment's card with the shop's platform
 * badge, and a "none yet" panel in place of a missing first comment or missing shop scores.
 */
public class ShopTaoBaoCommentFragment extends ShopCommentFragment {
    @BindView(R.id.rl_score1)
    RelativeLayout rl_score1;
    @BindView(R.id.rl_score2)
    RelativeLayout rl_score2;
    @BindView(R.id.rl_score3)
    RelativeLayout rl_score3;
    @BindView(R.id.ll_no_pl_detail)
    LinearLayout ll_no_pl_detail;
    @BindView(R.id.ll_ok_pl_detail)
    LinearLayout ll_ok_pl_detail;
    @BindView(R.id.ll_no_dp_detail)
    LinearLayout ll_no_dp_detail;
    @BindView(R.id.ll_ok_dp_detail)
    LinearLayout ll_ok_dp_detail;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;

    @Override
    public void initShopLogo(int type) {
        super.initShopLogo(type);
        // Type 12 gets the Tmall shop badge; every other type, 11 included, gets the Taobao one.
        form_shop_icon_img.setBackgroundResource(type == 12 ? R.mipmap.tm_shop_iocn : R.mipmap.tb_shop_iocn);
    }

    @Override
    public void initData(HashMap data) {
        super.initData(data);
        boolean comments = false;
        boolean scores = false;
        // A missing rate map, a null or non-list rateList, or a null data all throw here and are
        // swallowed. That leaves comments false, so a malformed reply shows the no-comments panel.
        try {
            comments = !((ArrayList) ((HashMap) data.get("rate")).get("rateList")).isEmpty();
        } catch (Exception e) {
        }
        try {
            // Likewise a null or non-list score counts as no scores, as does an empty list.
            scores = !((ArrayList) data.get("score")).isEmpty();
        } catch (Exception e) {
        }
        // Each pair is set from one flag, so exactly one panel of it shows. For example, a
        // rateList of 3 items with score [] shows the comment block and the no-scores panel.
        ll_ok_pl_detail.setVisibility(comments ? View.VISIBLE : View.GONE);
        ll_no_pl_detail.setVisibility(comments ? View.GONE : View.VISIBLE);
        ll_ok_dp_detail.setVisibility(scores ? View.VISIBLE : View.GONE);
        ll_no_dp_detail.setVisibility(scores ? View.GONE : View.VISIBLE);
    }
}
