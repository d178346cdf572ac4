// Stand-in for MPAndroidChart's MarkerView (the chart library is not served by the registry
// here): a view drawn at a chosen value of a chart, moved by its offset.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    private final MPPointF mOffset = new MPPointF();
    private final MPPointF mOffset2 = new MPPointF();

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public MPPointF getOffset() {
        return mOffset;
    }

    public void setOffset(float x, float y) {
        mOffset.x = x;
        mOffset.y = y;
    }

    /** Called before the marker is drawn for an entry; shows the entry's content. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** The offset the marker is drawn at for a point. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        mOffset2.x = mOffset.x;
        mOffset2.y = mOffset.y;
        return mOffset2;
    }
}
