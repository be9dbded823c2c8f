package com.by.yuquan.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

/** For the goods lists: lay a list out tall enough for all its rows, and tap a row as after a pause. */
public class ListTestUtil {

    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 9000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clears the owner's own one-second tap gate (field mLastClickTime), then taps. */
    public static void click(Object gateOwner, View view) {
        try {
            Field last = gateOwner.getClass().getDeclaredField("mLastClickTime");
            last.setAccessible(true);
            last.setLong(gateOwner, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        TestUtil.click(view);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
