/*
 * Runnable that forwards a target and an argument to one of three static calls chosen by kind.
 */
package callbacks2;

import com.inmobi.media.S9;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;

public final class TypedDispatchRunnable implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * The target and argument must match the kind, because run casts them without checking.
     */
    public TypedDispatchRunnable(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Kind 0 passes an S9 and a String to S9.a. Kind 1 passes a DefaultDrmSessionManager.d_2
        // and a Format. Any other kind passes a VideoRendererEventListener.EventDispatcher and a
        // VideoSize.
        switch (this.kind) {
            case 0:
                S9.a((S9) this.target, (String) this.argument);
                return;
            case 1:
                DefaultDrmSessionManager.d_2.b((DefaultDrmSessionManager.d_2) this.target, (Format) this.argument);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.e((VideoRendererEventListener.EventDispatcher) this.target, (VideoSize) this.argument);
                return;
        }
    }
}
