/*
 * Drives SigninFragment, opened through Routes.open("/signin"), against the ApiServer, whose
 * per-user sign-in record sits under data().signins."1001". The fragment loads credits, the daily
 * and new-user task lists, and the rules. Tests then tap its button, check the views and compare
 * the server record. They cover a normal sign-in, the rules dialog, a user without a bound mobile,
 * and a signed-out user.
 */
package com.by.yuquan.app.myselft.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.base.DialogActivity_qiandao;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.myselft.Routes;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SigninFragmentTest {

    /**
     * This returns the server's live record, so addProperty on it changes what the server answers
     * next.
     */
    private static JsonObject state() {
        return ApiServer.shared().data().getAsJsonObject("signins").getAsJsonObject("1001");
    }

    /**
     * A fresh row is built with getView and a null convertView, so the text comes from the
     * adapter's current data.
     */
    private static String row(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCreditsAndTasksAndSignsInOncePerDay() {
        TestUtil.login("13800138000");
        SigninFragment f = (SigninFragment) Routes.open("/signin");
        // 120 is the user's starting credit; the other views load in the same answer.
        TestUtil.waitUntil(() -> "120".equals(f.jifen_number.getText().toString()));
        assertEquals("你已连续签到0天", f.tvSignInfo1.getText().toString());
        assertEquals("连续签到7天，即可获得50个积分", f.tvSignInfo2.getText().toString());
        assertEquals(2, f.eventday_list.getAdapter().getCount());
        assertEquals("每日签到", row(f.eventday_list, 0, R.id.task_title));
        assertEquals("未完成", row(f.eventday_list, 0, R.id.task_status));
        assertEquals("已完成", row(f.eventday_list, 1, R.id.task_status));
        assertEquals(3, f.newwork_list.getAdapter().getCount());
        assertEquals("+10积分", row(f.newwork_list, 0, R.id.task_credit));

        TestUtil.click(f.qiandao_btn);
        // Signing in adds 5 credits, 120 + 5 = 125, and the streak goes from 0 to 1 day.
        TestUtil.waitUntil(() -> "125".equals(f.jifen_number.getText().toString()));
        assertEquals("已签到", f.qiandao_btn.getText().toString());
        assertEquals("你已连续签到1天", f.tvSignInfo1.getText().toString());
        assertEquals("已完成", row(f.eventday_list, 0, R.id.task_status));
        // The server records today's ISO date as the last sign-in day.
        assertEquals(LocalDate.now().toString(), ApiServer.string(state(), "last"));

        // Clearing "last" would let the server accept another sign-in, so the unchanged 125 shows
        // that the second tap sent none.
        state().addProperty("last", "");
        TestUtil.click(f.qiandao_btn);
        TestUtil.settle();
        assertEquals("125", ApiServer.string(state(), "credit1"));

        // The title bar's back button finishes the host activity.
        TestUtil.click(f.getView().findViewById(R.id.titleBar_back));
        assertTrue(f.getActivity().isFinishing());
    }

    @Test
    public void rulesOpenInADialogOnceLoaded() {
        TestUtil.login("13800138000");
        SigninFragment f = (SigninFragment) Routes.open("/signin");
        TestUtil.waitUntil(() -> "120".equals(f.jifen_number.getText().toString()));

        TestUtil.click(f.getView().findViewById(R.id.right_text_layout));
        Intent rules = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(DialogActivity_qiandao.class.getName(), rules.getComponent().getClassName());
        // The rules screen is built from the started intent, so its text comes from the extras the
        // fragment put there.
        DialogActivity_qiandao dialog = Robolectric.buildActivity(DialogActivity_qiandao.class, rules).setup().get();
        assertTrue(((TextView) dialog.findViewById(R.id.qiandao_content)).getText().toString().startsWith("1. 每天可签到一次"));
        TestUtil.click(dialog.findViewById(R.id.qiandao_close));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void withoutABoundMobileTheBindScreenOpensInstead() {
        TestUtil.login("13800138000");
        // An empty MOBILE sends the tap to the bind screen with isBind true and isAllowJump false,
        // and the credit stays at 120.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "MOBILE", "");
        SigninFragment f = (SigninFragment) Routes.open("/signin");
        TestUtil.waitUntil(() -> "120".equals(f.jifen_number.getText().toString()));
        TestUtil.click(f.qiandao_btn);
        assertEquals("您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", ShadowToast.getTextOfLatestToast());
        Intent bind = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(MyLoginMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isBind", false));
        assertFalse(bind.getBooleanExtra("isAllowJump", true));
        TestUtil.settle();
        assertEquals("120", ApiServer.string(state(), "credit1"));
    }

    @Test
    public void signedOutTheButtonIsDisabledAndTheRulesWait() {
        SigninFragment f = (SigninFragment) Routes.open("/signin");
        // Without a login the button becomes unclickable, and the rules are not loaded, so tapping
        // them only shows the wait toast.
        TestUtil.waitUntil(() -> !f.qiandao_btn.isClickable());
        TestUtil.click(f.tvSignRule);
        assertEquals("请稍等...", ShadowToast.getTextOfLatestToast());
    }
}
