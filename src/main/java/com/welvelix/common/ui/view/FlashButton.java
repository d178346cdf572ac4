package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velvotra.core.AdsFlashButton;

/**
 * A button with a light band sweeping across it, used for the buy buttons.
 */
public class FlashButton extends AdsFlashButton {

    public FlashButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
