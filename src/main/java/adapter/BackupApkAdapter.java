/*
 * Flattens groups into one row list, each ExpandableGroup followed by all of its items, with no
 * collapsing. Every row uses the same layout. A group row shows a fixed title chosen by its title
 * key, an EmptyBackupApkViewModel shows its comment, and any other row is taken as a BackupApk
 * showing name and size, with a click that reaches the callback.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import expandable.ExpandableGroup;

import fancy.lib.appmanager.model.BackupApk;
import fancy.lib.appmanager.model.EmptyBackupApkViewModel;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/** The backed up APKs: a header per group (installed, not installed), then its APKs. */
public final class BackupApkAdapter extends RecyclerView.Adapter<BackupApkAdapter.RowHolder> {
    public interface Callback {
        /**
         * Empty by default, so a callback overrides it only if it cares about taps.
         */
        default void onApkClicked(BackupApk apk) {
        }
    }

    public Callback callback;
    private final List<Object> rows = new ArrayList<>();

    /**
     * Takes a raw list of ExpandableGroup; null clears the list. Example: group A with two items
     * and group B with none give rows A, a1, a2, B.
     */
    public final void setGroups(List groups) {
        rows.clear();
        if (groups != null) {
            for (Object object : groups) {
                ExpandableGroup group = (ExpandableGroup) object;
                rows.add(group);
                rows.addAll(group.items);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_backup_apk, parent, false));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        Object row = rows.get(position);
        // The click is cleared first so a recycled APK row reused as a header or empty row does
        // not keep the old APK's click.
        holder.itemView.setOnClickListener(null);
        if (row instanceof ExpandableGroup) {
            String title = ((ExpandableGroup) row).title;
            // Any title other than installed_apk is shown as not installed.
            holder.titleText.setText("installed_apk".equals(title) ? R.string.title_installed_apk : R.string.title_not_installed_apk);
            holder.infoText.setText(null);
            return;
        }
        if (row instanceof EmptyBackupApkViewModel) {
            holder.titleText.setText(((EmptyBackupApkViewModel) row).comment);
            holder.infoText.setText(null);
            return;
        }
        // A row of any other type fails this cast.
        BackupApk apk = (BackupApk) row;
        holder.titleText.setText(apk.appName);
        holder.infoText.setText(apk.formattedSize);
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onApkClicked(apk);
            }
        });
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView infoText;

        public RowHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_backup_title);
            infoText = view.findViewById(R.id.tv_backup_info);
        }
    }
}
