/*
 * Shows the user's profit figures: onCreate asks MySelfService.getProfit once, and its success
 * stores the "data" map in profit, fills the overall totals and each platform's sum, then calls
 * showPlatform. showPlatform fills the detail rows from the sub-map named by platform. A platform
 * tap changes only platform and calls showPlatform again, so the same rows are refilled from
 * another sub-map without a new request. Each "?" tap opens a dialog built from two parallel
 * string arrays at the index in the tapped view's tag.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Profit detail: the user's figures in all, and per platform (淘宝 / 京东 / 拼多多, one shown at
 * a time); each "?" explains its figure; 提现 and 明细 open the withdrawal and its records.
 */
public class ProfitMainActivity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.credit3)
    TextView credit3;
    @BindView(R.id.sum_price)
    TextView sum_price;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.unliquidated)
    TextView unliquidated;
    @BindView(R.id.tb_sum_price)
    TextView tb_sum_price;
    @BindView(R.id.jd_sum_price)
    TextView jd_sum_price;
    @BindView(R.id.pdd_sum_price)
    TextView pdd_sum_price;
    @BindView(R.id.last_month_Settlement)
    TextView last_month_Settlement;
    @BindView(R.id.thismonth_settlement)
    TextView thismonth_settlement;
    @BindView(R.id.last_month_payment)
    TextView last_month_payment;
    @BindView(R.id.today_payment)
    TextView today_payment;
    @BindView(R.id.today_payment_share)
    TextView today_payment_share;
    @BindView(R.id.yesterday_payment)
    TextView yesterday_payment;
    @BindView(R.id.yesterday_share)
    TextView yesterday_share;
    @BindView(R.id.tb_checked)
    LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    LinearLayout pdd_checked;

    /**
     * The server's "data" map, with sub-maps under "tb", "jd" and "pdd"; it is null until the
     * first successful answer, and showPlatform checks for that.
     */
    private HashMap profit;
    /**
     * The key into profit whose figures fill the detail rows; onTbJdPddClick only ever sets "tb",
     * "jd" or "pdd".
     */
    private String platform = "tb";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("收益明细");
        right_text.setText("明细");
        MySelfService.getInstance(this).getProfit(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // The casts below need "data" and its three platform entries to be maps; a missing
                // figure is shown as the text "null", because String.valueOf(null) gives that.
                profit = (HashMap) msg.get("data");
                credit3.setText(String.valueOf(profit.get("credit3")));
                sum_price.setText(String.valueOf(profit.get("sum_price")));
                withdraw.setText(String.valueOf(profit.get("withdraw")));
                unliquidated.setText(String.valueOf(profit.get("unliquidated")));
                tb_sum_price.setText(String.valueOf(((HashMap) profit.get("tb")).get("sum_price")));
                jd_sum_price.setText(String.valueOf(((HashMap) profit.get("jd")).get("sum_price")));
                pdd_sum_price.setText(String.valueOf(((HashMap) profit.get("pdd")).get("sum_price")));
                // Runs after profit is set, so it shows the platform chosen now, including one
                // tapped before the answer came.
                showPlatform();
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    /** Marks the chosen platform and shows its figures. */
    private void showPlatform() {
        // The markers are set before the null check, so a tap made before the data arrives still
        // moves the marker.
        tb_checked.setVisibility("tb".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility("jd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility("pdd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        // Before the first success there are no figures to show; success calls this method again
        // once they arrive.
        if (profit == null) {
            return;
        }
        // With platform "jd", for example, this is profit.get("jd"), and all seven rows below show
        // that sub-map's values.
        HashMap figures = (HashMap) profit.get(platform);
        last_month_Settlement.setText(String.valueOf(figures.get("last_month_Settlement")));
        thismonth_settlement.setText(String.valueOf(figures.get("thismonth_settlement")));
        last_month_payment.setText(String.valueOf(figures.get("last_month_payment")));
        today_payment.setText(String.valueOf(figures.get("today_payment")));
        today_payment_share.setText(String.valueOf(figures.get("today_payment_share")));
        yesterday_payment.setText(String.valueOf(figures.get("yesterday_payment")));
        yesterday_share.setText(String.valueOf(figures.get("yesterday_share")));
    }

    public void onMingxiBtnClick() {
        startActivity(new Intent(this, ExtractcashDetailed_tx_Activity.class));
    }

    public void onTixianClick() {
        startActivity(new Intent(this, ExtractCash_tx_Activity.class));
    }

    public void onTbJdPddClick(View view) {
        // Any view other than jd_layout or pdd_layout selects "tb"; tapping pdd_layout, for
        // example, sets "pdd", and the rows are refilled from profit.get("pdd").
        platform = view.getId() == R.id.jd_layout ? "jd" : view.getId() == R.id.pdd_layout ? "pdd" : "tb";
        showPlatform();
    }

    /** remind1…remind7: the figure's name as the title, its explanation as the text. */
    public void onRemindClick(View view) {
        // The tag must read as an integer; it indexes both arrays at the same position, so tag "2"
        // takes the third explanation and the third title. A tag that is not a number throws
        // NumberFormatException.
        int index = Integer.parseInt(String.valueOf(view.getTag()));
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, getResources().getStringArray(R.array.profit_reminds)[index],
                (d, confirm) -> d.dismiss()).setTitle(getResources().getStringArray(R.array.profit_remind_titles)[index]);
        // With the cancel button gone, the only way out is confirm, which just dismisses the
        // dialog.
        dialog.isShowCancel(View.GONE);
        dialog.show();
    }
}
