package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

/** placeholder: issue 4 writes this. */
public class TaoBaoQuanDaoDialog extends Dialog {

    public TaoBaoQuanDaoDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
    }

    public TaoBaoQuanDaoDialog(Context context, int themeResId, String content, OnAuthListener listener) {
        super(context, themeResId);
    }

    public TaoBaoQuanDaoDialog setTitle(String title) {
        return this;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnAuthListener {
        void onAuth(Object data);
    }
}
