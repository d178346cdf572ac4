package filters;

import java.util.Objects;

import fancy.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;

/** A test on a value; the type picks the case. */
public final class TaggedFilter {
    public final Object target;
    public final int type;

    public TaggedFilter(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    public boolean test(Object value) {
        switch (type) {
            case 28:
                // Only the answer to the newest search of the address screen is shown.
                return Objects.equals(((WebBrowserEditUrlPresenter) target).latestQuery, value);
            default:
                return true;
        }
    }
}
