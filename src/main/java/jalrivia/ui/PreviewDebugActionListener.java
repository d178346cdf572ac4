/*
 * Handles the preview screen's debug popup. Item 1 logs the compare image view's viewport, slider
 * offset and right-side width, then dumps both image layers. Item 2 flips the fragment's debugMode
 * and applies it to the compare view. Any other id does nothing.
 */
package jalrivia.ui;

import app.ui.listener2.ImageLayer;

import logging.Logger2;

import fancy.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterImageView;

import uikit.ListPopup;

public final class PreviewDebugActionListener implements ListPopup.OnItemClickListener {
    public final JalriViaPreviewFragment previewFragment;

    public PreviewDebugActionListener(JalriViaPreviewFragment jalriViaPreviewFragment) {
        this.previewFragment = jalriViaPreviewFragment;
    }

    @Override
    public final void onAction(ListPopup.Item item) {
        int id = item.id;
        if (id == 1) {
            BeforeAfterImageView beforeAfterImageView = this.previewFragment.compareView.imageView;
            Logger2 logger = BeforeAfterImageView.LOG;
            logger.debug("===============================");
            logger.debug("ViewPort: " + beforeAfterImageView.bounds);
            logger.debug("SliderOffset: " + beforeAfterImageView.sliderOffset);
            logger.debug("RightSideWidth: " + beforeAfterImageView.getRightSideWidth());
            logger.debug("--------- Before Image --------");
            // currentTask is dumped as the before image and nextTask as the after image; either
            // may be null and is then logged as absent.
            ImageLayer beforeImage = beforeAfterImageView.currentTask;
            if (beforeImage == null) {
                logger.debug("No before image");
            } else {
                beforeImage.dump();
            }
            logger.debug("--------- After Image ---------");
            ImageLayer afterImage = beforeAfterImageView.nextTask;
            if (afterImage == null) {
                logger.debug("No after image");
            } else {
                afterImage.dump();
            }
        } else if (id == 2) {
            JalriViaPreviewFragment jalriViaPreviewFragment = this.previewFragment;
            // Flips the field and applies the new value in one step, so the fragment and the view
            // stay in step.
            boolean debugMode = jalriViaPreviewFragment.debugMode = !jalriViaPreviewFragment.debugMode;
            jalriViaPreviewFragment.compareView.setDebugMode(debugMode);
        }
    }
}
