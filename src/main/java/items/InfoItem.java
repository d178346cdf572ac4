package items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import listitem.ThinkItem;

/**
 * List row with a title, an optional value on the right, an optional comment under the title and
 * an optional big icon on the left. Clicks go to the item click listener.
 */
public class InfoItem extends ThinkItem {
    public final String title;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView commentView;
    public final ImageView bigIconView;

    public InfoItem(Context context, int id, String title) {
        super(context, id);
        this.title = title;
        titleView = findViewById(R.id.th_tv_list_item_text);
        valueView = findViewById(R.id.th_tv_list_item_value);
        commentView = findViewById(R.id.th_tv_list_item_comment);
        bigIconView = findViewById(R.id.th_iv_list_item_big_icon);
        titleView.setText(title);
    }

    @Override
    public int getLayout() {
        return R.layout.th_thinklist_item_view_info;
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
        valueView.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    public void setComment(CharSequence comment) {
        commentView.setText(comment);
        commentView.setVisibility(TextUtils.isEmpty(comment) ? View.GONE : View.VISIBLE);
    }

    public void setBigIcon(int drawableRes) {
        bigIconView.setImageResource(drawableRes);
        bigIconView.setVisibility(View.VISIBLE);
        iconView = bigIconView;
    }
}
