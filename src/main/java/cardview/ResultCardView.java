package cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cardmodel.ResultCard;

/**
 * The view of one task-result card. It is given its card, then loaded once attached.
 */
public abstract class ResultCardView<T extends ResultCard> extends FrameLayout {
    public T data;

    public ResultCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Fills the card once it is attached. */
    public abstract void load();

    /** Frees what the card holds; the card is not shown again. */
    public void destroy() {
    }

    /** Frees what the card holds when its screen stops; the list is rebuilt when it starts. */
    public void release() {
        destroy();
    }
}
