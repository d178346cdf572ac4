/*
 * Grid span rule for the similar-photo main list, the reverse of the recycle bin's: view type 2
 * takes one cell, and any other type spans the full row.
 */
package app.ui.similarphoto;

import androidx.recyclerview.widget.GridLayoutManager;

import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;

public final class SimilarPhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SimilarPhotoMainActivity activity;

    public SimilarPhotoSpanSizeLookup(SimilarPhotoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        // Example: with four columns, type-2 items sit four to a row, while a header-like item of
        // another type fills the row alone.
        return activity.adapter.getItemViewType(position) == 2 ? 1 : activity.layoutManager.getSpanCount();
    }
}
