package duplicatemodel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import fancy.lib.bigfiles.model.FileInfo;

/** Files with the same content, and those of them chosen for deleting. */
public final class DuplicateFileGroup {
    public final List<FileInfo> files = new ArrayList<>();
    public final HashSet<FileInfo> selectedFiles = new HashSet<>();

    /** The size of one copy. */
    public final long getFileSize() {
        return files.isEmpty() ? 0 : files.get(0).size;
    }
}
