/*
 * Splits the files from "junk_messages" by type into two JunkFilesAdapter instances and shows one
 * at a time in a single RecyclerView. Media uses a three-column grid and other files use a list. A
 * size label follows the bytes checked in the shown tab. ConfirmCleanFilesDialogFragment's
 * positive button calls cleanSelected, which passes the shown tab's files and the paths to keep to
 * the presenter. The presenter reports back through scanTotalFileInfo, onCleanProgressUpdate and
 * onCleanFinished; the last removes the checked files from the tab.
 */
package fancy.lib.melmerel.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.permission.ui.BaseActivity;
import app.ui.ActionClickListener2;
import app.ui.clicklisteners.AppActionClickListener;
import app.ui2.ConfirmDialogClickListener;

import contract.WhatsAppCleanerJunkMessageContract;
import contract.WhatsAppCleanerJunkMessageView;

import fancy.lib.melmerel.model.FileInfo;
import fancy.lib.melmerel.ui.presenter.MelmeRelJunkMessagePresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import mvp.PresenterBinding;

/**
 * The messenger's junk messages from the "junk_messages" extra: images and videos (types 1 and 2)
 * in a grid, other files in a list. The chosen ones of the shown tab are cleaned after a confirm.
 */
@PresenterBinding(MelmeRelJunkMessagePresenter.class)
public class MelmeRelJunkMessageActivity extends BaseActivity<WhatsAppCleanerJunkMessageContract> implements WhatsAppCleanerJunkMessageView {
    /**
     * Set in onCreate to the same object as gridAdapter.
     */
    public JunkFilesAdapter mediaFragment;
    /**
     * Set in onCreate to the same object as listAdapter.
     */
    public JunkFilesAdapter fileFragment;
    public JunkFilesAdapter gridAdapter;
    public JunkFilesAdapter listAdapter;
    public boolean showingMediaTab = true;
    /**
     * showTab sets this together with showingMediaTab. gridMode picks which adapter the size
     * label, cleanSelected and onCleanFinished work on.
     */
    public boolean gridMode = true;
    /**
     * Bytes checked in the shown tab; updateSelectedSize recomputes it on each toggle, tab switch
     * and finished clean.
     */
    public long selectedSize;
    public ThinkRecyclerView recyclerView;
    public TextView sizeText;

    /** The files of one tab, each checked or not by a tap. */
    public final class JunkFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<FileInfo> files = new ArrayList<>();
        /**
         * Checked state is kept per tab in this set, so switching tabs keeps each tab's choices.
         * Lookups rely on FileInfo's equals and hashCode.
         */
        public final HashSet<FileInfo> selected = new HashSet<>();

        public List<FileInfo> getSelectedItems() {
            // Returns a copy, so changes by the caller leave the selection untouched.
            return new ArrayList<>(selected);
        }

        public long getSelectedSize() {
            long size = 0L;
            for (FileInfo file : selected) {
                // Sums the checked files' sizes; for example, 1,200 + 800 bytes gives 2,000.
                size += file.size;
            }
            return size;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_junk_message, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            view.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                // A holder that has just been removed or is waiting on a data change has no
                // adapter position, so such a tap is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                FileInfo file = files.get(position);
                // Toggles the file: remove returns true when it was checked and unchecks it,
                // otherwise it is added and checked.
                if (!selected.remove(file)) {
                    selected.add(file);
                }
                // Rebinds only this row to move the check mark, then refreshes the size label.
                // Taps reach only the shown adapter, which is the one the label reads.
                notifyItemChanged(position);
                updateSelectedSize();
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FileInfo file = files.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(file.name);
            ((TextView) holder.itemView.findViewById(R.id.tv_size)).setText(Formatter.formatShortFileSize(holder.itemView.getContext(), file.size));
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
            // checked.
            holder.itemView.findViewById(R.id.iv_check).setVisibility(selected.contains(file) ? View.VISIBLE : View.INVISIBLE);
            Glide.with(holder.itemView.getContext()).load(file.path).into((android.widget.ImageView) holder.itemView.findViewById(R.id.iv_icon));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }

