/*
 * Groups the photos held in the groups list by their parent directory and starts background scans.
 * attachView looks up the shared JalriViaManager from the view's context. startScan queues a job
 * on the shared AppExecutors executor and returns at once. groupByFolder only reads groups and
 * does not rescan, so its result reflects whatever the list holds when it is called. A main-looper
 * Handler is kept alongside the manager.
 */
package fancy.lib.jalrivia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import common.AppExecutors;

import com.ironsource.xw_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

import mvp.PresenterBase;

import presenter.BaseView;

import ru.FolderEntrySortKey;
import ru.JalriViaManager;

import uu.GalleryPresenterContract;
import contract.GalleryView;

import wu.FolderEntry;
import jalrivia.model.PhotoGroup;
import wu.PhotoItem;

public class JalriViaGalleryPresenter extends PresenterBase implements GalleryPresenterContract {

    /**
     * Nothing in this class adds to this list; if it is empty, groupByFolder returns an empty
     * list.
     */
    public final ArrayList<PhotoGroup> groups = new ArrayList<>();

    public JalriViaManager manager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void attachView(BaseView view) {
        // Assumes the view is a GalleryView; any other BaseView throws ClassCastException.
        manager = JalriViaManager.getInstance(((GalleryView) view).getContext());
    }

    /**
     * 按所在文件夹对所有图片分组
     */
    @Override
    public final ArrayList<FolderEntry> groupByFolder() {
        ArrayList<PhotoGroup> groups = this.groups;
        ArrayList<String> folderPaths = new ArrayList<>();
        ArrayList<FolderEntry> entries = new ArrayList<>();
        PhotoItem photo;
        ArrayList<PhotoItem> photos = new ArrayList<>();

        // Flattens every group into one list, so each photo is visited once, in group order.
        for (PhotoGroup group : groups) {
            photos.addAll(group.photos);
        }

        // 添加数据
        for (int photoIndex = 0, size = photos.size(); photoIndex < size; photoIndex++) {
            File parentFile = new File(photos.get(photoIndex).path).getParentFile();
            // A path with no parent directory, such as a bare file name, is skipped and lands in
            // no folder.
            if (parentFile == null) continue;

            String parentFileAbsolutePath = parentFile.getAbsolutePath();
            // folderPaths and entries grow in the same order, so a path's index in folderPaths is
            // its entry's index in entries. For example, a/1.jpg, b/2.jpg, a/3.jpg give
            // folderPaths [a, b], and entry a gets 1.jpg and 3.jpg added to its photos. contains
            // and indexOf are linear scans, so the cost grows with photos times folders.
            if (!folderPaths.contains(parentFileAbsolutePath)) {
                folderPaths.add(parentFileAbsolutePath);

                FolderEntry entry = new FolderEntry(parentFile.getName(), photos.get(photoIndex));

                photo = photos.get(photoIndex);
                entry.photos.add(photo);

                // 将FolderEntry加入List
                entries.add(entry);
            } else {
                FolderEntry entry = entries.get(folderPaths.indexOf(parentFileAbsolutePath));
                photo = photos.get(photoIndex);
                entry.photos.add(photo);
            }
        }

        // 排序
        entries.sort(Comparator.comparing(new FolderEntrySortKey()));
        return entries;
    }

    @Override
    public final void startScan() {
        // Returns immediately; the queued job runs on the executor thread and gets this presenter.
        AppExecutors.executor.execute(new xw_2(this, 26));
    }
}
