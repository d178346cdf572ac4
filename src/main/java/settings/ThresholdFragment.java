package settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.DialogFragment;

import app.brinelia.ClickActionListener;
import app.telsara.MultiPurposeClickListener;
import dialog.DialogState;
import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * The browser's text size dialog: a seek bar in percent, applied by its confirm button to the
 * parent browser fragment.
 */
public class ThresholdFragment extends DialogFragment {
    public static final int DEFAULT_MODE = 0;
    public final DialogState dialogState = new DialogState(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text_zoom, container, false);
        AppCompatSeekBar seekBar = view.findViewById(R.id.sb_text_zoom);
        // The bar starts from the stored zoom; reset sets it back to 100.
        seekBar.setProgress(inflater.getContext().getSharedPreferences("secure_browser", Context.MODE_PRIVATE).getInt("web_text_zoom", 100));
        view.findViewById(R.id.btn_reset).setOnClickListener(new MultiPurposeClickListener(seekBar, 10));
        view.findViewById(R.id.btn_ok).setOnClickListener(new ClickActionListener(2, this, seekBar));
        return view;
    }
}
