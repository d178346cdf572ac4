package app.views;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Raises the flag once the input method's insets can be controlled, so they are hidden through
 * the insets controller alone.
 */
@RequiresApi(Build.VERSION_CODES.R)
final class ControllableInsetsListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    private final AtomicBoolean controllable;

    ControllableInsetsListener(AtomicBoolean controllable) {
        this.controllable = controllable;
    }

    @Override
    public void onControllableInsetsChanged(@NonNull WindowInsetsController controller, int typeMask) {
        controllable.set((typeMask & WindowInsets.Type.ime()) != 0);
    }
}
