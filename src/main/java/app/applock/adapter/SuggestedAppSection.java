package app.applock.adapter;

/**
 * The apps suggested for locking, in recent-use order.
 */
public final class SuggestedAppSection extends AppSection {
}
