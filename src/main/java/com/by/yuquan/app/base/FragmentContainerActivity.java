package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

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

    protected Fragment createFragment() {
        return Fragment.instantiate(this, getIntent().getStringExtra("fragment"), getIntent().getExtras());
    }
}
