/*
 * Fills the cash withdrawal screen from the info the shared base loads on each resume: the
 * balance, the rules, the Alipay account, the WeChat binding and the payee name. Two checkboxes
 * choose Alipay or WeChat, and tixian passes the amount, the shown balance and the chosen type to
 * the base's withdraw. The bind links open the account screen or the settings.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.WithdrawFragment;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Cash withdrawal: the withdrawable balance, the amount (全部 fills the balance), Alipay or WeChat
 * (each with its bind link), the rules, 提交, and the link to the records.
 */
public class ExtractCash_tx_Fragment extends WithdrawFragment {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.ketixian)
    TextView ketixian;
    @BindView(R.id.tixian_guize)
    TextView tixian_guize;
    @BindView(R.id.cash_number)
    EditText cash_number;
    @BindView(R.id.zhifubao_num_txt)
    TextView zhifubao_num_txt;
    @BindView(R.id.zhifubao_layout)
    RelativeLayout zhifubao_layout;
    @BindView(R.id.weixin_layout)
    RelativeLayout weixin_layout;
    @BindView(R.id.gobing_wx)
    TextView gobing_wx;
    @BindView(R.id.gobing_zfb)
    TextView gobing_zfb;
    @BindView(R.id.check_zfb)
    CheckBox check_zfb;
    @BindView(R.id.check_wx)
    CheckBox check_wx;
    @BindView(R.id.weixin_num_txt)
    TextView weixin_num_txt;
    @BindView(R.id.tixian_name)
    TextView tixian_name;
    @BindView(R.id.submit)
    Button submit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcash_tx_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("提现");
        right_text.setText("提现明细");
        // Exactly one of the two ways is chosen.
        check_zfb.setOnCheckedChangeListener((button, checked) -> check_wx.setChecked(!checked));
        // The pair doesn't loop: checking Alipay unchecks WeChat, whose listener then sets Alipay
        // to the value it already has, and a CompoundButton fires no listener when its state
        // doesn't change.
        check_wx.setOnCheckedChangeListener((button, checked) -> check_zfb.setChecked(!checked));
    }

    @Override
    protected void showInfo(HashMap info) {
        ketixian.setText(String.valueOf(info.get("money")));
        tixian_guize.setText(String.valueOf(info.get("rules")));
        String alipay = String.valueOf(info.get("withdraw_to"));
        // An empty account shows 未绑定 and the link reads 去绑定; otherwise the account is shown and
        // the link offers to replace it.
        zhifubao_num_txt.setText(TextUtils.isEmpty(alipay) ? "未绑定" : alipay);
        gobing_zfb.setText(TextUtils.isEmpty(alipay) ? "去绑定" : "更换");
        // Only the string "1" counts as bound, and then the bind link is hidden.
        boolean wx = "1".equals(info.get("wx_bind"));
        weixin_num_txt.setText(wx ? "已绑定" : "未绑定");
        gobing_wx.setVisibility(wx ? View.GONE : View.VISIBLE);
        tixian_name.setText("收款人：" + info.get("realname"));
    }

    /** WeChat is bound in the settings. */
    public void gobing_wxClick() {
        startActivity(new Intent(getActivity(), MySettingMainActivity.class));
    }

    public void gobing_zfbClick() {
        startActivity(new Intent(getActivity(), AddAccountNumberActivity.class));
    }

    public void tixian() {
        // The type is "wechat" only when WeChat is checked; in any other state, including neither
        // box checked, it is "alipay".
        withdraw(cash_number, ketixian.getText().toString(), check_wx.isChecked() ? "wechat" : "alipay");
    }

    public void showGuizeClick() {
        // Each tap switches the rules text between shown and gone.
        tixian_guize.setVisibility(tixian_guize.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void tiquAll_layout() {
        // 全部 copies the shown balance into the amount, which withdraw then checks against that
        // same balance.
        cash_number.setText(ketixian.getText());
    }
}
