/*
 * Builds a horizontal row of four ScanItemViews with privacy, virus, malware and file icons, each
 * given an equal share of the width. Callers get a single item by position through getItemView to
 * update it while a scan runs. Positions follow the order the items are added, so privacy is 0 and
 * file is 3.
 */
package fancy.lib.antivirus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import item.ScanItemView;

public class ScanView extends LinearLayout {

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        // A width of 0 with weight 1 splits the row evenly among the four children. One params
        // object is shared by every child.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1);

        ScanItemView privacyItemView = new ScanItemView(context);
        privacyItemView.iconImageView.setImageResource(R.drawable.ic_vector_privacy);

        ScanItemView virusItemView = new ScanItemView(context);
        virusItemView.iconImageView.setImageResource(R.drawable.ic_vector_virus);

        ScanItemView malwareItemView = new ScanItemView(context);
        malwareItemView.iconImageView.setImageResource(R.drawable.ic_vector_malware);

        ScanItemView fileItemView = new ScanItemView(context);
        fileItemView.iconImageView.setImageResource(R.drawable.ic_vector_file);

        // The order of these calls fixes the index each item has in getItemView.
        addView(privacyItemView, ll);
        addView(virusItemView, ll);
        addView(malwareItemView, ll);
        addView(fileItemView, ll);
    }

    public final ScanItemView getItemView(int index) {
        // After construction there are four children, so valid indices are 0 to 3; a larger index
        // throws.
        if (index >= getChildCount()) {
            throw new IllegalArgumentException("index out of range, index: " + index + ", childCount: " + getChildCount());
        }

        return (ScanItemView) getChildAt(index);
    }
}
