/*
 * Displays the given text with two buttons, cancel and copy, and both go through close, which
 * reports the choice to the optional listener and then dismisses. Copy first puts the text on the
 * clipboard and shows a centred toast, then closes with confirm true.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.ClipboardUtil;

/** Shows a goods' share text (文案); 复制 puts it on the clipboard. Both buttons report to the listener and close. */
public class ShareCopyWenanDialogNew extends Dialog {

    private final String content;
    private final OnCloseListener listener;

    public ShareCopyWenanDialogNew(Activity activity, int themeResId, String content, OnCloseListener listener) {
        super(activity, themeResId);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_copy_wenan);
        ((TextView) findViewById(R.id.wenan_content)).setText(content);
        findViewById(R.id.wenan_cancel).setOnClickListener(v -> close(false));
        findViewById(R.id.wenan_copy).setOnClickListener(v -> {
            ClipboardUtil.copeValue(getContext(), content);
            ToastUtils.showCenter(getContext(), "复制成功", Toast.LENGTH_SHORT);
            close(true);
        });
    }

    /**
     * The listener runs before dismiss, so it is called while the dialog is still showing; with no
     * listener the dialog just closes.
     */
    private void close(boolean confirm) {
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
