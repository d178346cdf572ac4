/*
 * Every thread this factory makes runs its runnable under the single name video-compress at
 * Thread.MIN_PRIORITY. The controller and type it holds play no part in newThread.
 */
package executor;

import java.util.concurrent.ThreadFactory;

import videocompress.work.VideoCompressController;

/**
 * Names the compress worker threads and keeps them at background priority.
 */
public final class CompressThreadFactory implements ThreadFactory {
    public final VideoCompressController controller;
    public final int type;

    public CompressThreadFactory(VideoCompressController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // All compress threads share this name, so a thread dump cannot tell them apart by name.
        Thread thread = new Thread(runnable, "video-compress");
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
