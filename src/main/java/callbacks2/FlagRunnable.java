/*
 * Runnable that calls A3.a with the stored source, null as the second argument, and the stored
 * flag.
 */
package callbacks2;

import com.inmobi.media.A3;

public final class FlagRunnable implements Runnable {
    public final A3 source;
    public final boolean flag;

    public FlagRunnable(A3 source, boolean z) {
        this.source = source;
        this.flag = z;
    }

    @Override
    public final void run() {
        boolean z = this.flag;
        A3.a(this.source, null, z);
    }
}
