package recyclebin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import fancy.lib.melmerel.model.FileInfo;

/**
 * The images an image viewer pages through, and the ones chosen among them.
 */
public final class RecycleBinModel {
    public final List<FileInfo> fileInfos;
    public final HashSet<FileInfo> selectedFileInfos = new HashSet<>();

    public RecycleBinModel(List<FileInfo> fileInfos) {
        this.fileInfos = fileInfos == null ? new ArrayList<>() : fileInfos;
    }
}
