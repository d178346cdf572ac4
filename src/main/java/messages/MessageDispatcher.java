package messages;

import android.content.Context;

import java.util.ArrayList;

/**
 * Hands each message to every handler in turn.
 */
public final class MessageDispatcher {
    public interface Handler {
        // alreadyHandled tells whether an earlier handler took the message
        boolean handle(Context context, String message, boolean alreadyHandled);
    }

    public final ArrayList<Handler> handlers = new ArrayList<>();
}
