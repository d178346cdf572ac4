package junkscan;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.callback.CleanProgressListener;
import app.scan.model.ScanItem;
import logging.Logger2;

/**
 * Deletes the chosen junk items; the paths it removed wait in mediaPaths for the media scanner.
 */
public class JunkCleaner {
    public static final Logger2 logger = Logger2.create(JunkCleaner.class);

    public final Context context;
    public final Set<ScanItem> items;
    public final List<String> mediaPaths = new ArrayList<>();
    public CleanProgressListener listener;

    public JunkCleaner(Context context, Set<ScanItem> items) {
        this.context = context;
        this.items = items;
    }
}
