package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.support.v4.app.Fragment;

import com.by.yuquan.app.base.FragmentContainerActivity;

/** The cash withdrawal screen: hosts ExtractCash_tx_Fragment under the title bar. */
public class ExtractCash_tx_Activity extends FragmentContainerActivity {

    @Override
    protected Fragment createFragment() {
        return new ExtractCash_tx_Fragment();
    }
}
