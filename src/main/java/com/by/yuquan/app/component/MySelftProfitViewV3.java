/*
 * A profile panel that shows the user's estimated earnings and order counts and opens the details,
 * equity and withdrawal screens. Each time its window becomes visible it reloads both: setProfit
 * fetches user info and fills the earnings fields, and getOrders fetches order counts when the
 * user config allows it. Network callbacks hand their view updates to a Handler created with the
 * view. Login state is read from the TOKEN and USERINFO entries, and the AppApplication flags
 * decide whether the upgrade banner and the order row show.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.equity.EquityUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 我的 -》利润面板
 */
public class MySelftProfitViewV3 extends BaseVewLinearlayout {
    private Context mContxt;
    @BindView(R.id.lookDetails)
    ConstraintLayout lookDetails;
    @BindView(R.id.tv_ljygsy)
    TextView tvLjygsy;
    @BindView(R.id.tvSettleDay)
    TextView tvSettleDay;
    @BindView(R.id.one_numer)
    TextView one_numer;
    @BindView(R.id.two_numer)
    TextView two_numer;
    @BindView(R.id.three_numer)
    TextView three_numer;
    @BindView(R.id.four_numer)
    TextView four_numer;
    @BindView(R.id.order_content_layout)
    LinearLayout order_content_layout;
    @BindView(R.id.benyue_order_num)
    TextView benyue_order_num;
    @BindView(R.id.all_order_num)
    TextView all_order_num;
    @BindView(R.id.rl_upgrade)
    RelativeLayout rlUpgrade;

    /**
     * Created in initView, so it posts to the looper of the thread that built the view, normally
     * the main thread.
     */
    private Handler handler;

    public MySelftProfitViewV3(Context mContxt) {
        super(mContxt);
        this.mContxt = mContxt;
        //绑定布局
        ButterKnife.bind(this, LayoutInflater.from(mContxt).inflate(R.layout.myselft_profit_layout_v3_new, this));
        initView();
    }

