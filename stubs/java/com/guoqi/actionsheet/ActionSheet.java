/*
 * Stand-in for the small "guoqi ActionSheet" widget (com.guoqi.actionsheet), which is not served:
 * a bottom sheet with 拍照 (200), 从相册选择 (100) and 取消.
 */
package com.guoqi.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheet {

    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    public static Dialog showSheet(Context context, OnActionSheetSelected actionSheetSelected, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new Dialog(context);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        String[] labels = {"拍照", "从相册选择", "取消"};
        int[] buttons = {200, 100, 0};
        for (int i = 0; i < labels.length; i++) {
            TextView item = new TextView(context);
            item.setText(labels[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 40, 0, 40);
            int which = buttons[i];
            item.setOnClickListener(v -> {
                if (which == 0) {
                    dialog.cancel();
                    return;
                }
                dialog.dismiss();
                if (actionSheetSelected != null) {
                    actionSheetSelected.onClick(which);
                }
            });
            sheet.addView(item);
        }
        dialog.setContentView(sheet);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
