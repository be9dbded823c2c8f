/*
 * A row holder that caches views by id in a SparseArray, so each id is searched in the row's tree
 * once per holder.
 */
package com.by.yuquan.app.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** A row's holder that finds its views by id once. */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id not found in the row stores null, which reads back the same as absent, so it is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: if the caller's expected type does not match the view, a
        // ClassCastException is thrown where the result is used.
        return (T) view;
    }

    public ViewHolder setText(int id, String text) {
        // The id must name a TextView; returning this lets calls chain.
        TextView view = getView(id);
        view.setText(text);
        return this;
    }
}
