/*
 * Runs GoodService.changeReduceMonney for an item id and type and turns its outcome into one int
 * for the caller's CheckKamiLister: 0 when the service reports success, 1 when it fails.
 */
package com.by.yuquan.app.shopinfo;

import android.app.Activity;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The server's check before a buy jump: 0 = go ahead; otherwise the reason is shown. */
public class KamiUtils {

    public interface CheckKamiLister {
        void checkOverLister(int res);
    }

    private final Activity activity;

    public KamiUtils(Activity activity) {
        this.activity = activity;
    }

    public void changeReduceMonney(String itemId, String type, final CheckKamiLister lister) {
        GoodService.getInstance(activity).changeReduceMonney(itemId, type, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                lister.checkOverLister(0);
            }

            @Override
            public void fail(HashMap data) {
                // A failure toasts the server's msg in the activity first and then reports 1;
                // neither branch checks lister, so callers must pass one.
                ToastUtils.showCenter(activity, String.valueOf(data.get("msg")));
                lister.checkOverLister(1);
            }
        });
    }
}
