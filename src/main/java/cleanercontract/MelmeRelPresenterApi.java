package cleanercontract;

import cleanermodel.CleanerItem;

/**
 * What the messenger cleaner's list asks its presenter when a row is chosen.
 */
public interface MelmeRelPresenterApi {
    void selectItem(CleanerItem item);
}
