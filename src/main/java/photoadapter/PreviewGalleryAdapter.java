/*
 * Shows the photos held in the adapter's own photos list as a strip of images loaded with Glide,
 * and reports taps by position only. Callers fill the photos list directly and must notify the
 * adapter after changing it. The click listener gets just the adapter position, so it looks the
 * photo up in the same list itself.
 */
package photoadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import fancyoptimizer.clean.security.battery.phonemaster.R;
import viewutil.ViewInflater;
import wu.PhotoItem;

/**
 * The strip of chosen photos under the photo compress preview; a tap scrolls that photo to the
 * centre.
 */
public class PreviewGalleryAdapter extends RecyclerView.Adapter<PreviewGalleryAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void handleClick(int position);
    }

    /**
     * Owned by the adapter and filled by callers. Each entry is cast to PhotoItem on bind.
     */
    public final ArrayList photos = new ArrayList();
    public OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.list_item_photo_compress_preview_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PhotoItem photo = (PhotoItem) photos.get(position);
        Glide.with(holder.photoView.getContext()).load(photo.source).into(holder.photoView);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photoView;

        public ViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            itemView.setOnClickListener(v -> {
                // Read at tap time. NO_POSITION means the holder is being removed or rebound, and
                // the tap is dropped.
                int position = getBindingAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.handleClick(position);
                }
            });
        }
    }
}
