/*
 * Builds an overlay that lists the current image's name, path, formatted size and modified time,
 * and shows it when the title bar button is pressed. The rows are label/value pairs read from the
 * activity's currentFileInfo. They are handed to the activity's DetailInfoAdapter, and the overlay
 * is added on top of the content root. One touch listener is set on both the overlay and its list,
 * so any touch closes it through hideDetailInfo(). The overlay is also kept in detailInfoView.
 */
package app.melmerel.listener;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.melmerel.ui.activity.MelmeRelImageViewActivity;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import java.util.ArrayList;

import utils.FileSizeFormatter;

/**
 * MelmeRelImageViewActivity 标题栏按钮的点击处理：
 * 在页面上叠加显示当前图片的详情（名称、路径、大小、时间）。
 */
public final class ImageDetailInfoListener implements TitleBar.MenuItemAction {

    private final MelmeRelImageViewActivity activity;

    public ImageDetailInfoListener(MelmeRelImageViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onTitleButtonClick(View view) {
        MelmeRelImageViewActivity a = activity;
        MelmeRelImageViewActivity self = a;
        /* build info list: name / path / size / time */
        ArrayList<android.util.Pair<String, String>> list = new ArrayList<>();
        // currentFileInfo must be non-null when the button is pressed, because every row reads one
        // of its fields.
        list.add(new android.util.Pair<>(self.getString(R.string.detail_name), self.currentFileInfo.name));
        list.add(new android.util.Pair<>(self.getString(R.string.detail_path), self.currentFileInfo.path));
        list.add(new android.util.Pair<>(self.getString(R.string.detail_file_size),
                FileSizeFormatter.formatSize(1, self.currentFileInfo.size)));
        // The value 21 is the flags bit mask that DateUtils.formatDateTime takes, and modifiedTime
        // is read as epoch milliseconds.
        String time = DateUtils.formatDateTime(self, self.currentFileInfo.modifiedTime, 21);
        list.add(new android.util.Pair<>(self.getString(R.string.detail_taken_time), time));

        Activity act = self;
        ViewGroup root = (ViewGroup) act.findViewById(android.R.id.content);

        ImageTouchListener touchListener = new ImageTouchListener(self);

        // The layout is inflated with no parent, so it only appears on screen through the addView
        // call below.
        View infoLayout = View.inflate(act, R.layout.view_layer_photo_detail_info, null);
        infoLayout.setOnTouchListener(touchListener);

        ListView lv = infoLayout.findViewById(R.id.lv_infos);
        lv.setOnTouchListener(touchListener);

        MelmeRelImageViewActivity.DetailInfoAdapter adapter = new MelmeRelImageViewActivity.DetailInfoAdapter();
        Context ctx = act.getApplicationContext();
        adapter.items = list;
        adapter.layoutResId = R.layout.list_item_photo_detail_info;
        adapter.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        lv.setAdapter(adapter);

        self.detailInfoView = infoLayout;
        // If the content root is not found, the overlay is still stored in detailInfoView but is
        // never added to the screen.
        if (root != null) {
            root.addView(self.detailInfoView);
        }
    }
}
