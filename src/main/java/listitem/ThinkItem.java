package listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handlers.ActionClickListener2;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * One row of a ThinkList: inflates the subclass's layout under itself and reports clicks with its
 * position and id.
 */
public abstract class ThinkItem extends LinearLayout {
    public static final int ITEM_TYPE = 0;
    public View dividerView;
    // Set by rows that show an icon; the divider is indented past it
    public View iconView;
    public ThinkItemClickListener clickListener;
    // The row's comment line, where its layout has one
    public TextView commentView;
    private int position;

    public ThinkItem(Context context, int id) {
        super(context);
        setId(id);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayout(), this);
        commentView = findViewById(R.id.th_tv_list_item_comment);
    }

    // Whether a tap on the whole row counts as a click
    public boolean isItemClickable() {
        return true;
    }

    public abstract int getLayout();

    // Fills the row's views; called each time the list shows it
    public void updateView() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThinkItemClickListener(ThinkItemClickListener listener) {
        this.clickListener = listener;
        setOnClickListener(new ActionClickListener2(this, 5));
    }

    public interface ThinkItemClickListener {
        void onItemClick(int position, int id);
    }
}
