/*
 * Gives dialog fragments a frameless style, resolved from the theme attribute
 * thNoFrameDialogTheme, with ThDialogFragment used when the theme has none. It also supplies
 * createFallbackDialog for subclasses whose own dialog setup fails.
 */
package com.welvelix.common.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ironsource.xw_2;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public abstract class BaseThemedDialogFragment extends DialogFragment {
    public static final int NO_VALUE = 0;

    public final androidx.appcompat.app.AlertDialog createFallbackDialog() {
        // The xw_2 task is posted to the main looper, so it runs later on the main thread rather
        // than inside this call. Meanwhile an empty builder dialog is returned at once.
        new Handler(Looper.getMainLooper()).post(new xw_2(this, 9));
        return new ThinkDialogFragment.ThinkDialogBuilder(getActivity()).create();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity();
        if (context != null) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.thNoFrameDialogTheme, typedValue, true);
            int styleId = typedValue.resourceId;
            // resourceId stays 0 when the attribute does not resolve to a resource. With no
            // activity attached, no style is set at all.
            if (styleId == 0) {
                styleId = R.style.ThDialogFragment;
            }
            setStyle(DialogFragment.STYLE_NO_FRAME, styleId);
        }
    }
}
