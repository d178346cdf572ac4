package photos;

import java.util.ArrayList;
import java.util.List;

import wu.PhotoItem;

/**
 * An album offered by the photo compress album picker: its name, cover photo and photos.
 */
public class PickerItem {
    public final String name;
    public final PhotoItem coverPhoto;
    public final int count;
    public final ArrayList<PhotoItem> photos = new ArrayList<>();

    public PickerItem(String name, PhotoItem coverPhoto, int count) {
        this.name = name;
        this.coverPhoto = coverPhoto;
        this.count = count;
    }

    public PickerItem(String name, List<PhotoItem> photos) {
        this(name, photos.isEmpty() ? null : photos.get(0), photos.size());
        this.photos.addAll(photos);
    }
}
