/*
 * Maps seek bar steps to compression levels on the preview screen. Each progress change stores the
 * chosen level on the activity, shows or hides a tip view, and passes the video centered in the
 * list to updateAfterInfo.
 */
package fancy.lib.videocompress.ui.activity;

import android.view.View;
import android.widget.SeekBar;

import videomodel.CompressPreviewItem;

public final class CompressLevelSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoCompressPreviewActivity activity;
    public final int[] levels;
    public final View tipView;

    public CompressLevelSeekListener(VideoCompressPreviewActivity videoCompressPreviewActivity, int[] compressLevels, View view) {
        this.activity = videoCompressPreviewActivity;
        this.levels = compressLevels;
        this.tipView = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as an index, so the bar's maximum must stay below
        // levels.length.
        this.activity.compressionLevel = this.levels[progress];
        // 8 is View.GONE and 0 is View.VISIBLE, so the tip is hidden only when the level is 2.
        this.tipView.setVisibility(this.activity.compressionLevel == 2 ? 8 : 0);
        this.activity.updateAfterInfo((CompressPreviewItem) this.activity.videos.get(this.activity.layoutManager.getCenterItemIndex()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
