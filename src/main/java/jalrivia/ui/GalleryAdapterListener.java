package jalrivia.ui;

import photoadapter.PhotoGalleryAdapter;

/**
 * Adapter listener that holds the gallery fragment it belongs to.
 */
public final class GalleryAdapterListener implements PhotoGalleryAdapter.Listener {
    public final JalriViaGalleryFragment fragment;

    public GalleryAdapterListener(JalriViaGalleryFragment jalriViaGalleryFragment) {
        this.fragment = jalriViaGalleryFragment;
    }
}
