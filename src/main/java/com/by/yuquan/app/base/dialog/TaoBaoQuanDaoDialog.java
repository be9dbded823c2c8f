package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The Taobao channel-auth prompt: a CommomDialog that closes itself on either button and tells
 * the listener which one it was (or, in the short form, only the confirm).
 */
public class TaoBaoQuanDaoDialog extends CommomDialog {

    public TaoBaoQuanDaoDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, (dialog, confirm) -> {
            dialog.dismiss();
            listener.onClick(dialog, confirm);
        });
    }

    public TaoBaoQuanDaoDialog(Context context, int themeResId, String content, OnConfirmListener listener) {
        this(context, themeResId, content, (OnCloseListener) (dialog, confirm) -> {
            if (confirm) {
                listener.onConfirm(dialog);
            }
        });
    }

    public interface OnCloseListener extends CommomDialog.OnCloseListener {
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
