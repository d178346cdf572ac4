package fancy.lib.main.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A message card on the home screen's side; its clicks and its close button go to the action
 * listener.
 */
public class SideMessageCard extends FrameLayout {
    public SideMessageView.ActionListener actionListener;

    public SideMessageCard(Context context) {
        super(context);
    }

    public void setCallback(SideMessageView.ActionListener listener) {
        this.actionListener = listener;
    }
}
