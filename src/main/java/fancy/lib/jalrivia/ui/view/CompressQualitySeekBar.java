/*
 * Wraps a three-step SeekBar whose positions 0, 1 and 2 map through QUALITY_LEVELS to 70, 50 and
 * 30. It starts on the middle step and reports changes through QualitySeekBarListener to the
 * registered QualityListener.
 */
package fancy.lib.jalrivia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public class CompressQualitySeekBar extends FrameLayout {

    /**
     * Indexed by seek bar progress, so its length must stay at max + 1, which is three.
     */
    public static final int[] QUALITY_LEVELS = {70, 50, 30};

    public final SeekBar seekBar;

    public QualityListener listener;

    public CompressQualitySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View containerView = LayoutInflater.from(context).inflate(R.layout.view_photo_compress_quality_seek_bar, this);
        seekBar = containerView.findViewById(R.id.sb_compress_quality);
        seekBar.setMax(2);
        seekBar.setProgress(1);
        seekBar.setOnSeekBarChangeListener(new QualitySeekBarListener(this));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Also disables the inner SeekBar, because a FrameLayout does not pass its enabled state
        // on to its children.
        seekBar.setEnabled(enabled);
    }

    public void setListener(QualityListener listener) {
        this.listener = listener;
    }

    public interface QualityListener {
    }
}