    private void initView() {
        handler = new Handler();
        // Shows the upgrade banner when no token is stored and IS_APP_STORE is 0. Once user info
        // arrives, setProfit sets it again from isTopLevel.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(mContxt, "TOKEN", ""))) && AppApplication.IS_APP_STORE == 0) {
            rlUpgrade.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.lookDetails, R.id.btn_join, R.id.tvTixian})
    public void onViewClicked(View view) {
        // A tap is handled only when ClickUtils.isFastClick returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.lookDetails:
                // The details entry checks USERINFO while the join entry checks TOKEN. Either one
                // missing opens the login picker instead.
                if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(mContxt, "USERINFO", "")))) {
                    mContxt.startActivity(new Intent(mContxt, MyLoginSelectActivity.class));
                } else {
                    mContxt.startActivity(new Intent(getContext(), ProfitMainActivity.class));
                }
                break;
            case R.id.btn_join:
                if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(mContxt, "TOKEN", "")))) {
                    intent = new Intent(mContxt, MyLoginSelectActivity.class);
                } else {
                    // This cast requires the view to have been built with an Activity context.
                    intent = EquityUtils.getEquityIntent((Activity) mContxt);
                }
                mContxt.startActivity(intent);
                break;
            case R.id.tvTixian:
                // Withdrawal opens without any login check.
                mContxt.startActivity(new Intent(mContxt, ExtractCash_tx_Activity.class));
                break;
        }
    }

    /**
     * 窗口可见时刷新收益和订单数据
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Log.i("YYF", "=====YYF=======onWindowVisibilityChanged======");
        // Only a change to VISIBLE reloads, so coming back to a screen that holds this view
        // refreshes the numbers. Hiding does nothing.
        if (visibility == VISIBLE) {
            setProfit();
            getOrders();
        }
    }

    private void setOrderData(HashMap resultData) {
        // Runs the updates on the handler's thread. A missing key shows as "null", because
        // String.valueOf turns null into that text.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String benyueCount = String.valueOf(resultData.get("monthtotal"));
                String allCount = String.valueOf(resultData.get("total"));
                all_order_num.setText(allCount);
                benyue_order_num.setText(benyueCount);
            }
        });

    }

    private void hideOrderLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                order_content_layout.setVisibility(GONE);
            }
        });
    }

    private void getOrders() {
        // There are three outcomes. With no config or with IS_ORDER "0", the row is hidden at once
        // on the calling thread. With no token, both counts show 0 and no request is made.
        // Otherwise the request fills the row or hides it.
        if (AppApplication.USER_CONFIG == null) {
            order_content_layout.setVisibility(GONE);
        } else {
            if ("0".equals(String.valueOf(AppApplication.USER_CONFIG.get("IS_ORDER")))) {
                order_content_layout.setVisibility(GONE);
            } else {
                if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")))) {
                    all_order_num.setText("0");
                    benyue_order_num.setText("0");
                    return;
                }
                MySelfService.getInstance(getContext()).getOrders(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap msg) {
                        // Only code "0" with a non-null data map fills the counts. Any other code,
                        // missing data or a failed request hides the row.
                        if (msg != null && "0".equals(String.valueOf(msg.get("code")))) {
                            HashMap orderData = (HashMap) msg.get("data");
                            if (orderData != null) {
                                setOrderData(orderData);
                            } else {
                                hideOrderLayout();
                            }

                        } else {
                            hideOrderLayout();
                        }
                    }

                    @Override
                    public void fail(HashMap msg) {
                        hideOrderLayout();
                    }
                });
            }
        }
    }


    public void setProfit() {
        // With empty USERINFO, every amount shows 0.00 and no request is made. tvSettleDay and
        // rlUpgrade keep their current state.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(mContxt, "USERINFO", "")))) {
            tvLjygsy.setText("0.00");
            one_numer.setText("0.00");
            two_numer.setText("0.00");
            three_numer.setText("0.00");
            four_numer.setText("0.00");
        } else {
            LoginService.getInstance(getContext()).getUserInfo(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap resultData = (HashMap) msg.get("data");
                                if (resultData != null) {
                                    // The fresh data map is written back to USERINFO as JSON, so
                                    // the stored user info matches what is shown.
                                    SharedPreferencesUtils.put(mContxt, "USERINFO", new Gson().toJson(resultData));
                                    //累计预估收益
                                    tvLjygsy.setText(String.valueOf(resultData.get("sum_payment")));

                                    // Example: a settle_day of 20 gives 每月20号结算上月确认收货订单.
                                    tvSettleDay.setText("每月" + resultData.get("settle_day") + "号结算上月确认收货订单");

                                    one_numer.setText(String.valueOf(resultData.get("today_payment_share")));
                                    two_numer.setText(String.valueOf(resultData.get("thismonth_payment")));
                                    three_numer.setText(String.valueOf(resultData.get("last_month_receiving")));
                                    four_numer.setText(String.valueOf(resultData.get("last_month_Settlement")));

                                    //是否是最高级别
                                    String isTopLevel = String.valueOf(resultData.get("isTopLevel"));
                                    // The banner is hidden when isTopLevel is "1" or IS_APP_STORE
                                    // is 1, and shown otherwise.
                                    if ("1".equals(isTopLevel) || 1 == AppApplication.IS_APP_STORE) {
                                        //最高级别或应用商店版本
                                        rlUpgrade.setVisibility(View.GONE);
                                    } else {
                                        rlUpgrade.setVisibility(View.VISIBLE);
                                    }


                                }
                            } catch (Exception e) {
                                // Any exception while reading the map, such as a data value that
                                // is not a HashMap, is only printed. Fields already set stay set.
                                e.printStackTrace();
                            }

                        }
                    });
                }

                @Override
                public void fail(HashMap msg) {
                }
            });


        }

    }

}
