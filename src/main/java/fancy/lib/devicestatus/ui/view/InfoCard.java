package fancy.lib.devicestatus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * A device status card: an icon, a title, an optional action button and rows of name and value.
 */
public class InfoCard extends LinearLayout {
    public final ImageView iconView;
    public final TextView titleView;
    public final Button actionButton;
    public final LinearLayout itemsLayout;

    public InfoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_info_card, this, true);
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.tv_title);
        actionButton = findViewById(R.id.btn_action);
        itemsLayout = findViewById(R.id.ll_items);
    }

    /**
     * Sets a row. A positive id names the row, so a later call with the same id changes its value
     * (a null value shows nothing yet); -1 always adds a new row.
     */
    public void setItem(int id, String name, String value) {
        View row = id > 0 ? itemsLayout.findViewWithTag(id) : null;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.view_info_card_item, itemsLayout, false);
            if (id > 0) {
                row.setTag(id);
            }
            itemsLayout.addView(row);
        }
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_value)).setText(value);
    }

    /** Changes the value of the row with this id, keeping its name. */
    public void setItemValue(int id, String value) {
        View row = itemsLayout.findViewWithTag(id);
        if (row != null) {
            ((TextView) row.findViewById(R.id.tv_value)).setText(value);
        }
    }
}
