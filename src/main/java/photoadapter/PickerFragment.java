/*
 * Adapts a list of picker albums into RecyclerView rows, each showing the album's name, its photo
 * count and a cover loaded by Glide. Rows are inflated once per view holder and filled in
 * onBindViewHolder. The holder's click handler reads the same items list at the row's current
 * position and hands that album to the listener, if one is set. The constructor keeps the caller's
 * list rather than a copy, so every entry must be a PickerItem, and changes to the list need
 * matching notify calls.
 */
package photoadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import fancyoptimizer.clean.security.battery.phonemaster.R;
import photos.PickerItem;
import viewutil.ViewInflater;
import wu.PhotoItem;

/**
 * The album list of the photo compress album picker: each album with its cover and photo count.
 */
public class PickerFragment extends RecyclerView.Adapter<PickerFragment.ViewHolder> {
    /** Told which album was picked. */
    public interface PickerListener {
        default void onPick(PickerItem item) {
        }
    }

    /**
     * A raw list: each entry is cast to PickerItem on bind and on click, so an entry of any other
     * type fails with ClassCastException.
     */
    public final List items;
    /** The cover shown for an album without one. */
    public final PhotoItem defaultCover;
    /**
     * May stay null, in which case taps are ignored.
     */
    public PickerListener listener;

    public PickerFragment(List items, PhotoItem defaultCover) {
        this.items = items;
        this.defaultCover = defaultCover;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.list_item_photo_compress_album, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PickerItem item = (PickerItem) items.get(position);
        holder.nameText.setText(item.name);
        holder.countText.setText(String.valueOf(item.count));
        // An album's own cover wins over the default. With neither set, no image load is started
        // and the image view is left as it is.
        PhotoItem cover = item.coverPhoto != null ? item.coverPhoto : defaultCover;
        if (cover != null) {
            Glide.with(holder.coverView.getContext()).load(cover.source).into(holder.coverView);
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverView;
        public final TextView nameText;
        public final TextView countText;

        public ViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            countText = itemView.findViewById(R.id.tv_count);
            itemView.setOnClickListener(v -> {
                // The position is read when the tap happens, not captured at bind, so it follows
                // moved rows. NO_POSITION, seen while a layout change is pending, drops the tap.
                int position = getBindingAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onPick((PickerItem) items.get(position));
                }
            });
        }
    }
}
