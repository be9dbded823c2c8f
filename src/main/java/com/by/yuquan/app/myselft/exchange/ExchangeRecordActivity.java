/*
 * Lists the user's exchange records in the withdrawal-records screen, which pages through whatever
 * loadPage returns.
 */
package com.by.yuquan.app.myselft.exchange;

import android.os.Bundle;
import android.view.View;

import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** 兑换记录: the user's exchanges, paged like the withdrawal records. */
public class ExchangeRecordActivity extends ExtractcashDetailed_tx_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("兑换记录");
        right_text_layout.setVisibility(View.GONE);
    }

    @Override
    protected void loadPage(int page, OnLoadListener<HashMap> listener) {
        // Each page the parent asks for is fetched from the exchange records and handed back
        // through the parent's own listener.
        MySelfService.getInstance(this).exchangeRecord(page, listener);
    }
}
