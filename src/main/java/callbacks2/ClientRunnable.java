/*
 * Runnable that holds one target and a kind code and, when run, passes the target to one of two
 * static calls. The target's type must match the kind, or the cast in run throws
 * ClassCastException.
 */
package callbacks2;

import com.inmobi.media.p5_2;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class ClientRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ClientRunnable(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i2 = this.kind;
        Object obj = this.target;
        // Kind 0 calls p5_2.a; any other kind treats the target as a VungleThreadPoolExecutor for
        // AnalyticsClient.c.
        switch (i2) {
            case 0:
                p5_2.a((p5_2) obj);
                return;
            default:
                AnalyticsClient.c((VungleThreadPoolExecutor) obj);
                return;
        }
    }
}
