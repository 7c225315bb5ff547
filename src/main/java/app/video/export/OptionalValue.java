/*
 * Carries one encode input through the RxJava stream. The shared EMPTY instance holds null and is
 * skipped by EncodeSubscriber, and equals keeps Object identity.
 */
package app.video.export;

import androidx.annotation.NonNull;

import media.video.EncodeTask;

public final class OptionalValue<T> {
    public static final OptionalValue<?> EMPTY = new OptionalValue<>();

    @NonNull public final T value;

    public OptionalValue(EncodeTask.EncodeInput value) {
        this.value = (T) value;
    }

    public OptionalValue() {
        this.value = null;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
