package com.by.yuquan.app.adapter.base;

import android.content.Context;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class AdapterUtils {

    /** The one-tap posting (发单) dialog for a goods: on confirm the goods joins the user's posting queue. */
    public static void startAutoShareDialog(Context context, String originId, String type) {
        CommomDialog dialog = new CommomDialog(context, R.style.dialog, "将该商品加入一键发单，自动发送到您的微信群？", (d, confirm) -> {
            d.dismiss();
            if (confirm) {
                autoSend(context, originId, type, "end");
            }
        });
        dialog.setTitle("一键发单").show();
    }

    /** Puts the goods into the user's posting queue: way "end" (排队), "front" (插队) or "pyq" (朋友圈); toasts the answer. */
    public static void autoSend(Context context, String originId, String type, String way) {
        GoodService.getInstance(context).autoSendGoods(originId, type, way, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                ToastUtils.showCenter(context, "已加入发单队列", Toast.LENGTH_SHORT);
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(context, String.valueOf(msg.get("msg")), Toast.LENGTH_SHORT);
            }
        });
    }
}
