/*
 * Lays out a horizontal row of equal-width TextView buttons and keeps one of them selected.
 * setSegments rebuilds the row from a list of titles and a ButtonStyle and selects index 0; each
 * button's click goes to an ActionClickListener2 built on this control. onSegmentClick finds the
 * index of the clicked view, ignores the click while disabled, on unknown views or on the current
 * selection, and otherwise restyles every button and reports the new index. refreshButtons reads
 * the style stored by setSegments, so setSegments must run before any restyling.
 */
package fancy.lib.networktraffic.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.handlers.ActionClickListener2;

/**
 * A row of equal buttons of which one is selected; picking another tells the listener its index.
 */
public class SegmentControl extends LinearLayout {
    /**
     * A button's position in this list is the segment index reported to the listener.
     */
    private final ArrayList<TextView> buttons = new ArrayList<>();
    private ButtonStyle style;
    private OnSegmentClickListener listener;
    private boolean clickIsEnabled = true;
    /**
     * Reset to 0 whenever the segments are replaced.
     */
    private int selectedIndex;

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    private int dpToPx(float dp) {
        // The cast drops the fraction: for example, 10 dp at density 2.75 is 27.5 and becomes 27
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * A float argument selects this dp overload, and the same value goes on all four sides.
     */
    public void setPadding(float dp) {
        int px = dpToPx(dp);
        setPadding(px, px, px, px);
    }

    public void setSegments(List<String> titles, ButtonStyle style, float spacingDp) {
        this.style = style;
        // Old buttons are removed from both the layout and the list, so indices start again from
        // 0.
        removeAllViews();
        buttons.clear();
        int spacing = dpToPx(spacingDp);
        for (int i = 0; i < titles.size(); i++) {
            TextView button = new TextView(getContext());
            button.setText(titles.get(i));
            button.setGravity(Gravity.CENTER);
            // onSegmentClick works out which segment was clicked from the view it receives.
            button.setOnClickListener(new ActionClickListener2(this, 22));
            // Zero width with weight 1 splits the row equally. Only buttons after the first get a
            // start margin, so spacing falls between buttons and not at the edges.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            if (i > 0) {
                params.setMarginStart(spacing);
            }
            addView(button, params);
            buttons.add(button);
        }
        // Selection goes back to the first button without telling the listener.
        selectedIndex = 0;
        refreshButtons();
    }

    public void setListener(OnSegmentClickListener listener) {
        this.listener = listener;
    }

    // Turned off while the chosen segment's data loads
    public void setClickIsEnabled(boolean enabled) {
        this.clickIsEnabled = enabled;
    }

    public void onSegmentClick(View view) {
        int index = buttons.indexOf(view);
        // Clicks are dropped while disabled, for views not in the list, and on the selected
        // button, so the listener hears only real changes.
        if (!clickIsEnabled || index < 0 || index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        refreshButtons();
        if (listener != null) {
            listener.onSegmentClick(index);
        }
    }

    private void refreshButtons() {
        // With a single button, last is 0, so that button counts as both first and last and gets
        // the first-button background.
        int last = buttons.size() - 1;
        for (int i = 0; i <= last; i++) {
            boolean selected = i == selectedIndex;
            TextView button = buttons.get(i);
            // Each call gets a fresh drawable from the style.
            button.setBackground(style.backgroundFor(i, last, selected));
            button.setTextColor(selected ? style.selectedTextColor : style.normalTextColor);
            // Unselected text is always NORMAL; selected text uses the style's typeface style,
            // such as Typeface.BOLD.
            button.setTypeface(null, selected ? style.selectedTextStyle : Typeface.NORMAL);
        }
    }

    public interface OnSegmentClickListener {
        void onSegmentClick(int index);
    }

    /**
     * Backgrounds and text of the buttons; the first and last buttons may have their own
     * backgrounds (null uses the middle ones).
     */
    public static class ButtonStyle {
        public final Drawable normalBackground;
        public final Drawable selectedBackground;
        public final Drawable firstNormalBackground;
        public final Drawable firstSelectedBackground;
        public final Drawable lastNormalBackground;
        public final Drawable lastSelectedBackground;
        public final int normalTextColor;
        public final int selectedTextColor;
        public final int selectedTextStyle;

        public ButtonStyle(Drawable normalBackground, Drawable selectedBackground, Drawable firstNormalBackground,
                           Drawable firstSelectedBackground, Drawable lastNormalBackground, Drawable lastSelectedBackground,
                           int normalTextColor, int selectedTextColor, int selectedTextStyle) {
            this.normalBackground = normalBackground;
            this.selectedBackground = selectedBackground;
            this.firstNormalBackground = firstNormalBackground;
            this.firstSelectedBackground = firstSelectedBackground;
            this.lastNormalBackground = lastNormalBackground;
            this.lastSelectedBackground = lastSelectedBackground;
            this.normalTextColor = normalTextColor;
            this.selectedTextColor = selectedTextColor;
            this.selectedTextStyle = selectedTextStyle;
        }

        /**
         * First takes priority over last: with one button, index 0 gets the first backgrounds even
         * though it is also the last.
         */
        Drawable backgroundFor(int index, int last, boolean selected) {
            Drawable edge = null;
            if (index == 0) {
                edge = selected ? firstSelectedBackground : firstNormalBackground;
            } else if (index == last) {
                edge = selected ? lastSelectedBackground : lastNormalBackground;
            }
            // A null edge drawable falls back to the middle one of the same state. For example, an
            // unselected last button with lastNormalBackground null uses normalBackground.
            Drawable background = edge != null ? edge : selected ? selectedBackground : normalBackground;
            // Each button needs its own copy to keep its own state
            return background == null ? null : background.getConstantState().newDrawable().mutate();
        }
    }
}
