/*
 * Gives each cell in the gallery grid its span, reading the fragment's adapter sections and layout
 * manager on every call.
 */
package jalrivia.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import common.adapter.SectionedAdapter;

public final class GallerySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final JalriViaGalleryFragment fragment;

    public GallerySpanSizeLookup(JalriViaGalleryFragment jalriViaGalleryFragment) {
        this.fragment = jalriViaGalleryFragment;
    }

    // Group headers take the whole row, photos one cell.
    @Override
    public final int getSpanSize(int i) {
        JalriViaGalleryFragment galleryFragment = this.fragment;
        // The span count is read live, so a change from onConfigurationChanged applies at the next
        // layout; e.g. with 4 columns view type 1 returns 4 and any other type returns 1.
        return SectionedAdapter.PositionHelper.getViewType(i, galleryFragment.adapter.sections) == 1
                ? galleryFragment.layoutManager.getSpanCount() : 1;
    }
}
