/*
 * Shows one of three agreement texts, chosen by a "type" string extra. onCreate reads the extra,
 * initView sets the title from it, and dealData fetches HTML from MySelfService and renders it
 * into tvContent. Type 2 uses the agreement request and reads "data" itself as the text. Every
 * other type uses the secret request, taking "secret" for type 1 and "service" otherwise. The
 * success callbacks post their work to a Handler that dealData creates just before starting the
 * request.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class AboutAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Defaults to 1 (privacy policy) when the extra is missing or not a number.
     */
    private int type=1;
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_agreement);
        unbinder = ButterKnife.bind(this);
        Intent intent=getIntent();
        try {
            // A missing extra becomes the string "null", which fails parsing, and the empty catch
            // keeps the default 1; an extra of "3" parses to 3.
            type = Integer.valueOf(String.valueOf(intent.getStringExtra("type")));
        }catch (Exception e){}
        initView();
        dealData();
    }


    @Override
    public void onClick(View v) {

    }

    private void initView(){
        // A value outside 1–3 leaves the title unset but still loads content through
        // requestSecretData.
        switch (type){
            case 1:
                setTitleName("隐私政策");
                break;
            case 2:
                setTitleName("用户服务协议");
                break;
            case 3:
                setTitleName("平台服务协议和交易规则");
                break;
        }
    }


    private void dealData(){
        // Created before either request starts, so the success callbacks never find it null; since
        // onCreate runs on the main thread, the handler uses the main looper.
        handler = new Handler();
        if (2 == type){
            requestAgreementData();
        }else {
            requestSecretData();
        }

    }

    private void requestSecretData() {
        MySelfService.getInstance(this).getSecret(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // Posting moves the view update onto the main thread, whichever thread delivered
                // the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap body =(HashMap)msg.get("data");
                            String val = "";
                            if (1 == type) {
                                val = String.valueOf(body.get("secret"));
                            }else {
                                val = String.valueOf(body.get("service"));
                            }
                            // A missing or null field reads as the text "null": not configured.
                            if (TextUtils.isEmpty(val) || "null".equals(val)){
                                ToastUtils.showCenter(AboutAgreementActivity.this, "后台未配置,请联系管理员", Toast.LENGTH_SHORT);
                            }else {
                                tvContent.setText(Html.fromHtml(val));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            // Failures are ignored, which leaves the text view empty.
            @Override
            public void fail(HashMap msg) {

            }
        },this));
    }

    private void requestAgreementData() {
        MySelfService.getInstance(this).getAgreement(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Here "data" is the HTML string itself; a missing value becomes
                            // "null" and triggers the toast.
                            String val = String.valueOf(msg.get("data"));
                            if (TextUtils.isEmpty(val) || "null".equals(val)){
                                ToastUtils.showCenter(AboutAgreementActivity.this, "后台未配置,请联系管理员", Toast.LENGTH_SHORT);
                            }else {
                                tvContent.setText(Html.fromHtml(val));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        },this));
    }



}
