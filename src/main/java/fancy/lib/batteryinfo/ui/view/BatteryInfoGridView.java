/*
 * Builds a custom linear layout holding a two-row grid of four battery info cells, each with an
 * icon, a fixed title and a status text that callers change later by integer key. The constructor
 * creates the cells through addItem. addItem records each cell in itemViews and puts a holder with
 * its status text view on the cell's tag. setItemStatus then finds a cell by key and rewrites only
 * that status text. Keys 0 and 1 sit in the first row, 2 and 3 in the second.
 */
package fancy.lib.batteryinfo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.HashMap;

public class BatteryInfoGridView extends LinearLayout {
    /**
     * Maps each cell key, boxed as an Integer, to its cell view; it is sized for the four cells
     * the constructor adds.
     */
    public final HashMap itemViews = new HashMap(4);

    public BatteryInfoGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
        // Inflating with this as root attaches the grid to the view, so the row lookups below
        // search inside it.
        View view = layoutInflaterFrom.inflate(R.layout.view_battery_infos, this);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.line_1);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.line_2);
        addItem(layoutInflaterFrom, linearLayout, 0, R.drawable.ic_vector_battery_info_health, context.getString(R.string.title_battery_info_health));
        addItem(layoutInflaterFrom, linearLayout, 1, R.drawable.ic_vector_battery_info_capacity, context.getString(R.string.title_battery_info_capacity));
        addItem(layoutInflaterFrom, linearLayout2, 2, R.drawable.ic_vector_battery_info_type, context.getString(R.string.title_battery_info_type));
        addItem(layoutInflaterFrom, linearLayout2, 3, R.drawable.ic_vector_battery_info_voltage, context.getString(R.string.title_battery_info_voltage));
    }

    public final void addItem(LayoutInflater layoutInflater, LinearLayout linearLayout, int key, int imageResourceId, String title) {
        // The cell is inflated against the row without attaching, so its layout params suit a
        // LinearLayout child; it is added once its icon and title are set.
        View item = layoutInflater.inflate(R.layout.view_battery_info_item, linearLayout, false);
        ImageView imageView = (ImageView) item.findViewById(R.id.iv_icon);
        TextView textView = (TextView) item.findViewById(R.id.tv_info_status);
        TextView textView2 = (TextView) item.findViewById(R.id.tv_info_title);
        imageView.setImageResource(imageResourceId);
        textView2.setText(title);
        linearLayout.addView(item);
        ItemViewHolder holder = new ItemViewHolder();
        holder.statusView = textView;
        item.setTag(holder);
        // Reusing a key replaces the entry, so only the newest cell with that key can be updated.
        itemViews.put(key, item);
    }

    public final void setItemStatus(int key, String text) {
        // The int key autoboxes to an Integer equal to the stored one; an unknown key, such as 4,
        // finds nothing and the call does nothing.
        View view = (View) itemViews.get(key);
        if (view == null) {
            return;
        }
        ((ItemViewHolder) view.getTag()).statusView.setText(text);
    }

    public static final class ItemViewHolder {
        public TextView statusView;
    }
}
