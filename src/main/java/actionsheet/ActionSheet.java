/*
 * Builds a bottom sheet when its view is created, from fields the Builder fills in: an optional
 * title row, then one tappable row per action with its icon. A tap dismisses the sheet first and
 * then hands the chosen item to the listener. Title, actions and listener are plain fields rather
 * than fragment arguments, so they are set only through the Builder, which fills and returns one
 * sheet instance.
 */
package actionsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with a title and a list of actions; choosing one tells the listener and closes
 * the sheet.
 */
public class ActionSheet extends BottomSheetDialogFragment {
    public CharSequence title;
    /**
     * Rows appear in the order the actions were added.
     */
    public final List<ActionItem> actions = new ArrayList<>();
    public ActionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The actions and the listener live only in memory; a sheet recreated without them closes.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
        Context context = inflater.getContext();
        // Sixteen density-independent pixels in pixels: at density 2 that is 32, and half of it,
        // 16, pads the list's top and bottom.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, padding / 2, 0, padding / 2);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setPadding(padding, padding / 2, padding, padding / 2);
            list.addView(titleView);
        }
        for (ActionItem action : actions) {
            TextView row = new TextView(context);
            row.setText(action.title);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // The icon goes at the start edge; an iconResId of 0 draws no icon.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(action.iconResId, 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setPadding(padding, padding, padding, padding);
            // Dismiss runs before the callback, and the listener is checked again because it is a
            // public field that may be null at tap time.
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onActionSelected(action);
                }
            });
            list.addView(row);
        }
        return list;
    }

    /** One choice: its id for the listener, an icon (0 for none) and its text. */
    public static class ActionItem {
        public final int actionId;
        public final int iconResId;
        public final CharSequence title;

        public ActionItem(int actionId, int iconResId, CharSequence title) {
            this.actionId = actionId;
            this.iconResId = iconResId;
            this.title = title;
        }
    }

    public interface ActionListener {
        void onActionSelected(ActionItem actionItem);
    }

    public static class Builder {
        public final Context context;
        /**
         * Every setter writes into this one sheet and build returns it as is, so calling build
         * twice yields the same instance.
         */
        private final ActionSheet sheet = new ActionSheet();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            sheet.title = title;
            return this;
        }

        public Builder addAction(ActionItem action) {
            sheet.actions.add(action);
            return this;
        }

        public Builder setListener(ActionListener listener) {
            sheet.listener = listener;
            return this;
        }

        public ActionSheet build() {
            return sheet;
        }
    }
}
