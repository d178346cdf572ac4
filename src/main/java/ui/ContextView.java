package ui;

import android.content.Context;

/** A screen a presenter reaches through its context. */
public interface ContextView {
    Context getContext();
}
