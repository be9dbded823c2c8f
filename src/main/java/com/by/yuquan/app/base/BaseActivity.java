package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of the app's screens: the common title bar (back closes the screen), the ButterKnife
 * binding released once on destroy, and the alive state that request listeners check.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, Lifeful {

    protected Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    protected void setTitleName(String name) {
        TextView title = findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setText(name);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            Unbinder u = unbinder;
            unbinder = null;
            u.unbind();
        }
        super.onDestroy();
    }
}
