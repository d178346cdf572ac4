/*
 * Click handler that closes the image viewer: each click calls finish() on the
 * MelmeRelImageViewActivity given to the constructor, with no checks and no other state.
 */
package app.melmerel.listener;

import android.view.View;

import fancy.lib.melmerel.ui.activity.MelmeRelImageViewActivity;

/**
 * MelmeRelImageViewActivity 的关闭按钮处理：点击后结束 Activity。
 */
public final class ImageCloseClickListener implements View.OnClickListener {

    private final MelmeRelImageViewActivity activity;

    public ImageCloseClickListener(MelmeRelImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
