/*
 * Lays out a game list: position 0 is a header whose add button opens AddGameActivity. With no
 * games, position 1 is an empty view. Otherwise there is one row per game, followed by a footer
 * that toggles expanded when collapsible is set. View types are 1 for the header, 2 for a game, 4
 * for the footer and 8 for the empty view. A tap on a game row starts SelmeMexAnimActivity with
 * that game and asks the presenter to show its settings, and a long press opens
 * RemoveGameActivity. The listener must be a SelmeMexMainActivity.GameListListener.
 */
package selmemex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.selmemex.ui.GameSettingsView;

import com.bumptech.glide.Glide;

import fancy.lib.gameassistant.model.GameApp;
import fancy.lib.gameassistant.ui.activity.AddGameActivity;
import fancy.lib.gameassistant.ui.activity.SelmeMexAnimActivity;
import fancy.lib.gameassistant.ui.activity.SelmeMexMainActivity;
import fancy.lib.gameassistant.ui.activity.RemoveGameActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

public final class GameListAdapter extends RecyclerView.Adapter {
    /**
     * A null or empty list switches the adapter to the two-row layout of header plus empty view.
     */
    public List<GameApp> gameApps;
    /**
     * Declares no methods; click handlers cast it to SelmeMexMainActivity.GameListListener and do
     * nothing while it is null.
     */
    public EventListener listener;
    /**
     * Game rows are bound from this list while expanded is true, and with collapsible set its size
     * also decides the row count.
     */
    public List<GameApp> visibleGameApps = new ArrayList<>(6);

    public interface EventListener {
    }

