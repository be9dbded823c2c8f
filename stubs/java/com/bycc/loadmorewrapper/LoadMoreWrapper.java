/*
 * Stand-in for the "bycc" fork of the LoadMoreWrapper library (nukc LoadMoreWrapper 1.x API),
 * which is not served: wraps a RecyclerView adapter in a LoadMoreAdapter.
 */
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

public class LoadMoreWrapper {

    public static LoadMoreAdapter with(RecyclerView.Adapter adapter) {
        return new LoadMoreAdapter(adapter);
    }
}
