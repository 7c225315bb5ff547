/*
 * Runnable that forwards a target, an argument and a Serializable value to one of two static calls
 * chosen by kind.
 */
package callbacks2;

import com.inmobi.media.p5_2;

import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;

import java.io.Serializable;

public final class EventDispatchRunnable implements Runnable {
    public final Serializable error;
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * The parameter order is kind, the Serializable value, target, then argument, which differs
     * from the field order. Kind 0 casts the Serializable to String for p5_2.c; any other kind
     * casts it to Exception for EventDispatcher.d.
     */
    public EventDispatchRunnable(int i2, Serializable serializable, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.argument = obj2;
        this.error = serializable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                p5_2.c((p5_2) this.target, (String) this.argument, (String) this.error);
                return;
            default:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.argument, (Exception) this.error);
                return;
        }
    }
}
