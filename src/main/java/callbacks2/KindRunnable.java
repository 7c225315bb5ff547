/*
 * Runnable that takes no target. Kind 0 runs E9.c, and any other kind runs
 * com.inmobi.media.n2_2.a, both as static calls without arguments.
 */
package callbacks2;

import com.inmobi.media.E9;

public final class KindRunnable implements Runnable {
    public final int kind;

    public KindRunnable(int i2) {
        this.kind = i2;
    }

    @Override
    public final void run() {
        int i2 = this.kind;
        switch (i2) {
            case 0:
                E9.c();
                return;
            default:
                com.inmobi.media.n2_2.a();
                return;
        }
    }
}
