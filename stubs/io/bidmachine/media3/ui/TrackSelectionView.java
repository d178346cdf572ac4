// Stand-in for the media3 copy bundled with BidMachine: the view the tracks of one renderer are
// picked in, whether it is off and the overrides chosen.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class TrackSelectionView extends LinearLayout {
    private boolean isDisabled;
    private final Map overrides = new HashMap();

    public TrackSelectionView(Context context) {
        super(context);
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public Map getOverrides() {
        return overrides;
    }
}
