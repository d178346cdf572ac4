/*
 * Handles a pick in the album list sheet. It turns the picked album into a single photo group,
 * shows that group in the host gallery fragment under the album name as title, and then dismisses
 * the sheet.
 */
package jalrivia.ui;

import java.util.ArrayList;

import jalrivia.model.PhotoGroup;
import photoadapter.PickerFragment;
import photos.PickerItem;

public final class AlbumClickListener implements PickerFragment.PickerListener {
    public final JalriViaGalleryFragment.AlbumListDialogFragment dialog;

    public AlbumClickListener(JalriViaGalleryFragment.AlbumListDialogFragment albumListDialogFragment) {
        this.dialog = albumListDialogFragment;
    }

    /** Shows the picked album's photos in the gallery and closes the album list. */
    @Override
    public void onPick(PickerItem item) {
        // The host may be null; the sheet is dismissed below either way.
        JalriViaGalleryFragment fragment = dialog.getHostFragment();
        if (fragment != null) {
            fragment.albumTitle.setText(item.name);
            PhotoGroup group = new PhotoGroup(item.name);
            group.photos.addAll(item.photos);
            // The gallery takes a list of groups, so the whole album goes in as one group.
            ArrayList groups = new ArrayList();
            groups.add(group);
            fragment.showImages(groups);
        }
        dialog.dismissAllowingStateLoss();
    }
}
