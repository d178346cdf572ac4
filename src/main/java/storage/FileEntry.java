/*
 * Lists a directory's children as FileEntry objects built from this path and each child name.
 */
package storage;

import java.io.File;

/**
 * A file whose children are file entries too.
 */
public class FileEntry extends File {

    public FileEntry(String path) {
        super(path);
    }

    @Override
    public FileEntry[] listFiles() {
        String[] names = list();
        // An unreadable path or a non-directory yields an empty array, not null.
        if (names == null) {
            return new FileEntry[0];
        }
        FileEntry[] entries = new FileEntry[names.length];
        for (int i = 0; i < names.length; i++) {
            entries[i] = new FileEntry(new File(this, names[i]).getPath());
        }
        return entries;
    }
}
