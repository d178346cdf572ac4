package tasks;

import android.os.Binder;

/** A binder callback; its Stub is the base of the local implementations. */
public interface BinderCallback {

    class Stub extends Binder implements BinderCallback {
    }
}
