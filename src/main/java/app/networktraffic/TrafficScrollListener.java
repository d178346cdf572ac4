/*
 * Scroll listener that toggles the network traffic screen's separator view. The separator is
 * hidden when the list is empty or the first item is fully in view, and shown otherwise.
 */
package app.networktraffic;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

public final class TrafficScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final NetworkTrafficMainActivity activity;

    public TrafficScrollListener(NetworkTrafficMainActivity networkTrafficMainActivity, LinearLayoutManager linearLayoutManager) {
        this.activity = networkTrafficMainActivity;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With no items there is nothing to separate, so the separator is hidden without querying
        // the layout manager.
        if (this.activity.adapter.getItemCount() == 0) {
            this.activity.separatorView.setVisibility(View.GONE);
            return;
        }
        // Shown only while the first item is not fully visible
        View endChild = this.layoutManager.findViewByPosition(this.layoutManager.findFirstCompletelyVisibleItemPosition());
        // When no item is fully visible, findFirstCompletelyVisibleItemPosition returns
        // NO_POSITION and findViewByPosition gives null, which counts as scrolled and shows the
        // separator.
        if (endChild == null || this.layoutManager.getPosition(endChild) != 0) {
            this.activity.separatorView.setVisibility(View.VISIBLE);
        } else {
            this.activity.separatorView.setVisibility(View.GONE);
        }
    }
}
