package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * What the two withdrawal screens (cash and 积分宝) share: the balances, accounts and rules loaded
 * each time the screen shows (e.g. back from binding an account), the checked submit, and the
 * title bar's link to the records.
 */
public abstract class WithdrawFragment extends BaseFragment {

    protected abstract void showInfo(HashMap info);

    @Override
    public void onResume() {
        super.onResume();
        loadInfo();
    }

    private void loadInfo() {
        MySelfService.getInstance(getContext()).getWithdrawInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                showInfo((HashMap) msg.get("data"));
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    public void right_text_layout() {
        startActivity(new Intent(getActivity(), ExtractcashDetailed_tx_Activity.class));
    }

    /**
     * Refuses an empty amount or one above the available balance; else sends the withdrawal and,
     * once accepted, clears the amount and shows the new balances. A refusal by the server shows
     * its message.
     */
    protected void withdraw(EditText amount, String available, String type) {
        double value;
        try {
            value = Double.parseDouble(amount.getText().toString().trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            ToastUtils.showCenter(getContext(), "请输入提现金额", Toast.LENGTH_SHORT);
            return;
        }
        if (value > Double.parseDouble(available)) {
            ToastUtils.showCenter(getContext(), "可提现余额不足", Toast.LENGTH_SHORT);
            return;
        }
        MySelfService.getInstance(getContext()).withdraw(amount.getText().toString().trim(), type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                ToastUtils.showCenter(getContext(), "提现申请已提交", Toast.LENGTH_SHORT);
                amount.setText("");
                showInfo((HashMap) msg.get("data"));
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")), Toast.LENGTH_SHORT);
            }
        }, this));
    }
}
