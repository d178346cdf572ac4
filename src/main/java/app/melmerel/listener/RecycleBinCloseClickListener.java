/*
 * Click handler that closes the recycle bin screen: each click calls finish() on the
 * FileRecycleBinActivity given to the constructor, and nothing else.
 */
package app.melmerel.listener;

import android.view.View;

import fancy.lib.melmerel.ui.activity.FileRecycleBinActivity;

/**
 * FileRecycleBinActivity 的关闭按钮处理：点击后结束 Activity。
 */
public final class RecycleBinCloseClickListener implements View.OnClickListener {

    private final FileRecycleBinActivity activity;

    public RecycleBinCloseClickListener(FileRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
