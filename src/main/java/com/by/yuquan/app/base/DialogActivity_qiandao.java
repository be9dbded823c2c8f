package com.by.yuquan.app.base;

import android.os.Bundle;
import android.widget.TextView;

import com.by.yuquan.app.R;

/** The sign-in rules (extra "content") in a dialog-styled screen; 我知道了 closes it. */
public class DialogActivity_qiandao extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_qiandao);
        ((TextView) findViewById(R.id.qiandao_content)).setText(getIntent().getStringExtra("content"));
        findViewById(R.id.qiandao_close).setOnClickListener(v -> finish());
    }
}
