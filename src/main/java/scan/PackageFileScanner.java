package scan;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.scan.model.PackageScanItem;

import common.ValueSupplier;

/**
 * Adds up the files each app left behind. Every package has a group of scan tasks (one per place
 * its files are kept); when the last task of a group is done the package is reported as found.
 * Big folders are split into chunks counted in parallel.
 */
public final class PackageFileScanner {

    public interface Listener {
        void onItemFound(PackageScanItem item);
    }

    public final Context context;
    public final Queue<ScanTask> taskQueue = new ConcurrentLinkedQueue<>();
    public final Collection<String> pendingPackages = new HashSet<>();
    public ValueSupplier<Boolean> cancelled;
    public Listener listener;
    public final ExecutorService executor = Executors.newFixedThreadPool(4);

    public PackageFileScanner(Context context) {
        this.context = context;
    }

    public void onItemFound(PackageScanItem item) {
        synchronized (pendingPackages) {
            pendingPackages.remove(item.packageName);
        }
        if (listener != null) {
            listener.onItemFound(item);
        }
    }

    /** One place a package keeps files in: what it holds, and the package's group. */
    public static final class ScanTask {
        public final ValueSupplier<Collection> filesSupplier;
        public final PackageGroup group;

        public ScanTask(ValueSupplier<Collection> filesSupplier, PackageGroup group) {
            this.filesSupplier = filesSupplier;
            this.group = group;
        }
    }

    /** The scan tasks of one package and the size found so far. */
    public static final class PackageGroup {
        public final PackageFileScanner owner;
        public final String packageName;
        public final Object source;
        public final List<ScanTask> pendingTasks = new ArrayList<>();
        public long totalSize;

        public PackageGroup(PackageFileScanner owner, String packageName, Object source) {
            this.owner = owner;
            this.packageName = packageName;
            this.source = source;
        }

        /** Counts a chunk of files on the scanner's threads and adds its size to the group. */
        public void submit(final Callable<Long> chunk) {
            owner.executor.execute(() -> {
                try {
                    long size = chunk.call();
                    synchronized (PackageGroup.this) {
                        totalSize += size;
                    }
                } catch (Exception e) {
                    // A chunk that cannot be read adds nothing.
                }
            });
        }
    }
}
