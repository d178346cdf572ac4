package uu;

import java.util.ArrayList;

import contract.GalleryPresenter;
import wu.FolderEntry;

/**
 * The gallery presenter, also listing the photos by folder for the album picker.
 */
public interface GalleryPresenterContract extends GalleryPresenter {
    ArrayList<FolderEntry> groupByFolder();
}
