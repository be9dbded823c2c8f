/*
 * Lists the operator's commissions in the withdrawal-records screen, which pages through whatever
 * loadPage returns.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.os.Bundle;
import android.view.View;

import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** 运营商返佣: the operator's commissions, paged like the withdrawal records. */
public class FanyongActivity extends ExtractcashDetailed_tx_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("运营商返佣");
        right_text_layout.setVisibility(View.GONE);
    }

    @Override
    protected void loadPage(int page, OnLoadListener<HashMap> listener) {
        // Page numbers come from the parent's paging, and the result goes straight to its
        // listener.
        MySelfService.getInstance(this).fanyongList(page, listener);
    }
}
