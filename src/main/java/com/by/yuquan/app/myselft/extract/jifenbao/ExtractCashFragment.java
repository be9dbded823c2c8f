/*
 * Fills the 积分宝 withdrawal screen. The shared base loads the withdrawal info each time the screen
 * resumes and passes it to showInfo here, which sets the balances, the Alipay account and the
 * rules. Submitting hands the typed amount and the shown withdrawable balance to the base's
 * withdraw with the "jifenbao" type, and a successful withdrawal shows the balances again.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 积分宝 withdrawal: the points in all, withdrawable and being withdrawn, the Alipay account they go
 * to (added or replaced in AddAccountNumberActivity), the amount, the rules and the records.
 */
public class ExtractCashFragment extends WithdrawFragment {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.jifenbaoNum)
    TextView jifenbaoNum;
    @BindView(R.id.ketixian)
    TextView ketixian;
    @BindView(R.id.tixianzhong)
    TextView tixianzhong;
    @BindView(R.id.zhifubao_logo)
    ImageView zhifubao_logo;
    @BindView(R.id.zhifuName)
    TextView zhifuName;
    @BindView(R.id.changedZhiFuType)
    TextView changedZhiFuType;
    @BindView(R.id.tixian_guize)
    TextView tixian_guize;
    @BindView(R.id.tishi_guize)
    TextView tishi_guize;
    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.tixian_edt)
    EditText tixian_edt;
    @BindView(R.id.jifenbaoNum_txt)
    TextView jifenbaoNum_txt;
    @BindView(R.id.ketixian_txt)
    TextView ketixian_txt;
    @BindView(R.id.tixianzhong_txt)
    TextView tixianzhong_txt;

    /**
     * Set by showInfo from the account text and read by zhifuLayoutClick.
     */
    private boolean hasAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        right_text.setText("提现记录");
        jifenbaoNum_txt.setText("积分宝");
        ketixian_txt.setText("可提现");
        tixianzhong_txt.setText("提现中");
        zhifuName.setText("支付宝");
    }

    @Override
    protected void showInfo(HashMap info) {
        // The total is the withdrawable credit3 plus the pending pending_credit3, shown with two
        // decimals: 12.5 and 3 give "15.50". Both values must be number text or parseDouble
        // throws.
        double ready = Double.parseDouble(String.valueOf(info.get("credit3")));
        double pending = Double.parseDouble(String.valueOf(info.get("pending_credit3")));
        jifenbaoNum.setText(String.format("%.2f", ready + pending));
        // The two parts are shown as sent, unformatted, and the withdrawable text is what submit
        // and onAllClick read back.
        ketixian.setText(String.valueOf(info.get("credit3")));
        tixianzhong.setText(String.valueOf(info.get("pending_credit3")));
        String account = String.valueOf(info.get("withdraw_to"));
        hasAccount = !TextUtils.isEmpty(account);
        zhanghao.setText(hasAccount ? account : "未设置提现账号");
        changedZhiFuType.setText(hasAccount ? "更换" : "添加");
        tixian_guize.setText(String.valueOf(info.get("jifenbao_rules")));
        tishi_guize.setText(String.valueOf(info.get("jifenbao_tishi")));
    }

    public void changedZhiFuType() {
        startActivity(new Intent(getActivity(), AddAccountNumberActivity.class));
    }

    /**
     * Tapping the account row opens the account screen only while no account is set; once one is
     * set, the 更换 button is the way to replace it.
     */
    public void zhifuLayoutClick() {
        if (!hasAccount) {
            changedZhiFuType();
        }
    }

    public void submit() {
        // The limit is the withdrawable text on screen, so it is the balance from the last load.
        withdraw(tixian_edt, ketixian.getText().toString(), "jifenbao");
    }

    public void onAllClick() {
        // Copies the withdrawable balance into the amount unchanged.
        tixian_edt.setText(ketixian.getText());
    }
}
