package jalrivia.ui;

import photoadapter.PickerFragment;

/**
 * Picker listener that holds the album sheet it was created for.
 */
public final class AlbumClickListener implements PickerFragment.PickerListener {
    public final JalriViaGalleryFragment.AlbumListDialogFragment dialog;

    public AlbumClickListener(JalriViaGalleryFragment.AlbumListDialogFragment albumListDialogFragment) {
        this.dialog = albumListDialogFragment;
    }
}
