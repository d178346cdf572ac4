// Stand-in for ExoPlayer 2's StyledPlayerControlView (ExoPlayer is not on the class path here): player controls with a settings popup (k) for the player h0.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

public class StyledPlayerControlView extends FrameLayout {
    public Player h0;
    public final PopupWindow k;

    public StyledPlayerControlView(Context context) {
        super(context);
        k = new PopupWindow(context);
    }

    /** The text track list of the settings popup. */
    public static class TextTrackSelectionAdapter {
        public final StyledPlayerControlView this$0$;

        public TextTrackSelectionAdapter(StyledPlayerControlView outer) {
            this$0$ = outer;
        }
    }
}
