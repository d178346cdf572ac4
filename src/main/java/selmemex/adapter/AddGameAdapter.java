/*
 * Lists game apps in a RecyclerView, one row per app with an icon, a label and an add button. A
 * click on the add button finds the row's app and passes it through the listener's activity to
 * that activity's AddGamePresenter.addGame. The activity, gameApps and listener fields are set
 * from outside. The listener must be an AddGameActivity.GameAddListener, because the click casts
 * it to that type.
 */
package selmemex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fancy.lib.gameassistant.ui.presenter.AddGamePresenter;

import com.bumptech.glide.Glide;

import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.activity.AddGameActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.List;

public final class AddGameAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * A null list gives zero rows through getItemCount; binding and getItemId index into it
     * directly.
     */
    public List<GameApp> gameApps;
    /**
     * Declares no methods; clicks do nothing while this is null and cast it to
     * AddGameActivity.GameAddListener otherwise.
     */
    public EventListener listener;

    public interface EventListener {
    }

    public final class AddGameAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView labelView;

        public AddGameAppViewHolder(View layout) {
            super(layout);

            iconView = layout.findViewById(R.id.iv_logo);
            labelView = layout.findViewById(R.id.tv_label);

            Button addButton = layout.findViewById(R.id.btn_add);
            // Only the add button reacts to clicks, not the whole row.
            addButton.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The position can be -1 while a layout is pending, or out of date after the list
            // shrinks; the range check skips both cases.
            int position = getBindingAdapterPosition();
            if (position >= 0 && position < gameApps.size()) {
                if (listener != null) {
                    GameApp gameApp = gameApps.get(position);
                    // The cast fails for any other EventListener implementation.
                    AddGameActivity.GameAddListener gameAddListener = (AddGameActivity.GameAddListener) listener;
                    AddGameActivity addGameActivity = gameAddListener.activity;
                    Object presenter = addGameActivity.presenterHolder.getPresenter();
                    AddGamePresenter addGamePresenter = (AddGamePresenter) presenter;
                    addGamePresenter.addGame(gameApp);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = R.layout.list_item_add_app;
        View view = inflater.inflate(layoutId, parent, false);
        AddGameAppViewHolder holder = new AddGameAppViewHolder(view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddGameAdapter.AddGameAppViewHolder viewHolder = (AddGameAppViewHolder) holder;
        GameApp app = gameApps.get(position);
        Activity context = activity;
        // Glide.with(activity) ties the icon load to that activity's lifecycle.
        Glide.with(context).load(app).into(viewHolder.iconView);

        String label = app.getAppLabel(context);
        viewHolder.labelView.setText(label);
    }

    @Override
    public final long getItemId(int position) {
        GameApp app = gameApps.get(position);
        // Ids come from GameApp.hashCode, so two apps with equal hashes get the same id.
        long hashCode = (long) app.hashCode();
        return hashCode;
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty.
        return gameApps == null ? 0 : gameApps.size();
    }
}
