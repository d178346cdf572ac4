/*
 * Page listener for the image viewer's ViewPager. On each page selection it rewrites the title as
 * a 1-based counter, points currentFileInfo at that page's file, and refreshes the selection state
 * and the title bar. The scroll callbacks do nothing.
 */
package app.melmerel.listener;

import androidx.viewpager.widget.ViewPager;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.melmerel.ui.activity.MelmeRelImageViewActivity;

/**
 * 图片预览 ViewPager 的翻页监听：选中新页时更新标题中的计数、当前图片及其选中状态。
 */
public final class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    private final MelmeRelImageViewActivity activity;

    public ImagePageChangeListener(MelmeRelImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        MelmeRelImageViewActivity a = activity;
        TitleBar.Configure configure = a.titleBar.getConfigure();
        // Positions start at 0, so with 5 files, selecting position 2 shows "3 / 5". Page order is
        // taken to match recycleBinModel.fileInfos, which the next step indexes by the same
        // position.
        configure.setTitle((position + 1) + " / " + a.recycleBinModel.fileInfos.size());
        configure.apply();
        a.currentFileInfo = a.recycleBinModel.fileInfos.get(position);
        a.refreshSelectState();
        a.titleBar.refresh();
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
