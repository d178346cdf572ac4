/*
 * Shows a list dialog whose rows are the titles of items, in order. A tap looks the item up by its
 * row index and tells the action listener first, then the result listener, each only when it is
 * set.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of actions; the one chosen is told to the action listener as its item and to the result
 * listener as a result with the item's id as code.
 */
public class ActionDialog extends ThinkDialogFragment {

    public static final class ActionItem {
        public final int id;
        public final CharSequence title;

        public ActionItem(int id, CharSequence title) {
            this.id = id;
            this.title = title;
        }
    }

    public static final class Result {
        public final int code;

        public Result(int code) {
            this.code = code;
        }
    }

    public interface ActionListener {
        void onActionSelected(ActionItem item);
    }

    public interface ResultListener {
        void onResult(Result result);
    }

    /**
     * items must not change between showing the dialog and a tap, because the tapped row index is
     * looked up in this same list.
     */
    public CharSequence title;
    public List<ActionItem> items = new ArrayList<>();
    public ActionListener actionListener;
    public ResultListener resultListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ThinkDialogBuilder builder = new ThinkDialogBuilder(getActivity());
        builder.title = title;
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).title;
        }
        builder.setItems(titles, (dialog, which) -> {
            ActionItem item = items.get(which);
            if (actionListener != null) {
                actionListener.onActionSelected(item);
            }
            if (resultListener != null) {
                // The result listener gets only the item's id as its code; for example, an item
                // built as (7, "Delete") gives Result code 7.
                resultListener.onResult(new Result(item.id));
            }
        });
        return builder.create();
    }
}
