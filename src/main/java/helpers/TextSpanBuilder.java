/*
 * Collects text and styles each piece only when the piece is closed, on the next append or on
 * apply. Closing spans the piece with the pending size, bold and colour, then resets them all.
 */
package helpers;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds a TextView's text piece by piece: each appended piece takes the size, weight and colour
 * set after it, then the text is applied.
 */
public final class TextSpanBuilder {
    private final TextView textView;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    /**
     * Start of the open piece; it equals the text length when no piece is open.
     */
    private int pieceStart;
    /**
     * 0 adds no size span.
     */
    private int textSizeSp;
    public boolean bold;
    /** 0 keeps the view's colour. */
    public int color;

    private TextSpanBuilder(TextView textView) {
        this.textView = textView;
    }

    public static TextSpanBuilder from(TextView textView) {
        return new TextSpanBuilder(textView);
    }

    public static TextSpanBuilder with(TextView textView) {
        return from(textView);
    }

    public TextSpanBuilder append(String piece) {
        // The previous piece is closed first, so it takes the style set since it was appended:
        // append("12").setTextSize(20).append(" MB") makes "12" 20sp and leaves " MB" unstyled so
        // far.
        closePiece();
        pieceStart = text.length();
        text.append(piece);
        return this;
    }

    public TextSpanBuilder setTextSize(int sizeSp) {
        textSizeSp = sizeSp;
        return this;
    }

    public void apply() {
        // Closing here gives the last piece the style set after its append.
        closePiece();
        textView.setText(text);
    }

    private void closePiece() {
        int end = text.length();
        // An empty piece gets no spans, but its pending style is still cleared.
        if (end > pieceStart) {
            if (textSizeSp > 0) {
                text.setSpan(new AbsoluteSizeSpan(textSizeSp, true), pieceStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bold) {
                text.setSpan(new StyleSpan(Typeface.BOLD), pieceStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (color != 0) {
                text.setSpan(new ForegroundColorSpan(color), pieceStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        pieceStart = end;
        textSizeSp = 0;
        bold = false;
        color = 0;
    }
}
