package contract;

import cleanercontract.FileRecycleBinPresenterApi;

import recyclebin.RecycleBinPresenterContract;

/**
 * The file recycle bin presenter: reload, restore and delete.
 */
public interface FileRecycleBinContract extends RecycleBinPresenterContract, FileRecycleBinPresenterApi {
}
