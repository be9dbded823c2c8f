/*
 * A Robolectric test opens the /service route through Routes and waits for the contact data.
 * Copying puts the ID on the clipboard and starts the com.tencent.mm launcher activity. The add
 * button starts an activity in that package and hides rlPartA.
 */
package com.by.yuquan.app.myselft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceFragmentTest {

    @Test
    public void showsTheContactAndCopiesTheWechatIdIntoWechat() {
        CustomerServiceFragment fragment = (CustomerServiceFragment) Routes.open("/service");
        assertEquals("联系客服", ((TextView) fragment.getActivity().findViewById(R.id.titleBar_title)).getText().toString());
        // The ID arrives from the server, so its text is awaited before the service time is read.
        TestUtil.waitUntil(() -> "yuquan_kefu".equals(fragment.service_weixin.getText().toString()));
        assertEquals("服务时间：周一至周五 09:00-18:00", fragment.service_time.getText().toString());

        TestUtil.click(fragment.getView().findViewById(R.id.fuzhi));
        assertEquals("yuquan_kefu", Routes.clipboard());
        // One copy click both fills the clipboard and starts ACTION_MAIN on the launcher class, so
        // both are checked after it.
        Intent wechat = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", wechat.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, wechat.getAction());

        TestUtil.click(fragment.btnGoAdd);
        assertEquals("com.tencent.mm", shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(View.GONE, fragment.rlPartA.getVisibility());
    }
}
