package fancy.lib.antivirus.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import baseactivity.ThinkActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/** The engine is ready: start a quick scan, or after confirming, a deep scan with the files. */
public class AntivirusEngineReadyActivity extends ThinkActivity {
    public static final int DEFAULT_CODE = 0;

    /** Asks before a deep scan, which also scans the files and takes longer. */
    public static class ConfirmDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AntivirusEngineReadyActivity> {
        public static final int DEFAULT_REQUEST = 0;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.ThinkDialogBuilder builder = new ThinkDialogFragment.ThinkDialogBuilder(getActivity());
            builder.setTitle(R.string.title_deep_scan);
            builder.setMessage(R.string.dialog_msg_confirm_deep_scan);
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> ((AntivirusEngineReadyActivity) getActivity()).handleConfirmResult(true), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_engine_ready);
        findViewById(R.id.btn_scan).setOnClickListener(v -> handleConfirmResult(false));
        findViewById(R.id.btn_deep_scan).setOnClickListener(v -> new ConfirmDialogFragment().showSafely(this, "ConfirmDeepScanDialogFragment"));
        findViewById(R.id.btn_close).setOnClickListener(v -> finish());
    }

    /** Opens the scan; deep when the deep scan was confirmed. */
    public final void handleConfirmResult(boolean deepScan) {
        Intent intent = new Intent(this, AntivirusMainActivity.class);
        intent.putExtra("deep_scan", deepScan);
        startActivity(intent);
        finish();
    }
}
