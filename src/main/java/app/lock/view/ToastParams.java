/*
 * Mutable inputs for the lock toast: the context and the vertical offset from the bottom.
 */
package app.lock.view;

import android.content.Context;

public final class ToastParams {
    public Context context;

    public int yOffset;
}
