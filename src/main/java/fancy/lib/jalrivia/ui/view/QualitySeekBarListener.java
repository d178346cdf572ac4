/*
 * Turns a seek bar step into a quality value. When that value differs from the fragment's
 * compressQuality, it stores the new value and asks the fragment's preview presenter to render the
 * current photo again at that quality.
 */
package fancy.lib.jalrivia.ui.view;

import android.widget.SeekBar;

import androidx.core.app.c_2;

import uu.PreviewPresenterContract;

import jalrivia.ui.JalriViaPreviewFragment;

public final class QualitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final CompressQualitySeekBar owner;

    public QualitySeekBarListener(CompressQualitySeekBar owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CompressQualitySeekBar.QualityListener listener = owner.listener;
        if (listener != null) {
            // Progress runs from 0 to 2 because of setMax(2), so it indexes QUALITY_LEVELS
            // directly; progress 2 gives 30.
            int newQuality = CompressQualitySeekBar.QUALITY_LEVELS[progress];

            // The listener must be a c_2 whose b holds a JalriViaPreviewFragment; any other
            // type throws ClassCastException.
            c_2 callback = (c_2) listener;
            JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) callback.b;
            // Skipping an equal value avoids queuing another preview when the same step is
            // reported again.
            if (fragment.compressQuality != newQuality) {
                fragment.compressQuality = newQuality;
                ((PreviewPresenterContract) fragment.presenterHolder.getPresenter())
                        .showPreview(fragment.currentPhoto, fragment.compressQuality);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
