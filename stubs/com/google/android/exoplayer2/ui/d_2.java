// Stand-in for an internal class of ExoPlayer 2's UI: the styled player controls; a opens their settings popup, d shows a sub-list of it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public class d_2 extends FrameLayout {
    public final PopupWindow k;
    /** The player the controls drive. */
    public androidx.media3.common.Player h0;
    /** The rows of the settings popup; j holds each row's current choice. */
    public final SettingsAdapter f = new SettingsAdapter();
    /** The settings button the popup hangs from. */
    public View z;
    /** The playback speed list and the audio track list of the popup. */
    public RecyclerView.Adapter<?> g;
    public RecyclerView.Adapter<?> i;
    /** The list the popup shows now. */
    public RecyclerView.Adapter<?> shown;

    public d_2(Context context) {
        super(context);
        k = new PopupWindow(context);
    }

    public static void a(d_2 view) {
        view.k.dismiss();
        view.k.showAsDropDown(view);
    }

    /** Shows the list in the popup, hung from the anchor. */
    public void d(RecyclerView.Adapter<?> adapter, View anchor) {
        shown = adapter;
        k.dismiss();
        k.showAsDropDown(anchor);
    }

    /** A row of the settings list. */
    public static class f_2 extends RecyclerView.ViewHolder {
        public static final int f = 0;
        public final d_2 this$0;

        public f_2(d_2 outer, View itemView) {
            super(itemView);
            this$0 = outer;
        }
    }

    public static class SettingsAdapter {
        public final String[] j = new String[2];
    }

    /** The audio track list of the settings popup. */
    public static class a_2 {
        public final d_2 this$0$;

        public a_2(d_2 outer) {
            this$0$ = outer;
        }
    }
}
