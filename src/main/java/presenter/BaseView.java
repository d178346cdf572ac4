package presenter;

import android.content.Context;

/**
 * The view side of a presenter: the screen or fragment the presenter talks to.
 */
public interface BaseView {

    Context getContext();
}
