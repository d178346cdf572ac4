/*
 * Shows the open browser tabs in a RecyclerView. The card whose id equals selectedId is marked as
 * selected. Taps on a card and on its close button go straight to the ManageTabContract presenter.
 * The presenter is fetched from the host WebBrowserManageTabActivity on each tap, so the adapter's
 * context must be that activity. TabDiffCallback compares two tab lists together with the old and
 * new selected ids, so a change of selection rebinds the cards it affects.
 */
package browseradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import browser.model.TabItem;
import browsercontract.ManageTabContract;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** The open tabs as cards; the selected one is marked. A tap selects, the button closes. */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.ViewHolder> {
    /** The screen that shows the tabs. */
    public interface TabListener {
    }

    public final Context context;
    /**
     * The caller fills this list and works out updates with TabDiffCallback. Within this class the
     * list is only read.
     */
    public final ArrayList<TabItem> tabs = new ArrayList<>();
    /**
     * -1 matches no tab, the same value TabMapper.map gives when there is no current tab.
     */
    public long selectedId = -1L;
    public TabListener listener;

    public TabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_browser_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TabItem tab = tabs.get(position);
        // getTitle falls back to the address, then to the new-tab string, when the title is empty.
        holder.titleText.setText(tab.getTitle(context));
        // The view's selected state lets the card's drawable mark the current tab.
        holder.itemView.setSelected(tab.id == selectedId);
        // The presenter is looked up when the tap happens, not when the row is bound.
        holder.itemView.setOnClickListener(v -> presenter().onTabItemClicked(tab));
        holder.closeButton.setOnClickListener(v -> presenter().closeTab(tab));
    }

    private ManageTabContract presenter() {
        // Requires the context to be a WebBrowserManageTabActivity. Any other Context throws
        // ClassCastException on the first tap.
        return (ManageTabContract) ((WebBrowserManageTabActivity) context).presenterHolder.getPresenter();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final View closeButton;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            closeButton = itemView.findViewById(R.id.btn_remove);
        }
    }

    /** Tabs are the same by id; a tab also changes when it becomes or stops being selected. */
    public static final class TabDiffCallback extends DiffUtil.Callback {
        public final List<TabItem> oldTabs;
        public final List<TabItem> newTabs;
        public final long oldSelectedId;
        public final long newSelectedId;

        public TabDiffCallback(List<TabItem> oldTabs, List<TabItem> newTabs, long oldSelectedId, long newSelectedId) {
            // Copies the old list, because the caller may change the adapter's tabs list in place
            // before the diff runs. The new list is used as given.
            this.oldTabs = new ArrayList<>(oldTabs);
            this.newTabs = newTabs;
            this.oldSelectedId = oldSelectedId;
            this.newSelectedId = newSelectedId;
        }

        @Override
        public int getOldListSize() {
            return oldTabs.size();
        }

        @Override
        public int getNewListSize() {
            return newTabs.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            return oldTabs.get(oldPosition).id == newTabs.get(newPosition).id;
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            TabItem a = oldTabs.get(oldPosition);
            TabItem b = newTabs.get(newPosition);
            return Objects.equals(a.title, b.title) && Objects.equals(a.url, b.url)
                    && (a.id == oldSelectedId) == (b.id == newSelectedId);
        }
    }
}
