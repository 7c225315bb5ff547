/*
 * Runnable that forwards a target and an argument to one of two static calls chosen by kind. Kind
 * 0 passes a Map target and a String to D5.a. Any other kind passes an AdsMediaSource.c_2 and an
 * AdPlaybackState to its static a method.
 */
package callbacks2;

import com.inmobi.media.D5;

import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    public DispatchRunnable(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                D5.a((Map) this.target, (String) this.argument);
                return;
            default:
                AdsMediaSource.c_2.a((AdsMediaSource.c_2) this.target, (AdPlaybackState) this.argument);
                return;
        }
    }
}
