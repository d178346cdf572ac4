/*
 * A vertical LinearLayout that creates a view for every adapter item at once, with no recycling.
 * setAdapter discards the existing children and adds one ThinkItem per adapter entry, stamping
 * each with its index. Measurement ignores the parent's height limit, so the list takes the full
 * height of its rows.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import listitems.ThinkListAdapter;
import listitem.ThinkItem;

public class ThinkList extends LinearLayout {

    /**
     * The Adapter {@link ThinkListAdapter} used to provide ThinkList entries.
     */
    public ThinkListAdapter adapter;

    /**
     * Constructs a new ThinkList.
     */
    public ThinkList(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Sets the data behind this ThinkList.
     */
    public void setAdapter(ThinkListAdapter thinkListAdapter) {
        this.adapter = thinkListAdapter;
        // removeAllViewsInLayout does not request a layout itself, which is why the empty case
        // calls requestLayout explicitly. addView in the loop requests one on its own.
        removeAllViewsInLayout();

        int itemCount = adapter.items.size();
        if (itemCount <= 0) {
            requestLayout();
            return;
        }

        for (int i = 0; i < itemCount; i++) {
            ThinkItem itemView = adapter.getItemView(i, this);
            // The position is set before addView, so the third entry, for example, carries index
            // 2.
            itemView.setPosition(i);
            addView(itemView, i);
        }
    }

    /**
     * Get the adapter of this ThinkList.
     */
    public ThinkListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED height lets the rows size themselves freely, so the measured height is
        // not capped by the parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
    }
}
