package wu;

import java.util.ArrayList;

/**
 * The photos of one folder, for the photo compress album picker; cover is the first photo found.
 */
public class FolderEntry {
    public final String name;
    public final PhotoItem cover;
    public final ArrayList<PhotoItem> photos = new ArrayList<>();

    public FolderEntry(String name, PhotoItem cover) {
        this.name = name;
        this.cover = cover;
    }
}
