/*
 * Shows one of three check images for a selection and keeps the state number in a public field;
 * any value other than 1 or 3 shows the none image but is stored as given.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import fancyoptimizer.clean.security.battery.phonemaster.R;

/**
 * A check box for a whole selection: 1 all checked, 2 none checked, 3 some checked.
 */
public class PartialCheckBox extends AppCompatImageView {
    public int checkState = 2;

    public PartialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheckState(2);
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int state) {
        checkState = state;
        setImageResource(state == 1 ? R.drawable.th_ic_partial_check_all
                : state == 3 ? R.drawable.th_ic_partial_check_some : R.drawable.th_ic_partial_check_none);
    }
}
