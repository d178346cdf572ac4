package app.networktraffic;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

/**
 * Sets the scroll indicator on every scroll callback. dx and dy are not used; only the current
 * layout matters.
 */
public final class TrafficScrollListener extends RecyclerView.t_2 {
    public final LinearLayoutManager layoutManager;
    public final NetworkTrafficMainActivity activity;

    public TrafficScrollListener(NetworkTrafficMainActivity networkTrafficMainActivity, LinearLayoutManager linearLayoutManager) {
        this.activity = networkTrafficMainActivity;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // With no items the indicator is always hidden, whatever the scroll position.
        if (this.activity.trafficAdapter.getItemCount() == 0) {
            this.activity.scrollIndicatorView.setVisibility(View.GONE);
            return;
        }
        // Shown only while the first item is not fully visible
        View endChild = this.layoutManager.f1(0, this.layoutManager.I(), true, false);
        // A null child or any position other than 0 shows the indicator; only position 0 hides it.
        if (endChild == null || androidx.recyclerview.widget.RecyclerView.o_2.T(endChild) != 0) {
            this.activity.scrollIndicatorView.setVisibility(View.VISIBLE);
        } else {
            this.activity.scrollIndicatorView.setVisibility(View.GONE);
        }
    }
}
