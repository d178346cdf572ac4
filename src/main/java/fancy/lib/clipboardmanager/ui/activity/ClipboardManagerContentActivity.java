/*
 * Detail screen for one clip passed in the "clip_board_content" intent extra. It shows the clip's
 * formatted timestamp and text, and wires copy, delete and settings actions to listener classes
 * that receive this activity. The deleteTask and clearTask fields hold tasks so that onDestroy can
 * detach their listeners and cancel them. finishOnDoneListener closes the screen when a delete
 * finishes, and noOpTaskListener ignores clear-task events.
 */
package fancy.lib.clipboardmanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.permission.ui.BaseActivity;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.clipboardmanager.model.ClipContent;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import clipboardtasks.ClearClipTask;
import clipboardtasks.DeleteClipTask;

import java.util.ArrayList;

import com.applovin.impl.mediation.debugger.ui.testmode.c_2;
import clipboardlisteners.CopyClickListener;
import clipboardlisteners.DeleteClickListener;
import clipboardlisteners.SettingsClickListener;

import format.JunkSizeFormatter;

import callbacks.ActivityCallbacks;

public class ClipboardManagerContentActivity extends BaseActivity implements ActivityCallbacks {
    public static final int DEFAULT_CODE = 0;

    public ClipContent clipContent;
    public DeleteClipTask deleteTask;
    public ClearClipTask clearTask;

    public final ClearClipTask.Listener noOpTaskListener = new NoOpTaskListener();

    /**
     * Ends the screen whenever a delete completes. The success flag is not checked.
     */
    public final DeleteClipTask.Listener finishOnDoneListener = new DeleteClipTask.Listener() {
        @Override
        public final void onTaskFinished(boolean success) {
            finish();
        }

        @Override
        public final void onTaskStarted() {
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the clip text out of screenshots and recordings.
        getWindow().addFlags(8192);
        setContentView(R.layout.activity_clipboard_manager_content);
        Intent intent = getIntent();
        // When the intent carries no clip, the screen finishes without building any views.
        if (intent != null && (this.clipContent = (ClipContent) intent.getParcelableExtra("clip_board_content")) == null) {
            finish();
        } else {
            ArrayList<TitleBar.MenuItem2> arrayList = new ArrayList<>();
            arrayList.add(new TitleBar.MenuItem2(
                    new TitleBar.IconHolder(R.drawable.ic_vector_setting),
                    new TitleBar.TextHolder(com.ironsource.sdk.mediation.R.string.settings), new SettingsClickListener(this)));
            TitleBar titleBar = (TitleBar) findViewById(com.ironsource.sdk.mediation.R.id.title_bar);
            TitleBar.Configure configure = titleBar.getConfigure();
            configure.setTitle(R.string.title_clipboard_manager);
            configure.setBackClickListener(new c_2(this, 12));
            titleBar.menuItems = arrayList;
            // The content screen uses title bar mode 1, while the list screen uses mode 2.
            configure.setMode(1);
            configure.setBackButtonVisible(true);
            configure.apply();

            TextView tvTime = (TextView) findViewById(R.id.tv_time);
            TextView tvContent = (TextView) findViewById(R.id.tv_content);
            Button btnCopy = (Button) findViewById(R.id.btn_copy);
            Button btnDelete = (Button) findViewById(R.id.btn_delete);
            // The stored timestamp is turned into display text by JunkSizeFormatter.formatDateTime
            // with this activity as the context.
            tvTime.setText(JunkSizeFormatter.formatDateTime(this, this.clipContent.timestamp));
            tvContent.setText(this.clipContent.text);
            btnCopy.setOnClickListener(new CopyClickListener(this));
            btnDelete.setOnClickListener(new DeleteClickListener(this));
        }
    }

    @Override
    public final void onDestroy() {
        // Each task's listener is cleared before cancel(true), so neither can call back into a
        // destroyed activity. The field is then nulled.
        DeleteClipTask deleteClipTask = this.deleteTask;
        if (deleteClipTask != null) {
            deleteClipTask.listener = null;
            deleteClipTask.cancel(true);
            this.deleteTask = null;
        }
        ClearClipTask clearClipTask = this.clearTask;
        if (clearClipTask != null) {
            clearClipTask.listener = null;
            clearClipTask.cancel(true);
            this.clearTask = null;
        }
        super.onDestroy();
    }
}
