/*
 * Shows the saved bookmarks, hidden behind fingerprint identification when the device supports it.
 * On every onStart the list is hidden and the fingerprint area shown, and a successful
 * identification swaps them back. onStop stops listening if identification was started. The
 * presenter pushes lists into showBookmarks, which diffs them into the adapter. A remove tap goes
 * through adapterListener to the presenter, which reports back through onBookmarkRemoved so an
 * undo bar can be offered.
 */
package fancy.lib.securebrowser.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionClickListener2;

import logging.Logger2;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.oblebex.model.BookmarkInfo;
import fancy.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.List;

import callbacks.ActivityCallbacks;

import auth.FingerprintCallback;
import bookmarkui.BookmarkAdapter;
import app.ui.callback.BaseBrowserActivity;
import app.ui.callback.BrowserMultiCallback;
import compat.ColorUtils;
import contract.BookmarkContract;
import contract.BookmarkView;
import fingerprint.FingerprintManager;
import app.handlers.ActionClickListener;
import logging.LogHelper;
import mvp.PresenterBinding;

@PresenterBinding(WebBrowserBookmarkPresenter.class)
public class WebBrowserBookmarkActivity
        extends BaseBrowserActivity<BookmarkContract>
        implements BookmarkView, ActivityCallbacks {
    public static final Logger2 LOG = new Logger2("WebBrowserBookmarkActivity");
    public BrowserMessageBar messageBar;
    public BookmarkAdapter adapter;
    public RecyclerView bookmarkList;
    public View emptyView;
    /**
     * Set once identification starts; onStop reads it to decide whether to stop the fingerprint
     * listener.
     */
    public boolean isAuthenticating = false;
    public ViewGroup fingerprintArea;
    public TitleBar titleBar;

    /**
     * Forwards adapter remove taps to the presenter; the adapter does not change its own list,
     * since updates come back through showBookmarks.
     */
    public final BookmarkAdapter.Listener adapterListener = new BookmarkAdapter.Listener() {
        @Override
        public void onRemoveClicked(BookmarkInfo bookmark) {
            ((BookmarkContract) presenterHolder.getPresenter()).removeBookmark(bookmark);
        }
    };

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_bookmark);

        // Colours and alpha are assigned to title bar fields before configure.apply(), so they
        // take effect when the bar is configured.
        titleBar = findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_secure_bookmark);
        titleBar.titleTextColor = ColorUtils.getColor(this, R.color.browser_search_text);
        titleBar.iconColor = ColorUtils.getColor(this, R.color.browser_search_text);
        titleBar.backgroundColor = ColorUtils.getColor(this, R.color.bg_browser);
        titleBar.backgroundAlpha = 230;
        configure.setBackClickListener(new ActionClickListener2(this, 12));
        configure.apply();

        fingerprintArea = findViewById(R.id.v_fingerprint_area);
        fingerprintArea.findViewById(R.id.v_fingerprint)
                .setOnClickListener(new ActionClickListener(this, 29));

        adapter = new BookmarkAdapter();
        adapter.listener = adapterListener;
        bookmarkList = findViewById(R.id.rv_bookmarks);
        bookmarkList.setHasFixedSize(true);
        bookmarkList.setLayoutManager(new LinearLayoutManager(this));
        bookmarkList.setAdapter(adapter);

        emptyView = findViewById(R.id.empty_view);

        messageBar = findViewById(R.id.message_bar);
    }

    @Override
    public final void showBookmarks(List<BookmarkInfo> bookmarks) {
        BookmarkAdapter adapter = this.adapter;

        // The diff must be computed against the adapter's old items before they are replaced;
        // clearing first would compare the new list with itself and dispatch no updates.
        BookmarkAdapter.DiffCallback callback
                = new BookmarkAdapter.DiffCallback(adapter.items, bookmarks);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);

        adapter.items.clear();
        adapter.items.addAll(bookmarks);
        result.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));

        // The empty view appears whenever the new list has no bookmarks, independently of the
        // fingerprint gate.
        if (bookmarks == null || bookmarks.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Identification restarts every time the screen comes back to the foreground, so returning
        // from another app requires it again.
        authenticateWithFingerprint();
    }

    @Override
    public final void onStop() {
        if (isAuthenticating) {
            FingerprintManager.getInstance(this).stopListening();
        }
        super.onStop();
    }

    public final void authenticateWithFingerprint() {
        // Without available fingerprint hardware the gate is skipped and the list stays as laid
        // out.
        if (!FingerprintManager.getInstance(this).isAvailable())
            return;

        isAuthenticating = true;
        fingerprintArea.setVisibility(View.VISIBLE);
        titleBar.refresh();
        bookmarkList.setVisibility(View.GONE);

        FingerprintManager.getInstance(this).startIdentify(
                new FingerprintCallback() {
                    @Override
                    public final void onAuthenticationFailed() {
                        LOG.debug("==> onAuthFailed");
                        final Context context = WebBrowserBookmarkActivity.this;
                        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        fingerprintArea.startAnimation(shake);
                    }

                    @Override
                    public final void onAuthenticationError(int errorId) {
                        LogHelper.logWithValue("==> onError, errorId: ", errorId, LOG);

                        // Only error id 1 shows the too-many-attempts toast; any other error is
                        // just logged.
                        if (errorId == 1) {
                            Context context = WebBrowserBookmarkActivity.this;
                            Toast.makeText(context, context.getString(
                                    R.string.toast_try_too_many_with_fingerprint), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public final void onAuthenticationSucceeded() {
                        LOG.debug("==> onAuthSuccess");
                        // Success swaps the fingerprint area for the list and refreshes the title
                        // bar, mirroring the setup in authenticateWithFingerprint.
                        fingerprintArea.setVisibility(View.GONE);
                        bookmarkList.setVisibility(View.VISIBLE);
                        titleBar.refresh();
                    }
                });
    }

    @Override
    public final void onBookmarkRemoved(BookmarkInfo bookmarkInfo) {
        // Shows the removed bookmark's title with an undo action handled by BrowserMultiCallback.
        messageBar.show(getString(R.string.msg_removed_something, bookmarkInfo.title),
                null, getString(R.string.undo), new BrowserMultiCallback(this, 0));
    }
}
