/*
 * Wraps a source provider so its value is computed once and then cached, using double-checked
 * locking on two volatile fields. The first get call runs the delegate while holding this object's
 * lock, stores the result and drops the delegate. Later calls read the cached value without
 * locking.
 */
package di.provider;

import inject.Provider;

public final class MemoizedProvider<T> implements Provider<T> {
    /**
     * Sentinel for an empty cache, so a null result from the delegate still counts as cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public MemoizedProvider(SourceProvider delegate) {
        this.delegate = delegate;
    }

    // A provider that is already memoized is returned as it is.
    public static Provider of(SourceProvider delegate) {
        if ((Object) delegate instanceof MemoizedProvider) {
            return delegate;
        }
        return new MemoizedProvider<>(delegate);
    }

    @Override
    public final T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // The delegate may re-enter get on the same thread, because the lock is
                    // reentrant, and store a value first. A different result from the outer call
                    // is rejected as a dependency cycle.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // The delegate is no longer needed once the instance is cached.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
