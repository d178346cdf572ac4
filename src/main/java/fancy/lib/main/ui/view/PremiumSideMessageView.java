package fancy.lib.main.ui.view;

import android.content.Context;

/**
 * The side message that offers the premium upgrade.
 */
public class PremiumSideMessageView extends SideMessageCard {
    public PremiumSideMessageView(Context context) {
        super(context);
    }
}
