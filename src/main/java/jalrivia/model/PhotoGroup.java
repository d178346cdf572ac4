package jalrivia.model;

import java.util.ArrayList;
import java.util.HashSet;

import common.adapter.SectionedAdapter;
import wu.PhotoItem;

/**
 * A titled group of photos (taken on one day, or alike) with the ones the user picked. items is
 * the same list as photos; selected and selectedItems are the same set as selectedPhotos.
 */
public class PhotoGroup implements SectionedAdapter.ItemGroup {
    public final String title;
    public final ArrayList<PhotoItem> photos = new ArrayList<>();
    public final ArrayList<PhotoItem> items = photos;
    public final HashSet<PhotoItem> selectedPhotos = new HashSet<>();
    public final HashSet<PhotoItem> selected = selectedPhotos;
    public final HashSet<PhotoItem> selectedItems = selectedPhotos;

    public PhotoGroup(String title) {
        this.title = title;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public PhotoItem getPhoto(int index) {
        return index >= 0 && index < photos.size() ? photos.get(index) : null;
    }

    public boolean isAllSelected() {
        return !photos.isEmpty() && selectedPhotos.containsAll(photos);
    }

    /**
     * The photo to keep: the one with the most pixels, the larger file on a tie.
     */
    public PhotoItem getBestPhoto() {
        PhotoItem best = null;
        for (PhotoItem photo : photos) {
            if (best == null || (long) photo.width * photo.height > (long) best.width * best.height
                    || ((long) photo.width * photo.height == (long) best.width * best.height && photo.size > best.size)) {
                best = photo;
            }
        }
        return best;
    }
}
