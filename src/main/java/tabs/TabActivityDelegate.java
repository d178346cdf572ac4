/*
 * Builds a tabbed screen from a descriptor. onCreate sets the layout and fills a ViewPager2 with
 * one fragment per tab entry. It then links the pager to the TabLayout through a mediator that
 * gives each tab a custom icon-and-title view. A selection listener keeps selectedPosition current
 * and recolors the tabs, and the start tab is painted at the end. Each entry's fragment is created
 * by reflection from its class, and findFragment finds a page's fragment by the tag "f" plus its
 * position.
 */
package tabs;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.pager.FragmentListAdapter;
import com.welvelix.common.ui.dialog.BaseDialogFragment;
import app.ui2.IconTitleView;
import app.util.SizeTextPair;
import common.ValueSupplier;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * Lays out a tabbed activity: a ViewPager2 of the descriptor's fragments under a TabLayout whose
 * tabs show each entry's icon and title.
 */
public class TabActivityDelegate {
    public final FragmentActivity activity;
    /**
     * Held as TabsActivityAdapter because the constructor casts to it, so a descriptor of any
     * other class throws ClassCastException.
     */
    public final TabsActivityAdapter tabDescriptor;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    /**
     * Index of the highlighted tab: set from the descriptor's start index in onCreate, then
     * updated on each selection.
     */
    public int selectedPosition;

    public TabActivityDelegate(FragmentActivity activity, TabDescriptor tabDescriptor) {
        this.activity = activity;
        this.tabDescriptor = (TabsActivityAdapter) tabDescriptor;
    }

    /** Sets the content view and fills the pager and the tabs. */
    public void onCreate() {
        TabsActivityAdapter descriptor = tabDescriptor;
        activity.setContentView(descriptor.getLayoutRes());
        viewPager = activity.findViewById(descriptor.getViewPagerId());
        tabLayout = activity.findViewById(descriptor.getTabLayoutId());
        tabLayout.setBackgroundColor(descriptor.getBackgroundColor());
        // The mediator and the listener both capture this list and index it by tab position, so
        // tab i must match entry i.
        final List<TabEntry> entries = descriptor.getTabEntries();
        List<SizeTextPair<String, ValueSupplier>> items = new ArrayList<>();
        for (final TabEntry entry : entries) {
            // Pairs each entry's tag with a supplier that builds a new instance of the entry's
            // fragment class whenever the adapter asks.
            items.add(new SizeTextPair<>(entry.tag, new FragmentSupplier(entry.fragmentClass)));
        }
        viewPager.setAdapter(new FragmentListAdapter(activity, items));
        // Keeps every other page alive offscreen: 4 tabs give a limit of 3. With one tab or none,
        // max holds the limit at 1, because ViewPager2 rejects 0.
        viewPager.setOffscreenPageLimit(Math.max(1, descriptor.getTabCount() - 1));
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        viewPager.setUserInputEnabled(false);
        // attach runs the lambda for every tab at once, so each tab has its custom view before the
        // listener below is added.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setCustomView(createTabView(entries.get(position)))).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is recorded before findFragment runs, so the lookup uses the newly
                // selected tab.
                selectedPosition = tab.getPosition();
                updateTab(tab, entries.get(tab.getPosition()), true);
                Fragment fragment = findFragment(selectedPosition);
                // A page whose fragment has not been created yet comes back null, and instanceof
                // fails on null, so it is skipped.
                if (fragment instanceof BaseDialogFragment) {
                    ((BaseDialogFragment) fragment).applyStatusBarStyle();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTab(tab, entries.get(tab.getPosition()), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The loop below paints every tab's selected or unselected state itself, so the start tab
        // looks right even if no selection event reaches the listener.
        selectedPosition = descriptor.getStartTabIndex();
        viewPager.setCurrentItem(selectedPosition, false);
        // getTabAt can return null; updateTab then returns early.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            updateTab(tabLayout.getTabAt(i), entries.get(i), i == selectedPosition);
        }
    }

    public Fragment findFragment(int position) {
        // Relies on the pager having tagged each page's fragment "f" plus its position, e.g. "f2"
        // for the third tab. The result is null when no fragment has that tag.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Inflates the icon-title layout into a new IconTitleView and stores its child views in the
     * view's fields before setting the title. Every tab starts with its normal icon here.
     */
    private IconTitleView createTabView(TabEntry entry) {
        Context context = activity;
        IconTitleView view = new IconTitleView(context);
        // attachToRoot is true, so the inflated children become children of the IconTitleView
        // itself.
        LayoutInflater.from(context).inflate(R.layout.view_icon_title, view, true);
        view.iconArea = view.findViewById(R.id.fl_icon_area);
        view.customIconContainer = view.findViewById(R.id.fl_custom_icon);
        view.iconImageView = view.findViewById(R.id.iv_icon);
        view.titleText = view.findViewById(R.id.tv_title);
        view.spacerView = view.findViewById(R.id.v_space);
        view.topEndContainer = view.findViewById(R.id.fl_top_end);
        view.badgeView = view.findViewById(R.id.v_badge);
        view.setTitleText(entry.item.getTitle());
        view.setIcon(entry.item.getIconRes());
        return view;
    }

    private void updateTab(TabLayout.Tab tab, TabEntry entry, boolean selected) {
        // Missing tabs and tabs whose custom view is not an IconTitleView are left unchanged.
        if (tab == null || !(tab.getCustomView() instanceof IconTitleView)) {
            return;
        }
        IconTitleView view = (IconTitleView) tab.getCustomView();
        // One color, chosen by selected state, tints both the icon and the title.
        int color = selected ? tabDescriptor.getSelectedColor() : tabDescriptor.getUnselectedColor();
        view.setIcon(selected ? entry.item.getSelectedIconRes() : entry.item.getIconRes());
        view.setIconColorFilter(color);
        view.setTitleTextColor(color);
    }

    /** Creates the entry's fragment each time the pager asks for it. */
    private static final class FragmentSupplier implements ValueSupplier {
        private final Class<? extends Fragment> fragmentClass;

        FragmentSupplier(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        @Override
        public Object get() {
            try {
                // newInstance needs an accessible no-argument constructor; a reflective failure is
                // rethrown as IllegalStateException naming the class.
                return fragmentClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
            }
        }
    }

    /**
     * Everything onCreate reads: layout and view ids, colors, the start index and the entries.
     * getTabCount only sets the offscreen limit; the number of pages comes from the entries.
     */
    public interface TabDescriptor {
        Context getContext();

        int getSelectedColor();

        int getUnselectedColor();

        int getBackgroundColor();

        int getLayoutRes();

        int getViewPagerId();

        int getTabLayoutId();

        int getTabCount();

        int getStartTabIndex();

        List<TabEntry> getTabEntries();
    }

    /**
     * Empty base class; the delegate accepts only descriptors that extend it.
     */
    public abstract static class TabsActivityAdapter implements TabDescriptor {
    }

    /**
     * One tab: the tag handed to the pager adapter, the item giving its title and icons, and the
     * fragment class created for its page.
     */
    public static final class TabEntry {
        public final String tag;
        public final TabHelper.TabItem item;
        public final Class<? extends Fragment> fragmentClass;

        public TabEntry(String tag, TabHelper.TabItem item, Class<? extends Fragment> fragmentClass) {
            this.tag = tag;
            this.item = item;
            this.fragmentClass = fragmentClass;
        }
    }
}
