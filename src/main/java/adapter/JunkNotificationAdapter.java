/*
 * Lists junk notifications, with an optional leading status row that getItem builds on the fly
 * instead of storing. Every position goes through getItem, which shifts the index by one while
 * that row shows, so the count, binding and taps agree. A tap goes first to the optional listener
 * and then to the activity.
 */
package adapter;

import android.content.pm.PackageManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fancy.lib.telsara.ui.activity.TelsaRaMainActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import fancy.lib.telsara.model.JunkNotificationInfo;

/**
 * The junk notifications the cleaner holds, newest first as given, each with its app's icon, its
 * title and text and when it came. With showOpenSuccess, a first row (uid -1) tells that the
 * cleaner is on. A tap on a row goes to the screen.
 */
public final class JunkNotificationAdapter extends RecyclerView.Adapter<JunkNotificationAdapter.ViewHolder> {
    public final TelsaRaMainActivity activity;
    public List<JunkNotificationInfo> notifications;
    public AdapterListener listener;
    /**
     * setShowOpenSuccess rebinds the list only when this value actually changes.
     */
    private boolean showOpenSuccess;

    public JunkNotificationAdapter(TelsaRaMainActivity activity) {
        this.activity = activity;
    }

    public void setShowOpenSuccess(boolean show) {
        if (showOpenSuccess != show) {
            showOpenSuccess = show;
            notifyDataSetChanged();
        }
    }

    /** The notification at a row, or the "cleaner is on" row (uid -1). */
    public JunkNotificationInfo getItem(int position) {
        if (showOpenSuccess) {
            if (position == 0) {
                // A new item is built on each call, with this app's own package so its icon shows.
                JunkNotificationInfo info = new JunkNotificationInfo(activity.getPackageName());
                info.uid = -1;
                info.title = activity.getString(R.string.notification_clean_open_success);
                return info;
            }
            // Example: with the status row shown, position 3 reads notifications index 2.
            position--;
        }
        // An index past the end or a null list gives null, which the bind skips.
        return notifications == null || position >= notifications.size() ? null : notifications.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: four notifications with the status row give five rows.
        return (notifications == null ? 0 : notifications.size()) + (showOpenSuccess ? 1 : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_junk_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JunkNotificationInfo item = getItem(position);
        if (item == null) {
            return;
        }
        PackageManager pm = activity.getPackageManager();
        try {
            // An app that is no longer installed leaves the icon empty instead of failing the
            // bind.
            holder.iconView.setImageDrawable(pm.getApplicationIcon(item.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.iconView.setImageDrawable(null);
        }
        holder.titleView.setText(item.title);
        holder.textView.setText(item.text);
        // The text line collapses when there is none, so the status row shows only its title.
        holder.textView.setVisibility(item.text == null ? View.GONE : View.VISIBLE);
        // The status row and any post time of zero or less show no time; otherwise the time is
        // relative to now, with minutes as the smallest unit, such as 5 minutes ago.
        holder.timeView.setText(item.uid == -1 || item.postTime <= 0 ? null
                : DateUtils.getRelativeTimeSpanString(item.postTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        holder.itemView.setOnClickListener(v -> {
            // The item is looked up again at tap time because the list may have shifted since this
            // row was bound.
            int pos = holder.getBindingAdapterPosition();
            JunkNotificationInfo clicked = pos == RecyclerView.NO_POSITION ? null : getItem(pos);
            if (clicked != null) {
                if (listener != null) {
                    listener.onItemClicked(clicked);
                }
                activity.onJunkNotificationClicked(clicked);
            }
        });
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView textView;
        public final TextView timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            textView = itemView.findViewById(R.id.tv_text);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

    /** Told of taps on rows; the screen itself handles them. */
    public interface AdapterListener {
        /**
         * Empty by default, so an implementer overrides it only if it needs taps.
         */
        default void onItemClicked(JunkNotificationInfo item) {
        }
    }
}
