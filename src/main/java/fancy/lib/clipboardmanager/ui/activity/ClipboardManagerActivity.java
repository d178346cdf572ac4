/*
 * Screen that shows the current clipboard text and a list of clip records, tied to
 * ClipboardManagerPresenter by the PresenterBinding annotation. onCreate builds the title bar,
 * buttons and RecyclerView adapter, and clipItemListener routes row actions to the presenter. The
 * presenter calls back into showDialog with a ClipboardInfo snapshot, into showToast to open a
 * clearing progress dialog, and into dismissView to close that dialog and show an interstitial.
 * onStart shows an enable banner when monitoring is switched off in preferences. finish closes the
 * screen only after an interstitial attempt.
 */
package fancy.lib.clipboardmanager.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.TaggedCallback;
import app.callback.TaggedCallback2;
import app.clipboard.ui.ClipContentView;
import app.clipboard.ui.ClipboardView;
import app.handlers.ActionClickListener;
import app.handlers.ClickDispatcher;
import app.license.dialog.DialogClickHandler;
import app.media.CallbackDispatcher;
import app.permission.ui.BaseActivity;

import dialogs.ResultType;

import com.applovin.impl.k8_2;
import com.applovin.impl.k9_2;
import com.applovin.impl.l8_2;
import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.clipboardmanager.model.ClipContent;
import fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import clipboard.ClipboardInfo;

import java.util.ArrayList;

import clipboardadapter.ClipRecordAdapter;

import callbacks.ActivityCallbacks;

import ads.AdType;

import mvp.PresenterBinding;

import ads.InterstitialAdHelper;

import compat.ColorUtils;

@PresenterBinding(ClipboardManagerPresenter.class)
public class ClipboardManagerActivity extends BaseActivity<ClipContentView> implements ClipboardView, ActivityCallbacks {

    public static final int DEFAULT_CODE = 0;

    /**
     * Dialog for editing the current clip. It is filled from the "current_clip_content" argument,
     * and on Apply it hands its EditText to DialogClickHandler.
     */
    public static class EditCurrentClipDialog extends ThinkDialogFragment.ActivityDialogFragment<ClipboardManagerActivity> {

        public static final int DEFAULT_CODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // getArguments() returns null when the creator set no Bundle, and this call would then
            // throw. Callers must always supply arguments.
            String current_clip_content = getArguments().getString("current_clip_content");

