package topics;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.ArrayList;

import logging.Logger2;

/**
 * Subscribes this install to push topics and unsubscribes it. Changes are queued and sent when
 * the topics are synced; the topics subscribed to are kept by TopicStore.
 */
public final class TopicSubscriber {
    public static final Logger2 LOGGER = new Logger2("TopicSubscriber");
    private static TopicSubscriber instance;

    public final Context context;
    private final ArrayDeque<Pending> queue = new ArrayDeque<>();

    private TopicSubscriber(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TopicSubscriber getInstance(Context context) {
        if (instance == null) {
            instance = new TopicSubscriber(context);
        }
        return instance;
    }

    public Task<Void> subscribe(String topic) {
        Task<Void> task = enqueueOperation(new TopicOperation("S", topic));
        syncTopics();
        return task;
    }

    public Task<Void> unsubscribe(String topic) {
        Task<Void> task = enqueueOperation(new TopicOperation("U", topic));
        syncTopics();
        return task;
    }

    public synchronized Task<Void> enqueueOperation(TopicOperation operation) {
        Task<Void> task = new Task<>();
        queue.add(new Pending(operation, task));
        return task;
    }

    /**
     * Sends the queued changes. No messaging service is reachable on this device, so each change
     * fails and the stored topics stay as they are.
     */
    public void syncTopics() {
        while (true) {
            Pending pending;
            synchronized (this) {
                pending = queue.poll();
            }
            if (pending == null) {
                return;
            }
            LOGGER.warn("Cannot sync topic " + pending.operation.topic + ": messaging service unavailable");
            pending.task.setException(new IllegalStateException("Messaging service unavailable"));
        }
    }

    public ArrayList<String> getSubscribedTopics() {
        return TopicStore.load(context);
    }

    private static final class Pending {
        final TopicOperation operation;
        final Task<Void> task;

        Pending(TopicOperation operation, Task<Void> task) {
            this.operation = operation;
            this.task = task;
        }
    }
}
