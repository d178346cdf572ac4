/*
 * Builds one scan row from the view_junk_item layout, inflated into this LinearLayout, and keeps
 * its five child views in fields. The setters change the title, icon and size; the scanning and
 * done marks have no setters here, so callers switch them through the public fields.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/** One row of the junk scan progress: icon, title, size, and a scanning or done mark. */
public class JunkItemView extends LinearLayout {
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView sizeText;
    public final View scanningView;
    public final View doneView;

    public JunkItemView(Context context) {
        super(context);
        // Attaching to this view makes the layout's children this view's own, which the
        // findViewById calls below depend on; they must come after this line.
        LayoutInflater.from(context).inflate(R.layout.view_junk_item, this, true);
        iconView = findViewById(R.id.iv_junk_icon);
        titleText = findViewById(R.id.tv_junk_title);
        sizeText = findViewById(R.id.tv_junk_size);
        scanningView = findViewById(R.id.v_junk_scanning);
        doneView = findViewById(R.id.iv_junk_done);
    }

    public final void setTitleText(String text) {
        titleText.setText(text);
    }

    public final void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public final void setSizeText(String text) {
        sizeText.setText(text);
    }
}
