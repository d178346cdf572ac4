/*
 * Shows bookmarks in a RecyclerView backed by the public items list. Callers fill that list and
 * then announce the change through the adapter's notify methods or through a DiffUtil result built
 * with DiffCallback. Tapping a row hands its url back to the hosting Activity as a RESULT_OK
 * result and finishes that Activity. The remove button passes the bookmark to the listener, if one
 * is set.
 */
package bookmarkui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import fancy.lib.oblebex.model.BookmarkInfo;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** The bookmarks; a tap opens the bookmark in the browser, the button removes it. */
public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.ViewHolder> {
    public interface Listener {
        void onRemoveClicked(BookmarkInfo bookmark);
    }

    /**
     * Rows are read from this list by position, so changing it without notifying the adapter
     * leaves the rows out of step with their data.
     */
    public final ArrayList<BookmarkInfo> items = new ArrayList<>();
    /**
     * Optional. While it is null, taps on the remove button do nothing.
     */
    public Listener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_browser_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click handlers capture this bookmark, so they act on the item bound here rather than
        // reading the list again when tapped.
        BookmarkInfo bookmark = items.get(position);
        holder.titleText.setText(bookmark.title);
        holder.urlText.setText(bookmark.url);
        holder.itemView.setOnClickListener(v -> {
            // Only an Activity can take a result. If the context is a wrapper such as a
            // ContextThemeWrapper, the tap does nothing.
            if (v.getContext() instanceof Activity) {
                Activity activity = (Activity) v.getContext();
                // The result carries the address under the key "url" before the screen closes.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("url", bookmark.url));
                activity.finish();
            }
        });
        holder.removeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRemoveClicked(bookmark);
            }
        });
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView urlText;
        public final View removeButton;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            urlText = itemView.findViewById(R.id.tv_url);
            removeButton = itemView.findViewById(R.id.btn_remove);
        }
    }

    /** Bookmarks are the same by row id, with the same contents when title and url match. */
    public static final class DiffCallback extends DiffUtil.Callback {
        public final List<BookmarkInfo> oldItems;
        public final List<BookmarkInfo> newItems;

        public DiffCallback(List<BookmarkInfo> oldItems, List<BookmarkInfo> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            // Identity is the row id, so an edited bookmark counts as the same item and is
            // reported as a change rather than as a removal plus an insert.
            return oldItems.get(oldPosition).rowId == newItems.get(newPosition).rowId;
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            BookmarkInfo a = oldItems.get(oldPosition);
            BookmarkInfo b = newItems.get(newPosition);
            // Objects.equals lets a null title or url match another null instead of throwing.
            return Objects.equals(a.title, b.title) && Objects.equals(a.url, b.url);
        }
    }
}
