/*
 * A clickable span tied to a ProgressDialogFragment. Clicking it moves the selection of the
 * wrapped SpannableString back to its start. Drawing colors the link with a color resource
 * resolved from the theme attribute colorThSecondary, with th_clickable_span passed alongside.
 */
package com.welvelix.common.ui.dialog;

import android.content.Context;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import theme.ThemeUtils;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import compat.ColorUtils;

public final class SelectionClickableSpan extends ClickableSpan {

    public final SpannableString text;
    public final ProgressDialogFragment fragment;

    public SelectionClickableSpan(final ProgressDialogFragment fragment, final SpannableString text) {
        super();
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        ProgressDialogFragment fragment = this.fragment;
        if (fragment.callback != null) {
            String progressText = fragment.parameter.linkText;
        }

        // Collapsing the selection to index 0 removes any highlight left on the text after the
        // click.
        Selection.setSelection(this.text, 0);
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        Context context = fragment.getContext();
        // Once the fragment is detached it has no context, so the paint keeps the link color and
        // underline that super just applied.
        if (context == null) {
            return;
        }
        ds.setColor(ColorUtils.getColor(context, ThemeUtils.getThemeResId(R.attr.colorThSecondary, context, R.color.th_clickable_span)));
    }
}
