package fancy.lib.common.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

import async.BaseAsyncTask;

/**
 * The app's image loading setup.
 */
public final class FancyCleanGlideModule {
    private FancyCleanGlideModule() {
    }

    /** Clears the image disk cache in the background, then the memory cache. */
    public static final class ClearCacheTask extends BaseAsyncTask<Void, Void, Void> {
        private final Context appContext;

        public ClearCacheTask(Context context) {
            this.appContext = context.getApplicationContext();
        }

        @Override
        public Void runInBackground(Void[] params) {
            Glide.get(appContext).clearDiskCache();
            return null;
        }

        @Override
        public void onTaskComplete(Void result) {
            Glide.get(appContext).clearMemory();
        }
    }
}
