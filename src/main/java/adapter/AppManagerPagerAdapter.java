/*
 * Feeds a ViewPager2 with one AppListFragment per entry of sortTypes, passing each tab's order and
 * ascending flag as arguments. Each fragment it creates is kept by position, so callers can fetch
 * them or have every list redraw.
 */
package adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import appmanager.AppListFragment;

/** The four tabs of the app manager, each an app list sorted its own way. */
public final class AppManagerPagerAdapter extends FragmentStateAdapter {
    /** The order of each tab: 0 name (ascending), 1 installation, 2 size, 3 last used. */
    public static final int[] sortTypes = {0, 1, 2, 3};

    private final SparseArray<AppListFragment> fragments = new SparseArray<>();

    public AppManagerPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final Fragment createFragment(int position) {
        AppListFragment fragment = new AppListFragment();
        Bundle args = new Bundle();
        args.putInt("order_type", sortTypes[position]);
        // Only the name tab, type 0, gets is_sort_asc true; the other three tabs get false.
        args.putBoolean("is_sort_asc", sortTypes[position] == 0);
        fragment.setArguments(args);
        // Kept by position, so a later createFragment for the same position replaces the stored
        // entry.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return sortTypes.length;
    }

    public final AppListFragment getFragment(int position) {
        return fragments.get(position);
    }

    public final List<AppListFragment> getFragments() {
        // The list follows the SparseArray's ascending positions, not the order of creation.
        ArrayList<AppListFragment> list = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            list.add(fragments.valueAt(i));
        }
        return list;
    }

    public final void refreshFragments() {
        for (AppListFragment fragment : getFragments()) {
            // Fragments whose adapter is not yet set are skipped.
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
