/*
 * Click handler that toggles whether the viewer's current image is in
 * recycleBinModel.selectedFileInfos, adding it when absent and removing it when present. It then
 * calls refreshSelectState() so the screen reflects the new set.
 */
package app.melmerel.listener;

import android.view.View;

import fancy.lib.melmerel.model.FileInfo;
import fancy.lib.melmerel.ui.activity.MelmeRelImageViewActivity;

import recyclebin.RecycleBinModel;

/**
 * MelmeRelImageViewActivity 选择按钮的点击处理：
 * 切换当前图片是否在已选集合中，然后刷新选中状态。
 */
public final class ImageSelectClickListener implements View.OnClickListener {

    private final MelmeRelImageViewActivity activity;

    public ImageSelectClickListener(MelmeRelImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MelmeRelImageViewActivity self = activity;
        // Membership is tested with contains(), so the toggle depends on FileInfo equality. Two
        // clicks in a row on the same image leave the set as it was.
        if (self.recycleBinModel.selectedFileInfos.contains(self.currentFileInfo)) {
            RecycleBinModel recycleBinModel1 = self.recycleBinModel;
            FileInfo fileInfo1 = self.currentFileInfo;
            recycleBinModel1.selectedFileInfos.remove(fileInfo1);
        } else {
            RecycleBinModel recycleBinModel1 = self.recycleBinModel;
            FileInfo fileInfo1 = self.currentFileInfo;
            recycleBinModel1.selectedFileInfos.add(fileInfo1);
        }
        self.refreshSelectState();
    }
}
