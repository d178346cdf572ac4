package fancy.lib.oblebex.ui.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.ga_2;

import common.AppExecutors;
import logging.Logger;

import contract.EditUrlContract;
import browsercontract.EditUrlView;

import browser.data.BrowsingHistoryController;
import browser.data.DataStore;

import filters.TaggedFilter;

import app.ui.callback.ActionDispatcher;
import app.ui.callback.CallbackDispatcher;

import hz.b_2;
import hz.f_2;

import java.util.concurrent.ThreadPoolExecutor;

import mvp.PresenterBase;

import pz.c_2;

import browserutil.UrlUtils;

import utils.ClipboardUtils;

import presenter.BaseView;

import app.task.DispatchRunnable;

/**
 * Presenter for URL entry. Typed text is pushed into a subject and handled by the pipeline
 * subscribed in attachView.
 */
public class WebBrowserEditUrlPresenter extends PresenterBase
        implements EditUrlContract {

    public static final Logger LOG = Logger.getLogger(WebBrowserEditUrlPresenter.class);
    public DataStore dataStore;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BrowsingHistoryController historyStore;

    public final xz.a_2<String> urlSubject = new xz.a_2<>();
    public c_2 subscription;
    public boolean skipDelay = true;

    @Override
    public void attachView(BaseView view) {
        EditUrlView editUrlView = (EditUrlView) view;
        historyStore = BrowsingHistoryController.getInstance(editUrlView.getContext());
        dataStore = DataStore.getInstance(editUrlView.getContext());
        // Each published URL goes through the mapper and the filter before it reaches the consumer
        f_2 scheduler = wz.a_2.c;
        qz.f_2 observeOn = urlSubject.b(scheduler);
        CallbackDispatcher mapper = new CallbackDispatcher(this, 1);
        qz.c_2 mapped = new qz.c_2<>(observeOn, mapper);
        TaggedFilter filter = new TaggedFilter(this, 28);
        b_2 observable = new qz.e_2<>(mapped, filter).b(iz.a_2.a());
        ActionDispatcher consumer = new ActionDispatcher(this, 1);
        c_2 observer = new c_2<>(consumer, nz.a_2.d);
        observable.a(observer);
        // Kept so stopSearch can dispose of the pipeline. Every attachView subscribes a new one.
        subscription = observer;
    }

    @Override
    public void publishUrl(String query) {
        // The value reaches the consumer only while the subscription created in attachView is
        // live.
        urlSubject.c(query);
    }

    @Override
    public void stopSearch() {
        // Does nothing before attachView has created a subscription.
        if (subscription != null && !subscription.e()) {
            mz.b_2.d(subscription);
        }
    }

    @Override
    public void searchUrl(String query) {
        DispatchRunnable runnable = new
                DispatchRunnable(24, this, query);
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(runnable);
    }

    @Override
    public void clearClipboard() {
        EditUrlView view = (EditUrlView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
        // clearPrimaryClip exists only from API 28. Older versions overwrite the clip with an
        // empty plain-text entry instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                clipboard.clearPrimaryClip();
            } catch (NullPointerException e) {
                ClipboardUtils.LOG.error(null, e);
            }
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        // Reached on both API branches, so the field is always emptied once a context exists.
        view.setUrl(null);
    }

    @Override
    public void pasteClipboard() {
        EditUrlView view = (EditUrlView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
        String url = null;
        ClipData clip = null;
        if (clipboard == null) {
            clip = null;
        } else {
            clip = clipboard.getPrimaryClip();
        }
        ClipData.Item item = null;
        // Only the first clip item is read. An empty clip, or an item without text, leaves url
        // null.
        if (clip != null && clip.getItemCount() > 0) {
            item = clip.getItemAt(0);
        }
        if (item != null) {
            CharSequence text = item.getText();
            if (text != null) {
                url = text.toString();
            }
        }
        // Missing or invalid text is ignored, and the field keeps its current content.
        if (url != null && UrlUtils.isValidUrl(url)) {
            view.setUrl(url);
        }
    }

    @Override
    public void setTabTitle(long tabId, String title) {
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(new ga_2(this, tabId, title, 1));
    }

}
