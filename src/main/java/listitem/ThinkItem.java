package listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.handlers.ActionClickListener2;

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
    private int position;

    public ThinkItem(Context context, int id) {
        super(context);
        setId(id);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayout(), this);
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
