/*
 * Title-bar menu item pairing a title TextView with a CheckBox. Both are inflated from a layout
 * attached directly to this FrameLayout.
 */
package app.lock.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class MenuTitleCheckView extends FrameLayout {
    public final CheckBox mCheckBox;
    public final TextView mTitleView;

    public MenuTitleCheckView(Context context) {
        super(context);
        // With attachToRoot true the layout is added as a child and inflate returns this view, so
        // the lookups below search the new children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_item_locking_view_title_bar_check_menu, this, true);
        this.mTitleView = (TextView) inflate.findViewById(R.id.tv_title);
        this.mCheckBox = (CheckBox) inflate.findViewById(R.id.cb_enabled);
    }

    public void setMenuChecked(boolean z) {
        // setChecked notifies any checked-change listener on the box when the state changes.
        this.mCheckBox.setChecked(z);
    }
}
