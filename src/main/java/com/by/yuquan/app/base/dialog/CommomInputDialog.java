/*
 * Adds a text field right below the shared dialog's content view and sends every click to its own
 * listener with the text typed; confirm is true only when the clicked view's id is submit.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;

/**
 * CommomDialog with a text field under the note: both buttons report to the listener with the
 * text typed, and the listener dismisses it.
 */
public class CommomInputDialog extends CommomDialog {

    private final OnCloseListener listener;
    private EditText input;

    public CommomInputDialog(Context context, int themeResId, String note, OnCloseListener listener) {
        super(context, themeResId, note, null);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        input = new EditText(getContext());
        input.setId(R.id.et_input);
        // The field goes into the content view's parent at the index after it, so it sits directly
        // below the note; this needs that parent, built by super.onCreate, to be a LinearLayout.
        LinearLayout root = (LinearLayout) findViewById(R.id.content).getParent();
        root.addView(input, root.indexOfChild(findViewById(R.id.content)) + 1);
    }

    @Override
    public void onClick(View v) {
        listener.onClick(this, v.getId() == R.id.submit, input.getText().toString());
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String input);
    }
}
