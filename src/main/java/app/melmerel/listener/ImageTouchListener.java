/*
 * Touch listener for the detail overlay. Every touch event, whatever its action, calls
 * hideDetailInfo() on the viewer and returns true, so the event is consumed here.
 */
package app.melmerel.listener;

import android.view.MotionEvent;
import android.view.View;

import fancy.lib.melmerel.ui.activity.MelmeRelImageViewActivity;

/**
 * 图片详情浮层的触摸处理：任意触摸都关闭详情浮层并消费该事件。
 */
public final class ImageTouchListener implements View.OnTouchListener {

    private final MelmeRelImageViewActivity activity;

    public ImageTouchListener(MelmeRelImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideDetailInfo();
        return true;
    }
}
