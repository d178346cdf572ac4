package scan;

import fancy.lib.common.avengine.model.ScanResult;

/**
 * 扫描监听回调
 */
public interface ScanListener {

    /**
     * 出错
     */
    void onError(String errorMsg);

    /**
     * 展示进度
     */
    void onProgress(int pro);

    /**
     * 扫描监听，返回扫描结果
     */
    void onResult(ScanResult scanResult, int progress);

    /**
     * 是否已经取消
     */
    boolean isCanceled();
}
