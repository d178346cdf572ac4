/*
 * Sums the sizes of one ten-entry slice of a list of File objects, so that separate Callables can
 * count a long list in parallel. Folders are walked recursively.
 */
package scan;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The size of ten files of a list (the chunk-th ten), folders counted with all they hold.
 */
public class ChunkTask implements Callable<Long> {
    public static final int CHUNK_SIZE = 10;
    public final List files;
    public final int chunk;

    public ChunkTask(List files, int chunk) {
        this.files = files;
        this.chunk = chunk;
    }

    /**
     * The last chunk may be short: with 25 files, chunk 2 covers indexes 20 to 24. Chunk 3 starts
     * at 30, past the end, so it returns 0.
     */
    public int end() {
        return Math.min(files.size(), (chunk + 1) * CHUNK_SIZE);
    }

    @Override
    public Long call() {
        long size = 0;
        for (int i = chunk * CHUNK_SIZE; i < end(); i++) {
            // Each entry must be a File, or the cast throws.
            size += sizeOf((File) files.get(i));
        }
        return size;
    }

    public static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for a folder that cannot be listed, and such a folder counts as
        // 0.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