            View customView = View.inflate(getContext(), R.layout.dialog_edit_current_clip_content, null);
            EditText clipEditText = customView.findViewById(R.id.et_clip_content);
            clipEditText.setText(current_clip_content);

            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.customView = customView;
            builder.setTitle(R.string.edit);
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, new l8_2(this, 6));
            builder.setPositiveButton(R.string.apply, new DialogClickHandler(1, this, clipEditText), true);
            return builder.create();
        }
    }

    public static class ConfirmDeleteAllDialog extends ThinkDialogFragment.ActivityDialogFragment<ClipboardManagerActivity> {
        public static final int DEFAULT_CODE = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_confirm_to_delete);
            // The message string resource is parsed as HTML, so markup in it renders as styled
            // text.
            builder.message = Html.fromHtml(getString(R.string.dialog_msg_delete_all_history));
            builder.setNegativeButton(com.ironsource.sdk.mediation.R.string.cancel, null);
            builder.setPositiveButton(R.string.delete, new k8_2(this, 6), true);
            return builder.create();
        }
    }

    public TextView contentText;
    public Button clearButton;
    public Button editButton;
    public ThinkRecyclerView recyclerView;
    public ClipRecordAdapter adapter;
    public View emptyView;
    public LinearLayout enableLayout;
    public ClipContent currentClip;
    public ProgressDialogFragment progressDialog;

    /**
     * Forwards adapter row actions to the presenter. Deleting a row goes through deleteClipSync.
     */
    public final ClipRecordAdapter.ClipItemListener clipItemListener = new ClipRecordAdapter.ClipItemListener() {
        public void onClipSaved(ClipContent clip) {
            ((ClipboardManagerPresenter) ClipboardManagerActivity.this.presenterHolder.getPresenter()).saveClipRecord(clip);
        }

        public void onClipUnsaved(ClipContent clip) {
            ((ClipboardManagerPresenter) ClipboardManagerActivity.this.presenterHolder.getPresenter()).unsaveClipRecord(clip);
        }

        public void onDeleteClip(ClipContent clip) {
            ((ClipboardManagerPresenter) ClipboardManagerActivity.this.presenterHolder.getPresenter()).deleteClipSync(clip);
        }

        public void showClipContentDetail(ClipContent clip) {
            ((ClipContentView) ClipboardManagerActivity.this.presenterHolder.getPresenter()).showClipContentDetail(clip);
        }
    };

    /**
     * Opens a progress dialog with the "clearing" text and uses msg as its id. The fragment is
     * kept in progressDialog so that dismissView can close it later.
     */
    @Override
    public final void showToast(String msg) {
        Context applicationContext = getApplicationContext();
        ProgressDialogFragment.Parameter p = new ProgressDialogFragment.Parameter();
        p.message = applicationContext.getString(R.string.clearing);
        p.id = msg;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle b = new Bundle();
        b.putParcelable("parameter", p);
        fragment.setArguments(b);
        fragment.callback = null;
        progressDialog = fragment;
        // This tag identifies the fragment in the fragment manager.
        fragment.showSafely(this, "dialog_clear_all_clip_record");
    }

    @Override
    public final void showDialog(ClipboardInfo clipboardState) {
        // TextUtils.isEmpty treats both null and "" as no content. In that case no clip is
        // current, a gray placeholder is shown and the clear button is disabled.
        if (TextUtils.isEmpty(clipboardState.text)) {
            currentClip = null;
            contentText.setText(getString(R.string.text_no_clipboard_content));
            contentText.setTextColor(ColorUtils.getColor(this, R.color.th_text_gray));
            clearButton.setEnabled(false);
        } else {
            currentClip = clipboardState.clip;
            contentText.setText(clipboardState.text);
            contentText.setTextColor(ColorUtils.getColor(this, R.color.text_title));
            clearButton.setEnabled(true);
            editButton.setEnabled(true);
        }

        ((ClipContentView) this.presenterHolder.getPresenter()).hideLoading();

        // The adapter takes the snapshot's list reference directly. notifyDataSetChanged then
        // redraws every row from it.
        adapter.items = clipboardState.clips;
        ArrayList<ClipContent> clips = clipboardState.clips;
        adapter.notifyDataSetChanged();

        // With zero records the list is hidden and the empty view is shown in its place.
        if (clips.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Closing waits on an interstitial under the "I_ClipBoard" placement. The ad closing and the
     * ad failing both call finishActivity, so the screen ends either way.
     */
    @Override
    public final void finish() {
        InterstitialAdHelper.showAd(this, "I_ClipBoard", new InterstitialAdHelper.InterstitialAdCallback() {
            @Override
            public final void onAdClosed(Activity activity) {
                finishActivity();
            }

            @Override
            public final void onAdFailed(Activity activity, String msg) {
                finishActivity();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE. It blocks screenshots and screen
        // recording of the clipboard contents.
        getWindow().addFlags(8192);
        setContentView(R.layout.activity_clipboard_manager);

        AdsManager.getInstance().notifyAdShowed(AdType.Interstitial, "I_ClipBoard");

        ArrayList<TitleBar.MenuItem2> menuItems = new ArrayList<>();
        TaggedCallback2 settingsClickListener = new TaggedCallback2(this, 22);
        menuItems.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(R.drawable.ic_vector_setting),
                new TitleBar.TextHolder(com.ironsource.sdk.mediation.R.string.settings),
                settingsClickListener));

        menuItems.add(new TitleBar.MenuItem2(new TitleBar.IconHolder(), new TitleBar.TextHolder(
                R.string.clear_all),
                new TaggedCallback(this, 16)));

        TitleBar titleBar = (TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_clipboard_manager);
        configure.setBackClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 12));
        titleBar.menuItems = menuItems;
        configure.setMode(2);
        configure.setBackButtonVisible(true);
        configure.apply();

        contentText = findViewById(R.id.tv_current_clipboard);
        contentText.setMovementMethod(new ScrollingMovementMethod());

        clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new ClickDispatcher(this, 20));

        recyclerView = findViewById(R.id.rv_main);
        // The list's own size does not change with its contents, which lets RecyclerView skip
        // relayout on item changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ClipRecordAdapter();
        // The activity and listener are set before the adapter is attached, so the first bound
        // rows already have them.
        adapter.activity = this;
        adapter.itemListener = clipItemListener;
        this.recyclerView.setAdapter(this.adapter);

        this.emptyView = findViewById(R.id.v_empty_view);
        Button editButton = findViewById(R.id.btn_edit);
        this.editButton = editButton;
        editButton.setOnClickListener(new ActionClickListener(this, 13));

        this.enableLayout = findViewById(R.id.ll_enable);
        ((Button) findViewById(R.id.btn_enable)).setOnClickListener(new k9_2(this, 12));
    }

    /**
     * Drops the adapter's reference to the clip list before the activity is torn down.
     */
    @Override
    public final void onDestroy() {
        ClipRecordAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            adapter2.items = null;
        }
        super.onDestroy();
    }

    /**
     * The preference is read on every start, so a change made in the settings screen shows when
     * the user returns.
     */
    @Override
    public final void onStart() {
        super.onStart();
        boolean enable = false;
        SharedPreferences sharedPreferences = getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            // XOR with true negates the stored flag. It defaults to enabled, so the banner appears
            // only after monitoring is turned off. If the preferences are null, enable stays false
            // and the banner stays hidden.
            enable = sharedPreferences.getBoolean("clipboard_manager_enabled", true) ^ true;
        }

        if (enable) {
            enableLayout.setVisibility(View.VISIBLE);
        } else {
            enableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requires showToast to have run first, because progressDialog is used without a null check.
     */
    @Override
    public final void dismissView() {
        ProgressDialogFragment dialog = progressDialog;
        String message = getString(R.string.dialog_msg_clear_all_history_complete);
        ResultType resultType = ResultType.SUCCESS;

        // Packs the dialog, the completion message and a SUCCESS result into one runnable, so it
        // can run now or later.
        com.applovin.impl.mediation.ads.d_2 dismissTask = new com.applovin.impl.mediation.ads.d_2(dialog, message, resultType, null, 6);

        // Honors the dialog's minimum display time. For example, with a 1000 ms minimum and the
        // dialog shown 300 ms ago, the dismissal is posted 700 ms later. Zero elapsed time, or
        // elapsed time at or past the minimum, dismisses at once.
        if (dialog.parameter.minShowDuration <= 0L) {
            dismissTask.run();
        } else {
            long elapsed = SystemClock.elapsedRealtime() - dialog.showTimeMillis;
            if (elapsed > 0L && elapsed < dialog.parameter.minShowDuration) {
                // A Handler made with no arguments posts to the current thread's looper, so this
                // must run on a looper thread.
                new Handler().postDelayed(dismissTask, dialog.parameter.minShowDuration - elapsed);
            } else {
                dismissTask.run();
            }
        }

        // After clearing, an interstitial is shown on the same placement that finish uses.
        InterstitialAdHelper.showAd(this, "I_ClipBoard", new CallbackDispatcher(22));
    }

    @Override
    public final Context getContext() {
        return this;
    }
}
