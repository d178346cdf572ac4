/*
 * Grid span rule for the similar-photo recycle bin: a row of view type 2 spans every column of the
 * grid, and any other row takes one cell.
 */
package app.ui.similarphoto;

import androidx.recyclerview.widget.GridLayoutManager;

import fancy.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;

public final class RecycleBinSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SimilarPhotoRecycleBinActivity activity;

    public RecycleBinSpanSizeLookup(SimilarPhotoRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        return this.activity.adapter.getItemViewType(position) == 2 ? this.activity.layoutManager.getSpanCount() : 1;
    }
}
