package listitems;

import android.view.ViewGroup;

import java.util.List;

import app.task2.MultiTask;
import listitem.ThinkItem;

/**
 * Holds the rows of a ThinkList; every row but the last gets a divider.
 */
public class ThinkListAdapter {
    public final List<ThinkItem> items;

    public ThinkListAdapter(List<? extends ThinkItem> items) {
        this.items = (List<ThinkItem>) items;
    }

    public ThinkItem getItemView(int position, ViewGroup parent) {
        ThinkItem item = items.get(position);
        item.updateView();
        // Posted, so the divider is placed once the icon has its width
        item.post(new MultiTask(2, item, position < items.size() - 1));
        return item;
    }

    public interface ThinkItemClickListener extends ThinkItem.ThinkItemClickListener {
    }
}