    public final class AddGameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AddGameViewHolder(View layout) {
            super(layout);
            TextView addView = layout.findViewById(R.id.tv_add);
            // Only the header's tv_add view reacts to clicks.
            addView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int position = getBindingAdapterPosition();
            // The header always sits at position 0; any other position, such as an out-of-date
            // one, is ignored.
            if (position == 0) {
                if (listener != null) {
                    SelmeMexMainActivity.GameListListener gameListListener = (SelmeMexMainActivity.GameListListener) listener;
                    Context activity = gameListListener.activity;
                    // Opens the add screen from the listener's activity, with no extras.
                    Intent intent = new Intent(activity, fancy.lib.gameassistant.ui.activity.AddGameActivity.class);
                    activity.startActivity(intent);
                }
            }
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View layout) {
            super(layout);
        }
    }

    public final class ExpandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView arrowView;
        public final TextView expandTextView;

        public ExpandViewHolder(View layout) {
            super(layout);

            expandTextView = layout.findViewById(R.id.tv_expand);
            arrowView = layout.findViewById(R.id.iv_arrow);
            // The whole footer row is clickable.
            layout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view)
        {
            int position = getBindingAdapterPosition();
            int itemCount = GameListAdapter.this.getItemCount();
            int lastIndex = itemCount - 1;
            // Acts only while this holder is still the last row, which is where the footer sits.
            if (position == lastIndex) {
                if (listener != null) {
                    // Flips expanded and rebinds everything, since both the count and the source
                    // list change. For example, with collapsible set, 10 games and 4 entries in
                    // visibleGameApps, the count goes from 12 to 6 when expanded turns true.
                    expanded ^= true;
                    notifyDataSetChanged();
                }
            }
        }
    }

    public final class GameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final ImageView iconView;
        public final TextView nameView;
        public final ImageView newMarkView;

        public GameViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(com.ironsource.sdk.mediation.R.id.iv_app_icon);
            nameView = itemView.findViewById(R.id.tv_game);
            newMarkView = itemView.findViewById(R.id.iv_new_mark);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public final void onClick(View view)
        {
            // Subtracting 1 removes the header offset; for example, position 3 maps to gameApps
            // index 2.
            int position = getBindingAdapterPosition() - 1;
            if (listener != null) {
                SelmeMexMainActivity.GameListListener gameListListener = (SelmeMexMainActivity.GameListListener) listener;
                // The header position gives -1 and an unknown position gives -2, and both are
                // ignored.
                if (position >= 0) {
                    GameApp gameApp = gameApps.get(position);
                    SelmeMexMainActivity activity = gameListListener.activity;
                    Intent intent = new Intent(activity, fancy.lib.gameassistant.ui.activity.SelmeMexAnimActivity.class);
                    intent.putExtra("start_game_app", gameApp);
                    activity.startActivity(intent);
                    // The presenter is cast to GameSettingsView, so any other presenter type fails
                    // here.
                    Object presenter = activity.presenterHolder.getPresenter();
                    ((GameSettingsView) presenter).showGameSettings(gameApp);
                }
            }
        }

        @Override
        public final boolean onLongClick(View view)
        {
            int position = getBindingAdapterPosition() - 1;
            if (listener != null) {
                SelmeMexMainActivity.GameListListener gameListListener = (SelmeMexMainActivity.GameListListener) listener;
                if (position >= 0) {
                    GameApp gameApp = gameApps.get(position);
                    Context activity = gameListListener.activity;
                    Intent intent = new Intent(activity, fancy.lib.gameassistant.ui.activity.RemoveGameActivity.class);
                    // RemoveGameActivity is started with no extras.
                    activity.startActivity(intent);
                }
            }
            // Returning true consumes the long press, so the tap handler does not also run.
            return true;
        }
    }

    /**
     * Toggled by the footer. It chooses visibleGameApps over gameApps when binding, and, with
     * collapsible set, when counting.
     */
    public boolean expanded;
    /**
     * When set, a footer row follows the games and the count is 2 plus the list size; otherwise
     * there is no footer and the count is 1 plus the size.
     */
    public boolean collapsible;

    public GameListAdapter() {
        // RecyclerView throws if stable ids are changed after an observer is registered, so this
        // is set in the constructor.
        setHasStableIds(true);
    }

    public final boolean isGameListEmpty() {
        // A null list and an empty list both count as empty.
        return gameApps == null || gameApps.isEmpty();
    }

    @Override
    public final int getItemViewType(int position) {
        boolean isEmpty = isGameListEmpty();
        // Any non-zero position in a non-empty list that comes before the footer (or any position
        // at all when there is no footer) is a game row. For example, collapsible with 3 games and
        // expanded false gives a count of 5: positions 1 to 3 are games and position 4 is the
        // footer.
        if (position != 0) {
            if (!isEmpty && ((position < getItemCount() - 1 && collapsible) ||
                    (position < getItemCount() && !collapsible))) {
                return 2;
            } else {
                // In an empty list, position 1 is the empty view; any other leftover position
                // falls through to the footer type.
                if (isEmpty && position == 1) {
                    return 8;
                }
                return 4;
            }
        }
        return 1; // HEADER
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chooses the layout and holder from the view type; any type other than 1, 8 or 2 gets the
        // footer layout and holder.
        if (viewType == 1) { // HEADER
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layoutId = R.layout.view_game_boost_header;
            View view = inflater.inflate(layoutId, parent, false);
            GameListAdapter.AddGameViewHolder holder = new AddGameViewHolder(view);
            return holder;
        } else if(viewType == 8) { // EMPTY
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layoutId = R.layout.view_empty_view_game_boost;
            View view = inflater.inflate(layoutId, parent, false);
            GameListAdapter.EmptyViewHolder holder = new EmptyViewHolder(view);
            return holder;
        }else if(viewType == 2) { // GAME
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layoutId = R.layout.grid_item_game_app;
            View view = inflater.inflate(layoutId, parent, false);
            GameListAdapter.GameViewHolder holder = new GameViewHolder(view);
            return holder;
        } else { // FOOTER
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layoutId = R.layout.view_game_boost_footer;
            View view = inflater.inflate(layoutId, parent, false);
            GameListAdapter.ExpandViewHolder holder = new ExpandViewHolder(view);
            return holder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 2) { // GAME
            GameApp gameApp;
            // Subtracting 1 removes the header offset; expanded decides which list supplies the
            // game.
            if (expanded) {
                gameApp = visibleGameApps.get(position - 1);
            } else {
                gameApp = gameApps.get(position - 1);
            }
            GameListAdapter.GameViewHolder viewHolder = (GameViewHolder) holder;
            Glide.with(viewHolder.iconView.getContext()).load(gameApp).into(viewHolder.iconView);

            TextView nameView = viewHolder.nameView;
            Context context = nameView.getContext();
            String name = gameApp.getAppLabel(context);
            nameView.setText(name);

            // The GameApp's selected flag shows the new mark. INVISIBLE keeps the mark's space in
            // the layout, so names stay aligned.
            if (gameApp.selected) {
                viewHolder.newMarkView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.newMarkView.setVisibility(View.INVISIBLE);
            }
        } else if (viewType == 4) {
            GameListAdapter.ExpandViewHolder viewHolder = (ExpandViewHolder) holder;
            // The footer's label and arrow both follow expanded, so they change after each toggle
            // and rebind.
            int stringId = expanded ? R.string.desc_show : R.string.desc_hide;
            viewHolder.expandTextView.setText(stringId);

            int vectorId = expanded ? R.drawable.ic_vector_show_arrow : R.drawable.ic_vector_hide_arrow;
            viewHolder.arrowView.setImageResource(vectorId);
        } else {
            // HEADER, EMPTY
            getItemViewType(position);
        }
    }

    @Override
    public final int getItemCount() {
        // An empty list always gives header plus empty view, whatever collapsible is set to.
        if (isGameListEmpty()) {
            return 2; // HEADER, EMPTY
        }

        // Collapsible adds the footer row to the header. For example, 3 games with expanded false
        // gives 2 + 3 = 5 rows.
        if (collapsible) {
            if (expanded) {
                return 2 + visibleGameApps.size();
            } else {
                return 2 + gameApps.size();
            }
        } else {
            // Without collapsible there is no footer: 3 games give 1 + 3 = 4 rows.
            return 1 + gameApps.size();
        }
    }
}
