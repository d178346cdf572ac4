/*
 * Keeps the gallery's next button and select-all box in step with the adapter's selection count.
 */
package jalrivia.ui;

import photoadapter.PhotoGalleryAdapter;

public final class GalleryAdapterListener implements PhotoGalleryAdapter.Listener {
    public final JalriViaGalleryFragment fragment;

    public GalleryAdapterListener(JalriViaGalleryFragment jalriViaGalleryFragment) {
        this.fragment = jalriViaGalleryFragment;
    }

    /** The next button needs a selection; select-all shows whether everything is selected. */
    @Override
    public void onSelectionChanged(int count) {
        // nextButton is assigned in onViewCreated; before that the callback does nothing.
        if (fragment.nextButton != null) {
            fragment.nextButton.setEnabled(count > 0);
            // With no photos, count 0 equals size 0, so the count > 0 test keeps select-all
            // unchecked.
            fragment.selectAllCheckBox.setChecked(count > 0 && count == fragment.adapter.photos.size());
        }
    }
}
