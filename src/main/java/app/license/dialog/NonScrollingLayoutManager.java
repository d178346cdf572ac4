package app.license.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The r() override always answers false; the int goes to the superclass unchanged.
 */
public final class NonScrollingLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean r() {
        return false;
    }

    public NonScrollingLayoutManager(int i) {
        super(i);
    }
}