    /** Asks before cleaning the chosen files; the count and size come in the arguments. */
    public static class ConfirmCleanFilesDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<MelmeRelJunkMessageActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Assumes the shower put both "count" and "size" into the arguments. getArguments()
            // being null would throw here.
            int count = getArguments().getInt("count");
            long size = getArguments().getLong("size");
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.clean);
            // count appears twice: it picks the plural form and fills the first placeholder. For
            // example, 3 picks the plural text and the size fills the second placeholder,
            // formatted short.
            builder.message = getResources().getQuantityString(R.plurals.dialog_msg_clean_junk_messages, count, count, Formatter.formatShortFileSize(getContext(), size));
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            builder.setPositiveButton(R.string.clean, (dialog, which) -> {
                MelmeRelJunkMessageActivity activity = getHostActivity();
                // The host can be gone if the dialog outlives its activity; in that case the tap
                // does nothing.
                if (activity != null) {
                    activity.cleanSelected();
                }
            }, true);
            return builder.create();
        }
    }

    /** Asks before cleaning the chosen files of the shown tab. */
    public static class ConfirmCleanDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<MelmeRelJunkMessageActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.clean);
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            builder.setPositiveButton(R.string.clean, new ConfirmDialogClickListener(this, 8), true);
            return builder.create();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_melmerel_junk_message);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_whatsapp_cleaner);
        configure.setBackClickListener(new ActionClickListener2(this, 18));
        configure.apply();
        mediaFragment = new JunkFilesAdapter();
        fileFragment = new JunkFilesAdapter();
        gridAdapter = mediaFragment;
        listAdapter = fileFragment;
        ArrayList<FileInfo> messages = getIntent().getParcelableArrayListExtra("junk_messages");
        // A missing extra leaves both tabs empty.
        if (messages != null) {
            for (FileInfo file : messages) {
                (file.type == 1 || file.type == 2 ? mediaFragment : fileFragment).files.add(file);
            }
        }
        recyclerView = findViewById(R.id.rv_files);
        sizeText = findViewById(R.id.tv_size);
        findViewById(R.id.btn_media).setOnClickListener(v -> showTab(true));
        findViewById(R.id.btn_files).setOnClickListener(v -> showTab(false));
        ((Button) findViewById(R.id.btn_clean)).setOnClickListener(new AppActionClickListener(this, 7));
        // Runs after recyclerView and sizeText are found, because showTab and updateSelectedSize
        // use both.
        showTab(true);
        ArrayList<FileInfo> all = new ArrayList<>(mediaFragment.files);
        all.addAll(fileFragment.files);
        ((WhatsAppCleanerJunkMessageContract) presenterHolder.getPresenter()).onJunkMessagesLoaded(all);
    }

    /** Shows images and videos in a grid, or the other files in a list. */
    public final void showTab(boolean media) {
        showingMediaTab = media;
        gridMode = media;
        // A new layout manager is set on each switch: a three-column grid for media and a vertical
        // list for the rest.
        recyclerView.setLayoutManager(media ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
        recyclerView.setAdapter(media ? gridAdapter : listAdapter);
        // The label then shows the newly shown tab's checked size. The other tab's choices stay in
        // its own adapter.
        updateSelectedSize();
    }

    public final void updateSelectedSize() {
        selectedSize = (gridMode ? gridAdapter : listAdapter).getSelectedSize();
        sizeText.setText(Formatter.formatShortFileSize(this, selectedSize));
    }

    /** Cleans the chosen files of the shown tab; the others are kept. */
    public final void cleanSelected() {
        JunkFilesAdapter adapter = gridMode ? gridAdapter : listAdapter;
        HashSet<String> keepSet = new HashSet<>();
        // Gathers the paths of the unchecked files. With files a, b and c where only b is checked,
        // keepSet is {a, c}, and the full list of three goes to the presenter with it.
        for (FileInfo file : adapter.files) {
            if (!adapter.selected.contains(file)) {
                keepSet.add(file.path);
            }
        }
        ((WhatsAppCleanerJunkMessageContract) presenterHolder.getPresenter()).cleanJunkMessages(new ArrayList<>(adapter.files), keepSet);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void updateView(FileInfo file) {
    }

    @Override
    public final void scanTotalFileInfo(long totalSize) {
        // Only the activity title changes here, set to the total size formatted short.
        setTitle(Formatter.formatShortFileSize(this, totalSize));
    }

    @Override
    public final void onCleanProgressUpdate(int progress, int total) {
        // During a clean the label shows done over total, such as "3 / 10". onCleanFinished puts
        // the size back.
        sizeText.setText(progress + " / " + total);
    }

    @Override
    public final void onCleanFinished(long totalCleanFileSize) {
        JunkFilesAdapter adapter = gridMode ? gridAdapter : listAdapter;
        // Removes the checked files from the tab, which relies on FileInfo equality. Clearing the
        // set then brings the label back to zero through updateSelectedSize.
        adapter.files.removeAll(adapter.selected);
        adapter.selected.clear();
        adapter.notifyDataSetChanged();
        updateSelectedSize();
        // The freed amount in the toast comes from the presenter's total, not from the local
        // selection.
        Toast.makeText(this, getString(R.string.text_freed_size, Formatter.formatShortFileSize(this, totalCleanFileSize)), Toast.LENGTH_SHORT).show();
    }
}
