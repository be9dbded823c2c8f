package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.R;

/** Shown while the app jumps to a shop app: the shop's logo, where it goes and what the user gets. */
public class GotoAppLoadingDialog extends Dialog {

    public GotoAppLoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.gotoapp_loading_dialog);
    }

    public void setDialogViewVaule(String title, String money1, String label, String money2, String savedMoney, int logoRes) {
        ((ImageView) findViewById(R.id.gotoapp_logo)).setImageResource(logoRes);
        ((TextView) findViewById(R.id.gotoapp_title)).setText(title);
        ((TextView) findViewById(R.id.gotoapp_money1)).setText(money1);
        ((TextView) findViewById(R.id.gotoapp_label)).setText(label);
        ((TextView) findViewById(R.id.gotoapp_money2)).setText(money2);
        ((TextView) findViewById(R.id.gotoapp_saved)).setText(savedMoney);
    }
}
