/*
 * A list row that pairs a title with a ThinkToggleButton; getLayout names the
 * th_thinklist_item_view_text_toggle layout. The constructor sets the initial switch position
 * without animation, and updateView copies the stored title into its text view.
 * setToggleButtonStatus changes the switch from code after detaching the button's listener.
 * ToggleClickListener reports changes by item id rather than by position, and the row reports
 * itself as not clickable.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import app.handlers.ClickDispatcher;
import listitem.ThinkItem;

public final class TextToggleItemView extends ThinkItem {

    public final String title;
    public final TextView titleView;
    public final ThinkToggleButton toggleButton;
    public ToggleClickListener toggleClickListener;
    /**
     * Forwards a finished toggle to toggleClickListener as the item id and the new state. It does
     * nothing while no listener is set.
     */
    public final ThinkToggleButton.ToggleButtonListener toggleButtonListener = new ThinkToggleButton.ToggleButtonListener() {
        @Override
        public void onToggled(ThinkToggleButton button, boolean on) {
            if (toggleClickListener != null) {
                getPosition();
                toggleClickListener.onToggleChanged(getId(), on);
            }
        }
    };

    public TextToggleItemView(final Context context, final int id, final String title, final boolean on) {
        super(context, id);
        this.title = title;
        titleView = findViewById(R.id.th_tv_list_item_text);
        toggleButton = findViewById(R.id.th_toggle_button);
        toggleButton.setOnClickListener(new ClickDispatcher(this, 7));
        // Passing false jumps the thumb straight to its end position instead of animating it.
        if (on) {
            toggleButton.setToggledOn(false);
        } else {
            toggleButton.setToggledOff(false);
        }
    }

    @Override
    public void updateView() {
        super.updateView();
        titleView.setText(title);
    }

    public boolean getToggleButtonStatus() {
        // checked changes only when a move finishes, so during a 150 ms animated move this still
        // returns the previous state.
        return toggleButton.checked;
    }

    @Override
    public int getLayout() {
        return R.layout.th_thinklist_item_view_text_toggle;
    }

    public void setToggleButtonClickListener(ToggleClickListener toggleClickListener) {
        this.toggleClickListener = toggleClickListener;
    }

    public void setToggleButtonStatus(boolean on) {
        // The listener is cleared first, so this change made from code is not reported through it.
        toggleButton.setThinkToggleButtonListener(null);

        // Returns early when the state already matches; for example, asking for on while checked
        // is already true leaves the view untouched.
        if (on == toggleButton.checked) {
            return;
        }

        if (on) {
            toggleButton.setToggledOn(false);
        } else {
            toggleButton.setToggledOff(false);
        }
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    /** Shows the text under the title; empty hides it. */
    public void setComment(CharSequence comment) {
        TextView commentView = findViewById(R.id.th_tv_list_item_comment);
        commentView.setText(comment);
        // TextUtils.isEmpty treats null as empty too, so passing null also hides the view.
        commentView.setVisibility(android.text.TextUtils.isEmpty(comment) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        commentView.setOnClickListener(null);
    }

    @Override
    public boolean isItemClickable() {
        // Returning false marks the row itself as not clickable.
        return false;
    }

    /**
     * Interface definition for a callback to be invoked when a ToggleButton item value is changed.
     */
    public interface ToggleClickListener {

        /**
         * Called when a ToggleButton item value is changed.
         *
         * @param id The id of the ToggleButton item.
         * @param on The status to which the ToggleButton item is changed.
         */
        void onToggleChanged(int id, boolean on);

        /**
         * Returns true by default, which allows every requested change unless an implementation
         * overrides it.
         */
        default boolean onToggleRequested(int position, boolean newOn) {
            return true;
        }
    }

    public interface CommentClickListener {

    }
}
