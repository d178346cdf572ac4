/*
 * Hides the on-screen keyboard for a view, picking at construction either an InputMethodManager
 * path or, on API 30 and later, a WindowInsetsController path; callers just call hide on impl.
 */
package app.views;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SoftInputController {
    public final BaseImpl impl;

    public SoftInputController(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl api30Impl = new Api30Impl(view);
            // Api30Impl.hide reads view2 rather than view, so both are set to the same view here.
            api30Impl.view2 = view;
            this.impl = api30Impl;
        } else {
            this.impl = new BaseImpl(view);
        }
    }

    public static class SoftInputImplBase {}

    public static class BaseImpl extends SoftInputImplBase {
        public final View view;

        public BaseImpl(View view) {
            this.view = view;
        }

        public void hide() {
            View view = this.view;
            // A null view makes this a no-op; otherwise the keyboard is dismissed with the view's
            // window token and no flags.
            if (view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static final class Api30Impl extends BaseImpl {
        public View view2;

        public Api30Impl(View view) {
            super(view);
        }

        @Override
        public final void hide() {
            WindowInsetsController windowInsetsController;
            // With no view2 or no controller from it, the method falls back to the base manager
            // path at the end.
            View view = this.view2;
            if (view != null) {
                windowInsetsController = view.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
            if (windowInsetsController != null) {
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                // The flag is handed to the listener; if it is still false once registration
                // returns, the manager path also runs.
                ControllableInsetsListener onControllableInsetsChangedListener = new ControllableInsetsListener(atomicBoolean);
                windowInsetsController.addOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
                if (!atomicBoolean.get() && view != null) {
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The listener serves only this one check, and the IME inset hide is requested
                // whatever the flag held.
                windowInsetsController.removeOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
                windowInsetsController.hide(WindowInsets.Type.ime());
                return;
            }
            super.hide();
        }
    }
}
