/*
 * Title-bar menu item holding only a title TextView, inflated into this FrameLayout.
 */
package app.lock.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class MenuTitleView extends FrameLayout {
    public final TextView mTitleView;

    public MenuTitleView(Context context) {
        super(context);
        // With attachToRoot true, inflate returns this view, so findViewById searches the newly
        // added children.
        this.mTitleView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_item_locking_view_title_bar_menu, this, true).findViewById(R.id.tv_title);
    }
}
