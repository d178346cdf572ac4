/*
 * Names the group under an adapter position for fast-scroll titles by resolving that position into
 * a section of the gallery adapter.
 */
package jalrivia.ui;

import fastscroll.SectionTitleSource;
import jalrivia.model.PhotoGroup;
import common.adapter.SectionedAdapter;

public final class SectionTitleProvider implements SectionTitleSource {
    public final JalriViaGalleryFragment fragment;

    public SectionTitleProvider(JalriViaGalleryFragment jalriViaGalleryFragment) {
        this.fragment = jalriViaGalleryFragment;
    }

    @Override
    public final String getSectionTitle(int i) {
        SectionedAdapter sectionedAdapter = this.fragment.adapter;
        PhotoGroup group = (PhotoGroup) sectionedAdapter.getSection(
                SectionedAdapter.PositionHelper.resolve(i, sectionedAdapter.sections).section);
        // Returns null when no group exists for the resolved section.
        return group != null ? group.title : null;
    }
}
