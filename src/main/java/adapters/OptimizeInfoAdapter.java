/*
 * Binds each InfoRow of items to an inflated row, showing its title and detail and switching
 * between a spinner and a done check by inProgress.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fancy.lib.main.ui.activity.InitEngineActivity;
import fancyoptimizer.clean.security.battery.phonemaster.R;
import initengine.InfoRow;

/**
 * The init-engine screen's rows: a spinner while a row works, a check once it is done.
 */
public final class OptimizeInfoAdapter extends RecyclerView.Adapter<OptimizeInfoAdapter.RowHolder> {
    public final InitEngineActivity activity;
    /**
     * Starts empty, so the list shows no rows until rows are put in.
     */
    public List<InfoRow> items = new ArrayList<>();

    public OptimizeInfoAdapter(InitEngineActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_optimize_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        InfoRow row = items.get(position);
        holder.title.setText(row.title);
        holder.detail.setText(row.detail);
        // The spinner and the check are set opposite each other, so exactly one of them shows: the
        // spinner when inProgress is true, the check when it is false.
        holder.progress.setVisibility(row.inProgress ? View.VISIBLE : View.GONE);
        holder.done.setVisibility(row.inProgress ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null items list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;
        final ProgressBar progress;
        final ImageView done;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            detail = view.findViewById(R.id.tv_detail);
            progress = view.findViewById(R.id.pb_progress);
            done = view.findViewById(R.id.iv_done);
        }
    }
}
