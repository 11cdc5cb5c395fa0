/*
 * Lays out every adapter view in one horizontal LinearLayout inside a scroll view, without
 * recycling.
 */
package com.ralrobex.phonefast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of the adapter's views.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        // A HorizontalScrollView takes a single direct child, so all items go into this row.
        addView(row);
        setHorizontalScrollBarEnabled(false);
    }

    public void setAdapter(ListAdapter adapter) {
        // Each setAdapter call rebuilds the whole row; adapter data changes are not observed, so
        // call it again to refresh.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for each item.
            row.addView(adapter.getView(i, null, row));
        }
    }
}
