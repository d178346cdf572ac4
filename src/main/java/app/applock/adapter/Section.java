package app.applock.adapter;

/**
 * A titled group of rows in a sectioned app list.
 */
public abstract class Section {
    public String title;

    public abstract int getItemCount();
}
