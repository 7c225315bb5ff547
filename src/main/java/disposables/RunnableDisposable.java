/*
 * A ReferenceDisposable over a scheduled task: dispose clears the reference and runs the task
 * once. toString reports disposed as true once the reference is null.
 */
package disposables;

import schedulers.TaskScheduler;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(TaskScheduler.Worker.ScheduledTask value) {
        super(value);
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }
}
