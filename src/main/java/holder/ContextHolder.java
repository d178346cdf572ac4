package holder;

import android.content.Context;

/** Base for helpers that keep the context they were made with. */
public class ContextHolder {
    public final Object host;

    public ContextHolder(Context context) {
        host = context;
    }
}
