package app.license.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The canScrollVertically() override always answers false; the orientation goes to the superclass unchanged.
 */
public final class NonScrollingLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollingLayoutManager(Context context, int i) {
        super(context, i, false);
    }
}
