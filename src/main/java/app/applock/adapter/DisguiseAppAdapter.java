package app.applock.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fancyoptimizer.clean.security.battery.phonemaster.R;
import model.LockedAppInfo;

import java.util.List;

/**
 * The locked apps of the disguise lock screen, each checked while it is disguised.
 */
public final class DisguiseAppAdapter extends RecyclerView.Adapter<DisguiseAppAdapter.AppViewHolder> {
    public List<LockedAppInfo> lockedApps;
    public DisguiseLockListener itemClickListener;

    public interface DisguiseLockListener {
        void onItemClick(LockedAppInfo app);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final CheckBox check;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            check = view.findViewById(R.id.cb_select);
        }
    }

    @Override
    public final int getItemCount() {
        return lockedApps == null ? 0 : lockedApps.size();
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_disguise_lock_app, parent, false));
    }

    @Override
    public final void onBindViewHolder(AppViewHolder holder, int position) {
        LockedAppInfo app = lockedApps.get(position);
        app.loadLabel(holder.itemView.getContext());
        holder.name.setText(app.label == null ? app.packageName : app.label);
        holder.check.setChecked(app.selected);
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(app));
        try {
            holder.icon.setImageDrawable(holder.itemView.getContext().getPackageManager().getApplicationIcon(app.packageName));
        } catch (Exception e) {
            holder.icon.setImageResource(android.R.drawable.sym_def_app_icon);
        }
    }
}
