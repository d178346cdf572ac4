/*
 * Contract the duplicate files screen offers its presenter: scanning shown first, then found
 * groups, then the count deleted.
 */
package app.view.contract;

import android.content.Context;

import java.util.List;

import duplicatemodel.DuplicateFileGroup;

import presenter.BaseView;

/** The duplicate files screen. */
public interface DuplicateFilesView extends BaseView {

    Context getContext();

    void showScanning();

    void showGroups(List<DuplicateFileGroup> groups);

    void onFilesDeleted(int deleted);
}
