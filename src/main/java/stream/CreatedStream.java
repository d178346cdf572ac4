/*
 * Runs a source on a shared cached thread pool each time subscribe is called, passes every value
 * it emits through the mappers in the order they were added, and posts each result to the main
 * thread for the receiver.
 */
package stream;

import android.os.Handler;
import android.os.Looper;

import functional.Mapper;
import functional.Receiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import source.SourceAction;

/**
 * A stream made from a SourceAction: the source and the mappers run on a background thread, and
 * the receiver gets each mapped value on the main thread.
 */
public final class CreatedStream {
    /**
     * Shared by all streams; a cached pool starts a thread when none is idle.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Output {
        void onSucceed(Object value);

        void onFinish();
    }

    public final SourceAction source;
    public final List<Mapper> mappers = new ArrayList<>();

    public CreatedStream(SourceAction source) {
        this.source = source;
    }

    public static CreatedStream create(SourceAction source) {
        return new CreatedStream(source);
    }

    public CreatedStream map(Mapper mapper) {
        mappers.add(mapper);
        return this;
    }

    public void subscribe(final Receiver receiver) {
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                source.produce(new Output() {
                    @Override
                    public void onSucceed(Object value) {
                        try {
                            // Mappers chain, e.g. adding A then B gives B(A(value)).
                            for (Mapper mapper : mappers) {
                                value = mapper.apply(value);
                            }
                        } catch (Exception e) {
                            // A failing mapper's exception is thrown back into the source's
                            // produce call, and that value never reaches the receiver.
                            throw new RuntimeException(e);
                        }
                        final Object result = value;
                        // Posting keeps receiver calls on the main thread in emission order.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    receiver.accept(result);
                                } catch (Exception e) {
                                    // A receiver failure is rethrown out of the main-thread
                                    // message.
                                    throw new RuntimeException(e);
                                }
                            }
                        });
                    }

                    // Finishing calls nothing, so the receiver only sees values.
                    @Override
                    public void onFinish() {
                    }
                });
            }
        });
    }
}
