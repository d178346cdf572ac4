/*
 * Lets the user type or edit an address and returns the result to the calling activity as the
 * "url" extra with RESULT_OK. Each text change is published to the bound presenter, which answers
 * through showHistory and setCurrentUrl, so the history list below the field follows what is
 * typed. Picking a history entry returns it at once, and its secondary action copies it into the
 * field for editing. toSearchOrUrl turns raw input into either a URL or a search link for the
 * engine stored in the "secure_browser" preferences. The screen opens and closes without a
 * transition animation.
 */
package fancy.lib.securebrowser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import browseradapter.HistoryAdapter;

import contract.EditUrlContract;
import browsercontract.EditUrlView;

import browser.data.UiActionRunnable;

import browsermodel.HistoryItem;

import app.ui.callback.BaseBrowserActivity;
import app.ui.callback.ClickDispatcher;
import app.ui.callback.EditorActionListener;

import browserutil.UrlUtils;

import fancy.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import callbacks.ActivityCallbacks;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;

import mvp.PresenterBinding;

@PresenterBinding(WebBrowserEditUrlPresenter.class)
public class WebBrowserEditUrlActivity  extends BaseBrowserActivity<EditUrlContract> implements EditUrlView, ActivityCallbacks {
    /**
     * Passing 0 as an animation resource to overridePendingTransition means no animation.
     */
    public static final int NO_ANIM = 0;

    public EditText urlEditText;

    public HistoryAdapter historyAdapter;

    public final EditorActionListener editorActionListener = new EditorActionListener(this);

    public final TextWatcher urlTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        // The full field text is read on every change, so the presenter always gets the complete
        // current input. This includes changes made by setText in onCreate and in
        // onHistoryActionClicked.
        @Override
        public void afterTextChanged(Editable s) {
            EditUrlContract presenter = (EditUrlContract) presenterHolder.getPresenter();
            presenter.publishUrl(urlEditText.getText().toString());
        }
    };

    public final HistoryAdapter.Listener historyListener = new HistoryAdapter.Listener() {

        @Override
        public void onHistoryClicked(HistoryItem historyItem) {
            Intent intent = new Intent();
            intent.putExtra("url", toSearchOrUrl(WebBrowserEditUrlActivity.this, historyItem.url));
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onHistoryActionClicked(HistoryItem historyItem) {
            // The URL is copied into the field, and the cursor is placed after it so typing
            // continues from its end. The text watcher then publishes the copied URL.
            urlEditText.setText(historyItem.url);
            urlEditText.setSelection(urlEditText.length());
        }
    };

    @Override
    public void showHistory(List<HistoryItem> historyItems) {
        // historyAdapter is only created in onCreate after the isFinishing check, so it is null if
        // the presenter calls before that point or if onCreate returned early.
        if (historyAdapter != null) {
            historyAdapter.histories = historyItems;
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnUrl(String url) {
        // Unlike onHistoryClicked, this returns the url exactly as given, without passing it
        // through toSearchOrUrl.
        setResult(RESULT_OK, new Intent().putExtra("url", url));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish() so the closing transition runs without animation.
        overridePendingTransition(NO_ANIM, NO_ANIM);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the opening transition runs without animation.
        overridePendingTransition(NO_ANIM, NO_ANIM);
        super.onCreate(savedInstanceState);

        // If the base activity finished itself during super.onCreate, nothing below runs and
        // urlEditText stays null.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_web_browser_edit_url);
        urlEditText = findViewById(R.id.et_url);
        urlEditText.setOnEditorActionListener(editorActionListener);
        urlEditText.addTextChangedListener(urlTextWatcher);
        View clearButton = findViewById(R.id.ib_clear);
        clearButton.setOnClickListener(new ClickDispatcher(this, 0));

        RecyclerView historyRecyclerView = findViewById(R.id.rv_history);
        historyRecyclerView.setHasFixedSize(true);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter(historyListener);
        historyRecyclerView.setAdapter(historyAdapter);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // The watcher is already attached, so the starting URL is published to the presenter.
        // selectAll then lets the first keystroke replace the whole URL.
        urlEditText.setText(url);
        urlEditText.requestFocus();
        urlEditText.selectAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        // post queues the runnable on the field's UI message queue, so it runs after the current
        // start-up work has finished.
        urlEditText.post(new UiActionRunnable(this, 1));
    }

    @Override
    public void setCurrentUrl(String currentUrl) {
        // Objects.equals treats two nulls as equal, so setting an unchanged query, including a
        // null one, doesn't redraw the list.
        if (historyAdapter != null && !Objects.equals(historyAdapter.query, currentUrl)) {
            historyAdapter.query = currentUrl;
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The query and history list are cleared before super.onDestroy, so the adapter no longer
        // holds the presenter's list once the screen is gone.
        if (historyAdapter != null) {
            if (historyAdapter.query != null) {
                historyAdapter.query = null;
                historyAdapter.notifyDataSetChanged();
            }
            historyAdapter.histories = null;
            historyAdapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }

    public static String toSearchOrUrl(WebBrowserEditUrlActivity activity, String q) {
        if (q != null) {
            q = q.trim();
        }
        if (UrlUtils.isUrl(q)) {
            if (!q.contains("://")) {
                q = "http://" + q;
            }
        } else {
            String baseUrl;
            String engine;
            SharedPreferences p = activity.getSharedPreferences("secure_browser", MODE_PRIVATE);
            if (p != null) {
                // A missing preference and any engine name not listed below both end up with the
                // default Google prefix.
                engine = p.getString("search_engine", "Google");
            } else {
                engine = "Google";
            }
            switch (engine) {
                case "Yandex":
                    baseUrl = "https://yandex.com/search/?text=";
                    break;
                case "Yahoo":
                    baseUrl = "https://search.yahoo.com/search?p=";
                    break;
                case "DuckDuckGo":
                    baseUrl = "https://duckduckgo.com/?q=";
                    break;
                case "Microsoft Bing":
                    baseUrl = "https://www.bing.com/search?q=";
                    break;
                case "Google":
                default:
                    baseUrl = "https://www.google.com/search?q=";
                    break;
            }
            try {
                // A null q gives the bare prefix. An encoding failure returns null, so callers
                // receive null in that case.
                q = baseUrl + (q != null ? URLEncoder.encode(q, "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }

        return q;
    }

    @Override
    public Context getContext() {
        return this;
    }

}
