package app.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import clipstore.ClipboardDbHolder;

import common.AppExecutors;

import database.DatabaseOpenHelper;

/**
 * Watches the system clipboard and keeps every new text in the clip history.
 */
public final class ClipboardMonitor {
    private static volatile ClipboardMonitor instance;

    public final Context context;
    public final ClipboardManager clipboardManager;
    public boolean monitoring;
    public final ClipboardManager.OnPrimaryClipChangedListener clipChangedListener = this::onClipChanged;

    private ClipboardMonitor(Context context) {
        this.context = context.getApplicationContext();
        this.clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static ClipboardMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardMonitor.class) {
                if (instance == null) {
                    instance = new ClipboardMonitor(context);
                }
            }
        }
        return instance;
    }

    /** Apps may read the clipboard in the background only before Android 10. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /** The text the clipboard holds now, or null. */
    public String getClipText() {
        if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    public void startMonitoring() {
        if (!monitoring && clipboardManager != null) {
            clipboardManager.addPrimaryClipChangedListener(clipChangedListener);
            monitoring = true;
        }
    }

    private void onClipChanged() {
        final String text = getClipText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        AppExecutors.executor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("timestamp", System.currentTimeMillis());
            values.put("text", text);
            values.put("isviewed", 0);
            ((DatabaseOpenHelper) new ClipboardDbHolder(context).openHelper).getWritableDatabase().insert("clip_content", null, values);
        });
    }
}
