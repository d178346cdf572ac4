package i4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.CookieManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import failure.PriceLoadFailedReason;
import fancy.lib.jalrivia.ui.presenter.JalriViaPreviewPresenter;
import fancy.lib.jalrivia.ui.presenter.PhotoCompressingPresenter;
import license.LicenseSkuLoadFailureListener;
import licenseui.LicenseUpgradeView;
import pricing.PriceLoadErrorType;
import contract.PreviewView;
import uu.CompressingView;
import wu.PhotoItem;

/**
 * Small jobs run on an executor or the main thread, chosen by index:
 * 3 makes the preview of a photo compressed at a quality and shows it,
 * 4 compresses the chosen photos at a quality, telling the compressing screen how far it got,
 * 22 writes the cookie changes to storage,
 * 28 tells the upgrade screen that its prices could not be loaded.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;
    public final Object arg;
    public final int value;

    public IndexedRunnable(Object target, int index) {
        this(index, target, null, 0);
    }

    public IndexedRunnable(int index, Object target, Object arg) {
        this(index, target, arg, 0);
    }

    public IndexedRunnable(Object target, Object arg, int value, int index) {
        this(index, target, arg, value);
    }

    private IndexedRunnable(int index, Object target, Object arg, int value) {
        this.index = index;
        this.target = target;
        this.arg = arg;
        this.value = value;
    }

    @Override
    public void run() {
        switch (index) {
            case 3:
                compressPreview((JalriViaPreviewPresenter) target, (PhotoItem) arg, value);
                return;
            case 4:
                compressPhotos((PhotoCompressingPresenter) target, (long[]) arg, value);
                return;
            case 22:
                ((CookieManager) target).flush();
                return;
            case 28: {
                LicenseUpgradeView view = (LicenseUpgradeView) ((LicenseSkuLoadFailureListener) target).presenter.view;
                if (view != null) {
                    view.showLoadPriceFailed(PriceLoadFailedReason.valueOf(((PriceLoadErrorType) arg).name()));
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown index " + index);
        }
    }

    /**
     * Compresses the photos one by one until done or cancelled; the view hears the start, each
     * step and the sizes before and after.
     */
    private static void compressPhotos(PhotoCompressingPresenter presenter, long[] ids, int quality) {
        PhotoCompressingPresenter.CancelFlag flag = presenter.new CancelFlag();
        presenter.cancelFlag = flag;
        presenter.mainHandler.post(() -> {
            CompressingView view = (CompressingView) presenter.view;
            if (view != null) {
                view.onStartCompress(ids.length);
            }
        });
        int compressed = 0;
        long beforeSize = 0;
        long afterSize = 0;
        for (long id : ids) {
            if (flag.cancelled) {
                return;
            }
            PhotoItem photo = presenter.manager.getPhoto(id);
            if (photo != null) {
                beforeSize += photo.size;
                afterSize += presenter.manager.compress(photo, quality);
            }
            compressed++;
            int done = compressed;
            presenter.mainHandler.post(() -> {
                CompressingView view = (CompressingView) presenter.view;
                if (view != null) {
                    view.onProgress(ids.length, done);
                }
            });
        }
        int done = compressed;
        long before = beforeSize;
        long after = afterSize;
        presenter.mainHandler.post(() -> {
            CompressingView view = (CompressingView) presenter.view;
            if (view != null) {
                view.onCompressFinished(ids.length, done, before, after);
            }
        });
    }

    /**
     * Writes the photo as a JPEG of the quality to the cache and shows that file, with its size,
     * in place of the original.
     */
    private static void compressPreview(JalriViaPreviewPresenter presenter, PhotoItem photo, int quality) {
        PreviewView view = (PreviewView) presenter.view;
        Context context = view == null ? null : view.getContext();
        Bitmap bitmap = context == null ? null : BitmapFactory.decodeFile(photo.path);
        if (bitmap == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "photo_compress");
        dir.mkdirs();
        File out = new File(dir, "preview_" + photo.id + "_" + quality + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            return;
        } finally {
            bitmap.recycle();
        }
        photo.compressedPath = out.getAbsolutePath();
        photo.compressedSize = out.length();
        presenter.mainHandler.post(() -> {
            PreviewView current = (PreviewView) presenter.view;
            if (current != null) {
                current.showPhotoPreview(photo);
            }
        });
    }
}
