/*
 * Shows the browser's downloads in a list and lets the user act on each entry. The presenter bound
 * through @PresenterBinding pushes the list through setDownloadItems, and it pushes progress or
 * result messages through the show methods, which appear in the bottom message bar. Tapping an
 * entry opens an action sheet whose choices depend on the download state and go to a
 * DownloadActionListener, which calls back into the same presenter. A failed download is removed
 * at once instead. onCreate must run before any view method, because those methods use the
 * adapter, empty view and message bar it looks up.
 */
package fancy.lib.securebrowser.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actionsheet.ActionSheet;

import browseradapter.ItemController;

import contract.DownloadsContract;
import contract.DownloadsView;

import browsermodel.DownloadEntry;
import browsermodel.DownloadItem;

import app.ui.callback.BaseBrowserActivity;

import app.callback.MultiActionCallback;
import app.callback.TaggedCallback;

import app.telsara.MultiPurposeClickListener;

import com.welvelix.common.ui.view.TitleBar;

import compat.ColorUtils;

import fancy.lib.oblebex.ui.presenter.WebBrowserDownloadsPresenter;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import callbacks.ActivityCallbacks;

import java.io.File;
import java.util.List;

import logging.Logger2;

import mvp.PresenterBinding;

@PresenterBinding(WebBrowserDownloadsPresenter.class)
public class WebBrowserDownloadsActivity extends BaseBrowserActivity<DownloadsContract> implements DownloadsView, ActivityCallbacks {
    public static final Logger2 LOG = new Logger2("WebBrowserDownloadsActivity");

    public RecyclerView recyclerView;
    public View emptyView;
    public ItemController adapter;
    public BrowserMessageBar messageBar;

    @Override
    public void setDownloadItems(List<DownloadEntry> items) {
        // The diff is computed against adapter.items before setItems replaces them. This lets the
        // adapter get per-row insert, remove and change events instead of a full refresh, but the
        // old items must still be in place when ItemDiffCallback is built.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemController.ItemDiffCallback(adapter.items, items));
        adapter.setItems(items);
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));

        // The empty view shows for both a null and an empty list, for example after the last
        // download has been removed.
        if (items == null || items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_downloads);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.downloads);
        titleBar.titleTextColor = ColorUtils.getColor(this, R.color.browser_search_text);
        titleBar.iconColor = ColorUtils.getColor(this, R.color.browser_search_text);
        titleBar.backgroundColor = ColorUtils.getColor(this, R.color.bg_browser);
        titleBar.backgroundAlpha = 230;
        configure.setBackClickListener(new MultiPurposeClickListener(this, 7));
        configure.apply();

        recyclerView = findViewById(R.id.rv_downloads);
        adapter = new ItemController();
        // adapterListener is a field initializer, so it already exists when onCreate runs and can
        // be attached here.
        adapter.listener = adapterListener;
        // setHasFixedSize tells RecyclerView that changes to the content don't change its own
        // size, so a diff update doesn't force a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        emptyView = findViewById(R.id.empty_view);

        messageBar = findViewById(R.id.message_bar);
    }

    /**
     * Picks the sheet from the download state. A complete item gets download again (3), open with
     * other apps (1) and delete (2). Any state other than complete or failed gets only cancel (4).
     * A failed item is removed without a sheet.
     */
    public final ItemController.Listener adapterListener = new ItemController.Listener() {

        @Override
        public void onItemClicked(DownloadEntry item, int position) {
            DownloadItem downloadItem = item.downloadItem;
            int state = downloadItem.state;
            if (state == DownloadItem.STATE_COMPLETE) {
                // These ids are the ones DownloadActionListener switches on, so a change here must
                // be made there too.
                ActionSheet.ActionItem downloadAgainAction = new ActionSheet.ActionItem(3, R.drawable.ic_vector_browser_download_again, getString(R.string.action_download_again));
                ActionSheet.ActionItem openWithAction = new ActionSheet.ActionItem(1, R.drawable.ic_vector_browser_download_open_with, getString(R.string.action_open_file_with_others));
                ActionSheet.ActionItem deleteAction = new ActionSheet.ActionItem(2, R.drawable.ic_vector_browser_delete, getString(R.string.action_delete_download_item));

                ActionSheet.Builder builder = new ActionSheet.Builder(getContext());
                // The sheet title includes the downloaded file's name.
                builder.setTitle(getString(R.string.title_download_item_options, downloadItem.file.getName()));
                builder.addAction(downloadAgainAction);
                builder.addAction(openWithAction);
                builder.addAction(deleteAction);

                builder.setListener(new DownloadActionListener(WebBrowserDownloadsActivity.this, downloadItem));
                // Both branches show their sheet under the same "DownloadOptions" tag in the
                // support fragment manager.
                builder.build().show(getSupportFragmentManager(), "DownloadOptions");
            } else if (state != DownloadItem.STATE_FAIL) {
                ActionSheet.ActionItem cancelDownloadAction = new ActionSheet.ActionItem(4, R.drawable.ic_vector_browser_cancel_download, getString(R.string.action_cancel_download));

                ActionSheet.Builder builder = new ActionSheet.Builder(getContext());
                builder.setTitle(getString(R.string.title_download_item_options, downloadItem.file.getName()));
                builder.addAction(cancelDownloadAction);

                builder.setListener(new DownloadActionListener(WebBrowserDownloadsActivity.this, downloadItem));
                builder.build().show(getSupportFragmentManager(), "DownloadOptions");
            } else {
                ((DownloadsContract) presenterHolder.getPresenter()).removeDownload(downloadItem);
            }
        }
    };

    @Override
    public void showFileDownloaded(File file) {
        // The message shows the file name with a "view" action whose callback is a TaggedCallback
        // bound to this activity.
        messageBar.show(getString(R.string.file_downloaded), file.getName(), getString(R.string.view), new TaggedCallback(this, 27));
    }

    @Override
    public void showDownloading(String name) {
        // A running download shows only its name, with no action text and no callback.
        messageBar.show(getString(R.string.downloading), name, null, null);
    }

    @Override
    public void showDownloadFailed() {
        // A failure shows just the title line, with no detail, action or callback.
        messageBar.show(getString(R.string.toast_fail_to_download_file), null, null, null);
    }

    @Override
    public void showItemRemoved(DownloadItem downloadItem) {
        // Removal shows the file name and an undo action handled by a MultiActionCallback bound to
        // this activity.
        messageBar.show(getString(R.string.msg_removed_something, downloadItem.file.getName()), null,
                getString(R.string.undo), new MultiActionCallback(this, 29));
    }

    @Override
    public Context getContext() {
        // The view contract's context is the activity itself.
        return this;
    }
}
