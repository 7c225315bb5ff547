package disposables;

import java.util.concurrent.atomic.AtomicReference;

import schedulers.TaskScheduler;

/**
 * This class exists to provide a common basis for other AtomicReference-based disposable implementations.
 *
 * @param <T> the contained type
 */
public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    /**
     * The task is stored as T without a check; dispose later casts it to Runnable.
     */
    public ReferenceDisposable(TaskScheduler.Worker.ScheduledTask value) {
        super((T) value);
    }

    @Override
    public final void dispose() {
        // do nothing if there's nobody to dispose.
        if (get() != null) {
            // getAndSet lets only one of several racing callers see the value. The reference is
            // cleared before the run, so the object already reads as disposed while the task runs.
            T andSet = getAndSet(null);
            if (andSet != null) {
                // the contained value is run exactly once on disposal
                ((Runnable) andSet).run();
            }
        }
    }
}
