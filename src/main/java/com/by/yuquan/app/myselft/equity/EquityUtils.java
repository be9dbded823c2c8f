package com.by.yuquan.app.myselft.equity;

import android.app.Activity;
import android.content.Intent;

import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.equity.v2.EquityCenterFragment;

/** Where the upgrade actions lead: the equity centre, shown in the plain fragment screen. */
public class EquityUtils {

    public static Intent getEquityIntent(Activity activity) {
        return new Intent(activity, FragmentContainerActivity.class)
                .putExtra("fragment", EquityCenterFragment.class.getName())
                .putExtra("title", "权益中心");
    }
}
