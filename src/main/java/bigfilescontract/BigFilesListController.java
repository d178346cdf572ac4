package bigfilescontract;

import java.util.HashSet;

import fancy.lib.bigfiles.model.FileInfo;

import mvp.BasePresenter;

/** Scans for big files by type and size, and deletes the chosen ones. */
public interface BigFilesListController extends BasePresenter {

    void startScan(int sizeFilter, int typeFilter);

    void deleteBigFiles(HashSet<FileInfo> files);

    void cancelTasks();
}
