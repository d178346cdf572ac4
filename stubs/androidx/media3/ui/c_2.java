// Stand-in for an internal class of media3 (androidx.media3 is not served by the registry here): the player controls of the media3 copy: h0 the player, f the settings list, k the settings popup.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

public class c_2 extends FrameLayout {
    public Player h0;
    public final SettingsAdapter f = new SettingsAdapter();
    public final PopupWindow k;

    public c_2(Context context) {
        super(context);
        k = new PopupWindow(context);
    }

    /** Opens the settings popup over the controls. */
    public static void a(c_2 view) {
        view.k.dismiss();
        view.k.showAsDropDown(view);
    }

    /** The rows of the settings popup; j holds each row's current choice. */
    public static class SettingsAdapter {
        public final String[] j = new String[2];
    }

    /** The audio track list of the settings popup. */
    public static class a_2 {
        public final c_2 this$0$;

        public a_2(c_2 outer) {
            this$0$ = outer;
        }
    }

    /** The text track list of the settings popup. */
    public static class i_2 {
        public final c_2 this$0$;

        public i_2(c_2 outer) {
            this$0$ = outer;
        }
    }

    /** A track list of the settings popup; told the name of the track picked. */
    public abstract static class k_2 {
        public final c_2 this$0;

        public k_2(c_2 outer) {
            this$0 = outer;
        }

        public abstract void onTrackSelection(String trackName);
    }

    /** One row of a track list: its group (a), track index (b) and name (c). */
    public static class j_2 {
        public final GroupInfo a;
        public final int b;
        public final String c;

        public j_2(GroupInfo a, int b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }

        /** The group a row belongs to; b is its media track group. */
        public static class GroupInfo {
            public final androidx.media3.common.TrackGroup b;

            public GroupInfo(androidx.media3.common.TrackGroup b) {
                this.b = b;
            }
        }
    }
}
