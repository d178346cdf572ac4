/*
 * Binds rows of a break-in report cursor to alert views and handles their taps. setCursor swaps
 * the wrapped cursor; getItemCount and onBindViewHolder read rows by moving that cursor to the row
 * position, and the holder's click does the same before acting. In selection mode a tap toggles an
 * entry in selectedItems keyed by row id and reports the map to the listener; otherwise it starts
 * the detail screen with the alert's time, photo path and package. selectedItems must be set
 * before any row is bound or tapped, since both read it.
 */
package app.applock.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.applock.db.BreakInReportCursor;
import com.bumptech.glide.Glide;
import fancy.lib.applock.ui.activity.BreakInAlertDetailActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import model.AppInfo;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * The break-in alerts, newest first. In selection mode a tap checks or unchecks an alert;
 * otherwise it opens the alert's photo.
 */
public final class BreakInAlertListAdapter extends RecyclerView.Adapter<BreakInAlertListAdapter.AlertViewHolder> {
    /**
     * Holds the raw cursor with its column indexes; it is non-null after setCursor, but the cursor
     * inside may be null.
     */
    public BreakInReportCursor cursor;
    public boolean selectionMode;
    /**
     * The checked alerts: id to photo path.
     */
    public HashMap selectedItems;
    /**
     * Optional; a null listener is skipped when the selection changes.
     */
    public OnSelectionChangedListener selectionListener;

    public interface OnSelectionChangedListener {
        void onSelectionChanged(HashMap selectedItems);
    }

    public final class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView photo;
        public final TextView appName;
        public final TextView time;
        public final CheckBox select;

        public AlertViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.iv_photo);
            appName = view.findViewById(R.id.tv_app_name);
            time = view.findViewById(R.id.tv_time);
            select = view.findViewById(R.id.cb_select);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A negative position means the holder no longer maps to a row; that case, a null
            // cursor or a failed move ignores the tap.
            int position = getAdapterPosition();
            if (position < 0 || cursor.cursor == null || !cursor.cursor.moveToPosition(position)) {
                return;
            }
            Cursor c = cursor.cursor;
            if (selectionMode) {
                // The id is boxed to Long, matching the key type onBindViewHolder looks up with,
                // so containsKey finds ids put here.
                Long id = c.getLong(c.getColumnIndexOrThrow("_id"));
                if (selectedItems.containsKey(id)) {
                    selectedItems.remove(id);
                } else {
                    selectedItems.put(id, c.getString(cursor.photoPathColumnIndex));
                }
                // Redraws only this row, so its checkbox follows the map.
                notifyItemChanged(position);
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(selectedItems);
                }
                return;
            }
            Context context = view.getContext();
            Intent intent = new Intent(context, BreakInAlertDetailActivity.class);
            // The detail screen gets the alert's timestamp, photo path and package name from the
            // current row.
            intent.putExtra("time", c.getLong(cursor.timestampColumnIndex));
            intent.putExtra("photo_path", c.getString(cursor.photoPathColumnIndex));
            intent.putExtra("package_name", c.getString(cursor.packageNameColumnIndex));
            context.startActivity(intent);
        }
    }

    /**
     * Takes over the cursor and closes the one it replaces; null shows nothing.
     */
    public final void setCursor(Cursor newCursor) {
        BreakInReportCursor old = cursor;
        // The old wrapper is closed only when it holds a different cursor; passing the same cursor
        // again keeps it open while a new wrapper is built around it.
        if (old != null && old.cursor != newCursor) {
            old.close();
        }
        cursor = new BreakInReportCursor(newCursor);
    }

    @Override
    public final int getItemCount() {
        // A missing wrapper or a null inner cursor counts as zero rows, so setCursor(null) shows
        // an empty list.
        return cursor == null || cursor.cursor == null ? 0 : cursor.cursor.getCount();
    }

    @Override
    public final AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlertViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_break_in_alert, parent, false));
    }

    @Override
    public final void onBindViewHolder(AlertViewHolder holder, int position) {
        // Unlike the click handler this does not check the inner cursor for null; it is reached
        // only for positions below getItemCount.
        Cursor c = cursor.cursor;
        if (!c.moveToPosition(position)) {
            return;
        }
        Context context = holder.itemView.getContext();
        AppInfo appInfo = new AppInfo(c.getString(cursor.packageNameColumnIndex));
        appInfo.loadLabel(context);
        // An app whose label cannot be loaded shows its package name.
        holder.appName.setText(appInfo.label == null ? appInfo.packageName : appInfo.label);
        holder.time.setText(DateFormat.getDateTimeInstance().format(new Date(c.getLong(cursor.timestampColumnIndex))));
        Glide.with(context).load(c.getString(cursor.photoPathColumnIndex)).into(holder.photo);
        // The checkbox is shown only in selection mode, but its checked state is set on every
        // bind, so a recycled view never keeps another row's check.
        holder.select.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.select.setChecked(selectedItems.containsKey(c.getLong(c.getColumnIndexOrThrow("_id"))));
    }
}
