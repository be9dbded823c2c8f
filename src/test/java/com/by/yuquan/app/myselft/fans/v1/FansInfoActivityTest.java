/*
 * Tests of FansInfoActivity, which is opened with an "obj" HashMap extra holding uid and avatar.
 * The screen loads the fan with that uid from the stub server, fills its fields, and copies the
 * phone or WeChat id to the clipboard from their rows. An empty uid makes it toast and finish
 * instead.
 */
package com.by.yuquan.app.myselft.fans.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.myselft.Routes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class FansInfoActivityTest {

    /**
     * Builds the launch intent the way the fans list does: a HashMap under "obj", here with an
     * empty avatar.
     */
    private static FansInfoActivity open(String uid) {
        HashMap<String, String> obj = new HashMap<>();
        obj.put("uid", uid);
        obj.put("avatar", "");
        return Robolectric.buildActivity(FansInfoActivity.class, new Intent().putExtra("obj", obj)).setup().get();
    }

    @Test
    public void showsTheFanAndCopiesPhoneAndWechat() {
        TestUtil.login("13800138000");
        FansInfoActivity a = open("1002");
        // The other fields are checked only after the loaded name appears.
        TestUtil.waitUntil(() -> "阿花".equals(a.fanName.getText().toString()));
        assertEquals("超级会员", a.lv.getText().toString());
        assertEquals("2023-03-01 10:20:00", a.time.getText().toString());
        assertEquals("1", a.fanNum.getText().toString());
        assertEquals("12", a.orderNum.getText().toString());
        // The four money figures are joined with spaces so that one assertion covers them all.
        assertEquals("35.60 3.20 28.00 30.50", a.benyue_yg.getText() + " " + a.jinri_sy.getText() + " " + a.shangyue_js.getText() + " " + a.shangyue_yg.getText());
        assertEquals("", a.tishi.getText().toString());

        // The phone row copies the fan's mobile and toasts 复制成功; the WeChat row copies the WeChat
        // id.
        TestUtil.click(a.findViewById(R.id.phoneNum_layout));
        assertEquals("13800138002", Routes.clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        TestUtil.click(a.findViewById(R.id.weixin_layout));
        assertEquals("ahua_wx", Routes.clipboard());
    }

    @Test
    public void noNicknameShowsTheMobileNoWechatCopiesNothingAndNoUidCloses() {
        TestUtil.login("13800138000");
        FansInfoActivity a = open("1003");
        // Fan 1003 has no nickname, so the name falls back to the mobile.
        TestUtil.waitUntil(() -> "13800138003".equals(a.fanName.getText().toString()));
        assertEquals("无", a.weixNumber.getText().toString());
        // With no WeChat id (shown as 无) the row copies nothing and shows no toast at all.
        TestUtil.click(a.findViewById(R.id.weixin_layout));
        assertEquals(0, ShadowToast.shownToastCount());

        // An empty uid is refused at once with a toast, and the activity finishes.
        FansInfoActivity none = open("");
        assertEquals("用户信息拉取失败...", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }
}
