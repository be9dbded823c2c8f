package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.app.R;

/**
 * The plain screen that shows one fragment route under the title bar: extra "fragment" is the
 * fragment's class name, "title" the title.
 */
public class FragmentContainerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setTitleName(getIntent().getStringExtra("title"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, createFragment()).commitNow();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fragment that draws its own title bar (with its own back) takes the place of this one.
        View own = getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        if (own != null && (own.findViewById(R.id.titlebar_layout) != null || own.findViewById(R.id.titleBar_back) != null)) {
            findViewById(R.id.titlebar_layout).setVisibility(View.GONE);
        }
    }

    protected Fragment createFragment() {
        return Fragment.instantiate(this, getIntent().getStringExtra("fragment"), getIntent().getExtras());
    }
}
