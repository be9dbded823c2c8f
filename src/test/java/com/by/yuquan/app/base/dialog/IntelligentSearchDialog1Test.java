/*
 * Checks the popup that MainTabAcitivity raises for clipboard text when it starts. A goods link
 * shows a goods card, plain text offers a search, and the convert-link action goes through a
 * TBAUTH check first. copyAndReturn places the clip before the activity is built, so the clip is
 * there when the activity starts. It then polls until the latest dialog is an
 * IntelligentSearchDialog1. Each call resets the activity and clipboard fields, so tests can read
 * the started intents and the clipboard state left behind.
 */
package com.by.yuquan.app.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestUtil;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class IntelligentSearchDialog1Test {

    private MainTabAcitivity activity;
    private ClipboardManager clipboard;

    /** Copies the text, then brings the app to the front; returns the popup it shows. */
    private Dialog copyAndReturn(String text) {
        clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", text));
        activity = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        // The popup appears after setup returns, so this waits for it. Any other dialog being
        // latest keeps the wait going.
        TestUtil.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof IntelligentSearchDialog1);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads a TextView inside the dialog; a missing id or a view of another type fails with an
     * exception.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void copiedGoodsLinkShowsTheGoodsCardAndOpensItsPage() {
        // The popup resolves the id parameter of the copied URL, and the card shows the stub
        // server's title, coupon and commission for goods 600100001.
        Dialog popup = copyAndReturn("https://item.taobao.com/item.htm?id=600100001 快来看");
        assertEquals("夏季纯棉短袖T恤 男女同款 包邮", text(popup, R.id.good_title));
        assertEquals("30元", text(popup, R.id.goods_coupon_money));
        assertEquals("赚 ￥3.5", text(popup, R.id.yuguzhuang));
        // The convert-link row is shown alongside the goods card.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.zhuanlian_layout).getVisibility());

        // Opening the goods starts ShopTaobaoInfoactivity with the goods map, dismisses the popup,
        // and leaves the clipboard without non-empty text.
        TestUtil.click(popup.findViewById(R.id.look_goods_bt_layout));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopTaobaoInfoactivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("600100001", ((HashMap) detail.getSerializableExtra("good")).get("origin_id"));
        assertFalse(popup.isShowing());
        // This passes when there is no clip, no text or empty text; only a non-empty first item
        // fails it.
        assertFalse(clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemAt(0).getText() != null
                && clipboard.getPrimaryClip().getItemAt(0).getText().length() > 0);
    }

    @Test
    public void plainTextIsOfferedAsASearch() {
        // Text that is not recognised as goods is shown verbatim, and the button label switches to
        // the search wording.
        Dialog popup = copyAndReturn("碎花连衣裙");
        assertEquals("碎花连衣裙", text(popup, R.id.tv_content));
        assertEquals("搜索商品", text(popup, R.id.look_goods_txt));
        TestUtil.click(popup.findViewById(R.id.look_goods_bt_layout));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeMainSearchActivity.class.getName(), search.getComponent().getClassName());
        // The keyword travels under the extra key "keywork", and type 0 is the platform index the
        // search screen opens on.
        assertEquals("碎花连衣裙", search.getStringExtra("keywork"));
        assertEquals(0, search.getIntExtra("type", -1));
    }

    @Test
    public void convertLinkAsksForTaobaoAuthFirstAndCloseDismisses() {
        // A bare number also brings up the popup. Convert link first opens TaoBaoQuanDaoDialog on
        // top and leaves the popup showing.
        Dialog popup = copyAndReturn("600100002");
        TestUtil.click(popup.findViewById(R.id.zhuanlian_layout));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaoBaoQuanDaoDialog);
        assertTrue(popup.isShowing());

        // Storing 0 under TBAUTH lets the second tap pass the check and open the ZHUAN_LIAN_HTML
        // page, which also dismisses the popup.
        SharedPreferencesUtils.put(activity, "TBAUTH", 0);
        TestUtil.click(popup.findViewById(R.id.zhuanlian_layout));
        Intent convert = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoTitleWebViewActivity_forApi.class.getName(), convert.getComponent().getClassName());
        assertEquals(Url.getInstance().ZHUAN_LIAN_HTML, convert.getStringExtra("url"));
        assertFalse(popup.isShowing());

        // A fresh copy builds a new activity and a new popup, and its close icon dismisses it.
        popup = copyAndReturn("100019125569");
        TestUtil.click(popup.findViewById(R.id.iv_closeWin));
        assertFalse(popup.isShowing());
    }
}
