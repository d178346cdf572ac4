/*
 * RecyclerView adapter over a public list of clips; activity and items must be set before rows
 * bind, and itemListener before taps do anything. Each holder wires its row and delete icon once
 * when created and looks up the clip by the holder's position at tap time, so a tap acts on
 * whatever clip that row shows now. Binding fills the clip's text and a date-time string for its
 * timestamp.
 */
package clipboardadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import fancy.lib.clipboardmanager.model.ClipContent;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import format.JunkSizeFormatter;

/**
 * The clipboard history list: each row shows a clip's text and time; a tap opens it, the delete
 * button deletes it.
 */
public final class ClipRecordAdapter extends RecyclerView.Adapter<ClipRecordAdapter.ClipViewHolder> {
    public interface ClipItemListener {
        void onClipSaved(ClipContent clip);

        void onClipUnsaved(ClipContent clip);

        void onDeleteClip(ClipContent clip);

        void showClipContentDetail(ClipContent clip);
    }

    public Activity activity;
    public ClipItemListener itemListener;
    public ArrayList<ClipContent> items;

    public final class ClipViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentText;
        public final TextView timeText;
        public final ImageView deleteButton;

        public ClipViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            timeText = itemView.findViewById(R.id.tv_time);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            itemView.setOnClickListener(v -> {
                // Position is read at click time, not captured at bind; NO_POSITION, as during a
                // pending removal, drops the tap.
                int position = getBindingAdapterPosition();
                if (itemListener != null && position != RecyclerView.NO_POSITION) {
                    itemListener.showClipContentDetail(items.get(position));
                }
            });
            deleteButton.setOnClickListener(v -> {
                // Same lookup as the row tap, so a second tap on a row already being removed is
                // ignored.
                int position = getBindingAdapterPosition();
                if (itemListener != null && position != RecyclerView.NO_POSITION) {
                    itemListener.onDeleteClip(items.get(position));
                }
            });
        }
    }

    @Override
    public ClipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ClipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_clip_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ClipViewHolder holder, int position) {
        ClipContent clip = items.get(position);
        holder.contentText.setText(clip.text);
        holder.timeText.setText(JunkSizeFormatter.formatDateTime(activity, clip.timestamp));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is set and
        // onBindViewHolder is never reached.
        return items == null ? 0 : items.size();
    }
}
