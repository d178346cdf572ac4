/*
 * A developer screen for a cleaner that keeps static lists of media-folder paths, grouped by kind,
 * and offers a single "Create Junks" list item. The item's clicks go to a shared dispatcher.
 * preallocateFile writes large placeholder files, presumably for test data in these folders. The
 * screen itself only sets a title, a back action and a one-item list.
 */
package fancy.lib.melmerel.ui.activity;

import android.os.Bundle;

import app.ui.callback.CallbackDispatcher;

import app.ui.clicklisteners.ScreenshotActionClickListener;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancyoptimizer.clean.security.battery.phonemaster.R;

import ioutil.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import items.InfoItem;
import listitem.ThinkItem;
import listitems.ThinkListAdapter;

import logging.Logger2;

import mvp.BasePresenter;

import app.permission.ui.BaseActivity;

public class MelmeRelDeveloperActivity extends BaseActivity<BasePresenter> {
    public static final Logger2 LOG = new Logger2("MelmeRelDeveloperActivity");

    /**
     * Paths are relative fragments beginning with "/"; each media kind lists both the older
     * top-level layout and the Android/media layout.
     */
    public static final List<String> imageFolders = new ArrayList<String>() {{
        add("/WhatsApp/Media/WhatsApp Images");
        add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");
        add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Profile Photos");
    }};
    public static final List<String> videoFolders = new ArrayList<String>() {{
        add("/WhatsApp/Media/WhatsApp Video");
        add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video");
    }};
    public static final List<String> voiceNoteFolders = new ArrayList<String>() {{
        add("/WhatsApp/Media/WhatsApp Voice Notes");
        add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes");
    }};
    public static final List<String> audioFolders = new ArrayList<String>() {{
        add("/WhatsApp/Media/WhatsApp Audio");
        add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio");
    }};
    public static final List<String> documentFolders = new ArrayList<String>() {{
        add("/WhatsApp/Media/WhatsApp Documents");
        add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents");
    }};
    /**
     * Built in the static block from two local lists. It holds only those twelve folders, not the
     * per-kind lists above.
     */
    public static final List<String> allFolders;

    static {
        List<String> commonFolders = new ArrayList<String>() {{
            add("/WhatsApp/.trash");
            add("/WhatsApp/.Shared");
            add("/WhatsApp/Media/wallpaper");
            add("/WhatsApp/Backups/wallpaper.bkup");
        }};
        List<String> androidFolders = new ArrayList<String>() {{
            add("/Android/media/com.whatsapp/WhatsApp/.Shared");
            add("/Android/media/com.whatsapp/WhatsApp/.Thumbs");
            add("/Android/media/com.whatsapp/WhatsApp/.trash");
            add("/Android/media/com.whatsapp/WhatsApp/Media/.Links");
            add("/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers");
            add("/Android/media/com.whatsapp/WhatsApp/Media/WallPaper");
            add("/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs");
        }};
        // Common folders come first, then the Android/media ones, so iteration order follows that
        // grouping.
        allFolders = new ArrayList<String>() {{
            addAll(commonFolders);
            addAll(androidFolders);
        }};
    }

    // Grows the file to 10 MB
    public static void preallocateFile(File file) {
        // Held outside the try so the finally block can close it even when setLength fails.
        RandomAccessFile randomAccessFile = null;
        try {
            // Mode "rw" creates the file if it is absent.
            randomAccessFile = new RandomAccessFile(file, "rw");
            // 10 * 1024 * 1024 is 10,485,760 bytes; setLength also truncates a longer file down to
            // that size.
            randomAccessFile.setLength(10 * 1024 * 1024);
        } catch (IOException e) {
            // A failure is only logged, so callers get no signal that the file was not sized.
            LOG.error(null, e);
        } finally {
            if (randomAccessFile != null) {
                IoUtils.closeQuietly(randomAccessFile);
            }
        }
    }

    /**
     * A single dispatcher instance shared by the list items, built once with the activity.
     */
    public final CallbackDispatcher itemClickListener = new CallbackDispatcher(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle("WhatsApp Developer");
        configure.setBackClickListener(new ScreenshotActionClickListener(this, 8));
        configure.apply();

        ArrayList<ThinkItem> thinkItems = new ArrayList<>();

        // The item gets id 1, and its clicks route to itemClickListener.
        InfoItem infoItem = new InfoItem(this, 1, "Create Junks");
        infoItem.setThinkItemClickListener(itemClickListener);
        thinkItems.add(infoItem);

        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkListAdapter(thinkItems));
    }
}
