package com.by.yuquan.app.myselft.equity;

import android.content.Context;
import android.content.Intent;

/** placeholder: issue 5 writes this. */
public class EquityUtils {
    public static Intent getEquityIntent(Context context) {
        return new Intent();
    }
}
