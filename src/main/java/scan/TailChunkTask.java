package scan;

import java.util.List;

/**
 * The last, shorter chunk of a list: from the chunk's start to the count.
 */
public final class TailChunkTask extends ChunkTask {
    public final int count;

    public TailChunkTask(List files, int chunk, int count) {
        super(files, chunk);
        this.count = count;
    }

    @Override
    public int end() {
        return Math.min(count, files.size());
    }
}
