package lifecycle;

import java.util.ArrayList;

import logging.Logger2;

/** Knows whether the app is in the foreground and tells its listeners when that changes. */
public final class AppStateController {
    public static final Logger2 logger = Logger2.forClass(AppStateController.class);

    public boolean isForeground;
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onAppGoBackground();
    }
}
