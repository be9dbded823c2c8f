/*
 * Keeps the older settings layout while MySettingMainActivity does the work. getLayoutId supplies
 * this layout. initView points the parent's view fields at this layout's views before calling
 * super.initView, then fills the mobile and Alipay rows, which only this screen has. Most click
 * methods simply forward to onViewClicked with the matching row id of the newer screen, so each
 * job is coded only once. Only the IP setting, the phone change and the password change open their
 * screens from here.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.base.UserInfoUtils;

/**
 * The older settings screen. Its rows do the settings screen's jobs (its views stand in for that
 * screen's and each row passes on that screen's row id); it also reaches the password change and
 * the server address.
 */
public class SettingMainActivity extends MySettingMainActivity {

    LinearLayout right_text_layout;
    TextView right_text;
    TextView userid;
    TextView nicheng_text;
    TextView wxNumber_text;
    ImageView user_logo;
    TextView totalcachesize;
    TextView weixin_right_txt;
    RelativeLayout bingding_mobile_layout;
    TextView bingding_mobile_txt;
    TextView bingding_zfb_txt;
    TextView zfbNumber_text;
    TextView weixin_binding_right_txt;
    TextView versionName;
    TextView taobao_shouquan;
    TextView realname_label;
    TextView realname_text;
    TextView changeRealname;
    RelativeLayout setting_ip;

    @Override
    protected int getLayoutId() {
        return R.layout.settingmainactivity_layout;
    }

    @Override
    protected void initView() {
        // These assignments must come before super.initView, which runs afterwards and then works
        // on this layout's views.
        ivUserLogo = user_logo;
        tvNickname = nicheng_text;
        tvUserid = userid;
        tvWeixinNumber = wxNumber_text;
        tvRealname = realname_text;
        tvWx = weixin_binding_right_txt;
        tvZfb = bingding_zfb_txt;
        tvCacheValue = totalcachesize;
        tvVersionValue = versionName;
        tvTbAuth = taobao_shouquan;
        rl_userid = findViewById(R.id.rl_userid);
        rl_userid_line = findViewById(R.id.rl_userid_line);
        super.initView();
        String mobile = UserInfoUtils.getInstance(this).getMobile();
        // An empty mobile shows 未绑定 instead of a blank row.
        bingding_mobile_txt.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        // USERINFO can be null, and in that case the Alipay account row is left as it is.
        if (USERINFO != null) {
            // The value's text is stripped of its quote marks, so "\"abc\"" shows as abc; an
            // absent value, whose text is "null", shows as empty.
            String account = String.valueOf(USERINFO.get("withdraw_to")).replace("\"", "");
            zfbNumber_text.setText("null".equals(account) ? "" : account);
        }
    }

    /** The title bar's right button has no job on this screen. */
    public void onEditBtnClick() {
    }

    /**
     * Like most handlers below, this one forwards to onViewClicked with a row id from the newer
     * settings layout, so the job behaves the same on both screens.
     */
    public void setMobile() {
        onViewClicked(R.id.rl_mobile);
    }

    public void changeRealname() {
        onViewClicked(R.id.rl_realname);
    }

    /**
     * This screen alone opens the server-address setting, so the activity is started here instead
     * of going through onViewClicked.
     */
    public void onSettingIPClcik(View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    public void checkappupdate() {
        onViewClicked(R.id.rl_version);
    }

    public void changeNickname() {
        onViewClicked(R.id.rl_nickname);
    }

    public void clearMemory() {
        onViewClicked(R.id.tv_clear);
    }

    public void exitLoginClick() {
        onViewClicked(R.id.exit_login);
    }

    public void addWeiNumber() {
        onViewClicked(R.id.rl_weixin);
    }

    public void settingMsgRemid() {
        onViewClicked(R.id.rl_notice);
    }

    public void bindingZFB() {
        onViewClicked(R.id.rl_zfb);
    }

    public void bindingWX() {
        onViewClicked(R.id.rl_wx);
    }

    /** There is no labels screen in this app; the row stays hidden. */
    public void myLabelClick() {
    }

    /** Binds another mobile to the account. */
    public void chagedPhone() {
        // Opens the mobile login screen with two extras set; that screen reads them.
        Intent intent = new Intent(this, MyLoginMobileActivity.class);
        intent.putExtra("isAllowJump", false);
        intent.putExtra("isBind", true);
        startActivity(intent);
    }

    public void chagedPWD() {
        startActivity(new Intent(this, ChangePWDActivity.class));
    }

    public void setTransactionPWD() {
        onViewClicked(R.id.rl_pay_pwd);
    }

    public void setPrivacy() {
        onViewClicked(R.id.rl_privacy);
    }

    public void taobaorenzheng() {
        onViewClicked(R.id.rl_tb_auth);
    }
}
