/*
 * Wires the platform tab row, the list/grid switch, the search button and the adapter's row
 * clicks, and all but the switch end in search(). search() sends the trimmed keyword and the code
 * for the selected tab to GoodService. The field type holds the selected tab index and indexes
 * PLATFORMS, so selectTab has to run before any search. onCreate does this last, after filling the
 * keyword from the intent, so a keyword passed in is searched at once. Each result replaces the
 * list: row 0 is the header, then the goods rows.
 */
package com.by.yuquan.app.home.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultListAdapter2;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Goods search: a keyword (extra "keywork") on a platform tab (extra "type": 0 淘宝, 1 京东, 2 拼多多,
 * 3 唯品会); the results as a list or a two-column grid, under the header of banner and categories.
 */
public class HomeMainSearchActivity extends BaseActivity {

    /**
     * Codes sent to the search, indexed by tab position: tab 0 sends the first, tab 3 the last.
     * The tab row's children must stay in the same order as this array.
     */
    private static final String[] PLATFORMS = {"11", "21", "31", "41"};

    /**
     * After a search, row 0 is the header list and the remaining rows are goods maps; the adapter
     * shares this object.
     */
    private final ArrayList list = new ArrayList();
    private SearchRsultListAdapter2 adapter;
    private EditText searchEdit;
    private LinearLayout tabs;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main_search);
        setTitleName("搜索");
        searchEdit = findViewById(R.id.search_edit);
        tabs = findViewById(R.id.search_tab_layout);
        RecyclerView recyclerView = findViewById(R.id.search_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchRsultListAdapter2(this, list);
        // Clicking a row copies its name into the box and searches again, so the clicked rows are
        // expected to be maps with a name key.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            searchEdit.setText(String.valueOf(((HashMap) parent.getItemAtPosition(position)).get("name")));
            search();
        });
        recyclerView.setAdapter(adapter);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Copied to a local so each lambda keeps its own tab index rather than the loop's
            // final value.
            int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> selectTab(index));
        }
        TextView switchView = findViewById(R.id.search_switch);
        switchView.setOnClickListener(v -> {
            // Flips the adapter between list and grid; the button then names the other mode, so in
            // grid mode it reads 列表.
            adapter.setGride(!adapter.isGride());
            switchView.setText(adapter.isGride() ? "列表" : "网格");
        });
        findViewById(R.id.search_btn).setOnClickListener(v -> search());
        searchEdit.setText(getIntent().getStringExtra("keywork"));
        // Runs last so the keyword from the intent is already in the box and selectTab searches it
        // at once. With no keyword, only the tab is highlighted. The default tab is 0.
        selectTab(getIntent().getIntExtra("type", 0));
    }

    private void selectTab(int index) {
        type = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        // Switching tabs re-runs the search only when the box has text; with an empty box, only
        // the highlight and type change.
        if (!TextUtils.isEmpty(searchEdit.getText())) {
            search();
        }
    }

    private void search() {
        // Trimmed, so a box holding only spaces counts as empty and shows a toast instead of
        // searching.
        String keyword = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showCenter(this, "请输入搜索内容");
            return;
        }
        // Always requests page 1; PLATFORMS[type] picks the code for the highlighted tab.
        GoodService.getInstance(this).searchGoods(keyword, PLATFORMS[type], 1, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap data = (HashMap) msg.get("data");
                ArrayList fenlei = (ArrayList) data.get("fenlei");
                ArrayList banner = (ArrayList) data.get("banner");
                ArrayList header = new ArrayList();
                // The header gets two entries, categories first and then banner, only when at
                // least one of them is non-empty. Otherwise it stays an empty list but is still
                // added as row 0.
                if (!fenlei.isEmpty() || !banner.isEmpty()) {
                    header.add(fenlei);
                    header.add(banner);
                }
                // Clearing first makes each search replace the previous results rather than append
                // to them.
                list.clear();
                list.add(header);
                list.addAll((ArrayList) data.get("goods"));
                adapter.notifyDataSetChanged();
                // A size of 1 means only the header row was added, so no goods came back. For
                // example, an empty goods list leaves the list as [header] and shows this toast.
                if (list.size() == 1) {
                    ToastUtils.showCenter(HomeMainSearchActivity.this, "暂无相关商品");
                }
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(HomeMainSearchActivity.this, String.valueOf(msg.get("msg")));
            }
        }, this));
    }
}
