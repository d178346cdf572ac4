/*
 * Fills a RecyclerView with history suggestions. When query is non-empty, a made-up row for the
 * typed query comes first. Later positions map to histories shifted by one. Each row hands its
 * item to the Listener, either for a tap on the row or for a tap on its action button.
 */
package browseradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import browsermodel.HistoryItem;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/** The typed query (when set) followed by the matching history. */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    public interface Listener {
        void onHistoryClicked(HistoryItem historyItem);

        /** The arrow of a row: its address goes into the field for editing. */
        void onHistoryActionClicked(HistoryItem historyItem);
    }

    public final Listener listener;
    public List<HistoryItem> histories;
    /**
     * Read on every count and bind, so after changing query or histories the caller redraws the
     * list with a notify call.
     */
    public String query;

    public HistoryAdapter(Listener listener) {
        this.listener = listener;
    }

    private boolean hasQuery() {
        return query != null && !query.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Example: query "cat" with 3 histories gives 4 rows, and a null histories list with no
        // query gives 0.
        return (hasQuery() ? 1 : 0) + (histories == null ? 0 : histories.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_browser_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The query row is built fresh with id -1 and the query as both title and address. With a
        // query set, position 3 reads histories.get(2).
        HistoryItem item = hasQuery() && position == 0 ? new HistoryItem(-1L, query, query, 0L)
                : histories.get(position - (hasQuery() ? 1 : 0));
        // A null or empty title falls back to the address.
        holder.titleText.setText(item.title == null || item.title.isEmpty() ? item.url : item.title);
        holder.urlText.setText(item.url);
        holder.itemView.setOnClickListener(v -> listener.onHistoryClicked(item));
        holder.actionButton.setOnClickListener(v -> listener.onHistoryActionClicked(item));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView urlText;
        public final View actionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            urlText = itemView.findViewById(R.id.tv_url);
            actionButton = itemView.findViewById(R.id.btn_add);
        }
    }
}
