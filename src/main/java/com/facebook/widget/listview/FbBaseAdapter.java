/*
 * Splits getView into creating a view for the row's type and binding the item to it, reusing the
 * recycled view whenever the list passes one.
 */
package com.facebook.widget.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** An adapter that makes a row view for each view type and binds each item to one. */
public abstract class FbBaseAdapter extends BaseAdapter {
    public abstract View createView(int itemViewType, ViewGroup parent);

    public abstract void bindView(Object item, View view, int position, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list passes back only a view of the same item view type, so bindView must fully
        // reset whatever a previous item set.
        View view = convertView != null ? convertView : createView(getItemViewType(position), parent);
        bindView(getItem(position), view, position, parent);
        return view;
    }
}
