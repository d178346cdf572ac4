/*
 * Feeds a ViewPager2 with fragments built on demand from a list, one page per element.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.util.SizeTextPair;
import common.ValueSupplier;

import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public final List items;

    public FragmentListAdapter(FragmentActivity activity, List items) {
        super(activity);
        this.items = items;
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        // Each element must be a SizeTextPair whose second value is a ValueSupplier yielding a
        // Fragment, or this cast throws ClassCastException.
        return (Fragment) ((ValueSupplier) ((SizeTextPair) items.get(position)).second).get();
    }

    @Override
    public final int getItemCount() {
        // The list is held as passed, not copied, so its current size sets the page count.
        return items.size();
    }
}
