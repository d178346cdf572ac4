/*
 * A clickable text span that forwards its click to a given listener and draws the link text in the
 * theme's clickable colour. The owning permission dialog fragment supplies the Context used to
 * resolve that colour.
 */
package fancy.lib.emptyfolder.ui.activity.sd;

import android.text.Selection;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.actions.ClickActionListener;

import compat.ColorUtils;

import fancyoptimizer.clean.security.battery.phonemaster.R;

public final class ListenerClickableSpan extends ClickableSpan {

    public final View.OnClickListener listener;

    /**
     * Used only to get a Context when the span is drawn.
     */
    public final RequireDocumentApiForSDCardActivity.PermissionDialogFragment host;

    public final SpannableString text;

    public ListenerClickableSpan(RequireDocumentApiForSDCardActivity.PermissionDialogFragment host, ClickActionListener listener, SpannableString text) {
        this.host = host;
        this.listener = listener;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // The listener runs first; the selection on the stored text is reset afterwards.
        this.listener.onClick(view);
        // Clears the selection left on the text by the click.
        Selection.setSelection(this.text, 0);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Replaces the default link colour set by super with the theme colour. This relies on the
        // host fragment still being attached so that getContext() is non-null.
        textPaint.setColor(ColorUtils.getColor(this.host.getContext(), R.color.th_clickable_span));
    }
}
