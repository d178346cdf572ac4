package app.applock.adapter;

/**
 * A section without rows.
 */
public final class PlaceholderEntry extends Section {
    @Override
    public final int getItemCount() {
        return 0;
    }
}
