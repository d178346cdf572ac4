package cleanercontract;

import java.util.HashSet;

import fancy.lib.melmerel.model.RecycledFile;

import mvp.BasePresenter;

/**
 * What the recycle bin screen asks its presenter: restore or delete the chosen files.
 */
public interface FileRecycleBinPresenterApi extends BasePresenter {
    void restoreFiles(HashSet<RecycledFile> files);

    void cleanFiles(HashSet<RecycledFile> files);
}
