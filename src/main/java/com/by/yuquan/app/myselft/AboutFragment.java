/*
 * Builds the About screen. It shows the version name, opens a version dialog when the version row
 * is tapped, and opens AboutAgreementActivity with type "1", "2" or "3" from three links.
 * onCreateView creates the Handler and passes it to UpdateAppUtil.updateApp(false, handler).
 * Message 0 from that handler sets the label to "发现新版本", and message 201 sets "暂无更新". The update
 * button later checks the label text, so that text also decides whether updateApp(true, null)
 * runs.
 */
package com.by.yuquan.app.myselft;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

public class AboutFragment extends BaseFragment {

    private Handler handler;

    @BindView(R.id.version)
    public TextView version;
    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;

    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        unbinder= ButterKnife.bind(this,mView);
        initView();
        try{
            // If this threw, handler would stay null and be passed as null to the update check
            // below.
            initHander();
        }catch (Exception e){
            e.printStackTrace();
        }
        UpdateAppUtil.getInstance(getContext()).updateApp(false,handler);
        return mView;
    }



    private void initHander() throws Exception{
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                try {
                    // Other message codes leave the label unchanged.
                    switch (msg.what){
                        case 0:
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case 201:
                            isupdate_app_txt.setText("暂无更新");
                            break;
                    }
                }
                catch (Exception e) {

                }
                // Returning false also lets the Handler run its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    private void initView(){
        setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));
        rl_version.setOnClickListener(v -> {
            // Html.fromHtml turns the break into a newline, and String.valueOf keeps it, so the
            // app version and the interface version appear on separate lines.
            CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, String.valueOf(Html.fromHtml("App版本：" + AppUtils.getVerName(getContext())
                    + "<br/>" + "接口版本：" + AppUtils.getAppVersion())), new AboutFragment.VersionDialogListener(this)).setTitle("");
            dialog.isShowCancel(View.GONE);
            dialog.show();
        });
    }


    /**
     * Holds the fragment reference but only uses the dialog. A confirm dismisses it, and a
     * non-confirm click leaves it open.
     */
    private static class VersionDialogListener implements CommomDialog.OnCloseListener {

        private AboutFragment fragment;

        private VersionDialogListener(AboutFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(Dialog dialog, boolean confirm) {
            if (confirm) {
                dialog.dismiss();
            }
        }

    }

    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi() {
        // Continues only when isFastClick returns true; otherwise the tap is dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent=new Intent(getContext(),AboutAgreementActivity.class);
        // Sent as a string because AboutAgreementActivity reads it with getStringExtra and parses
        // it; "3" selects the platform agreement title.
        intent.putExtra("type","3");
        startActivity(intent);

    }

    @OnClick(R.id.userxieyi)
    public void userxieyi() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent=new Intent(getContext(),AboutAgreementActivity.class);
        intent.putExtra("type","2");
        startActivity(intent);


    }

    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent=new Intent(getContext(),AboutAgreementActivity.class);
        intent.putExtra("type","1");
        startActivity(intent);

    }

    @OnClick(R.id.updateApp)
    public void updateApp() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Compares against the exact text that handler message 0 sets, so changing either string
        // stops this button from triggering the update.
        if ("发现新版本".equals(String.valueOf(isupdate_app_txt.getText()))) {
            UpdateAppUtil.getInstance(getContext()).updateApp(true,null);
        }
    }

}
