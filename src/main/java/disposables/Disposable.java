package disposables;

/**
 * 一次性的资源，这是可以释放的重量级对象 {@link #dispose()} 被调用。
 * 一个 {@link Disposable} 可以被处置多次，处置的非第一次无效
 */
public interface Disposable {

    /**
     * ReferenceDisposable meets the repeat rule by clearing its value before running it.
     */
    void dispose();
}
