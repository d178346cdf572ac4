package app.browsing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a url to each of its handlers in turn.
 */
public class UrlHandlerChain {
    /** Handles a url; returns whether it did. */
    public interface Handler {
        boolean handle(Context context, String url);
    }

    public final List<Handler> handlers = new ArrayList<>();
}
