/*
 * Text view that switches text color, text style and background between a selected and an
 * unselected set of values when setIsSelected is called.
 */
package jalrivia.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import textview.CompatTextView;

public final class SelectableTextView extends CompatTextView {
    public boolean selected = false;
    public int selectedTextStyle;
    public int unselectedTextStyle;
    public int selectedTextColor;
    public int unselectedTextColor;
    public Drawable selectedBackground;
    public Drawable unselectedBackground;

    public SelectableTextView(Context context) {
        super(context, null, 0);
    }

    /**
     * This flag is separate from View's own selected state, which setIsSelected does not change.
     */
    public boolean getIsSelected() {
        return this.selected;
    }

    /**
     * Values are read at call time, so colors, styles and backgrounds must be set first; later
     * changes take effect only at the next call.
     */
    public void setIsSelected(boolean isSelected) {
        this.selected = isSelected;
        if (isSelected) {
            setTextColor(this.selectedTextColor);
            // The selected state keeps the current typeface family with the selected style; the
            // unselected state passes null, which uses the default family.
            setTypeface(getTypeface(), this.selectedTextStyle);
            setBackground(this.selectedBackground);
        } else {
            setTextColor(this.unselectedTextColor);
            setTypeface(null, this.unselectedTextStyle);
            setBackground(this.unselectedBackground);
        }
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }
}
