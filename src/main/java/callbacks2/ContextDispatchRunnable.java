/*
 * Runnable that stores a w0_2 source, an argument, a third value and a kind, and forwards all
 * three to one of two static calls when run. Kind 0 casts the source to i5_2, the argument to S9
 * and the third value to Context. Any other kind casts the argument to jf.a_2 and the third value
 * to l_2, so the context field need not hold a Context.
 */
package callbacks2;

import android.content.Context;

import com.inmobi.media.S9;
import com.inmobi.media.i5_2;
import com.inmobi.media.w0_2;

import jf.l_2;

public final class ContextDispatchRunnable implements Runnable {
    public final Object argument;
    public final Object context;
    public final int kind;
    public final w0_2 target;

    public ContextDispatchRunnable(w0_2 source, Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.target = source;
        this.argument = obj;
        this.context = obj2;
    }

    @Override
    public final void run() {
        int i2 = this.kind;
        Object obj = this.context;
        Object obj2 = this.argument;
        w0_2 source = this.target;
        switch (i2) {
            case 0:
                i5_2.a((i5_2) source, (S9) obj2, (Context) obj);
                return;
            default:
                w0_2.a(source, (jf.a_2) obj2, (l_2) obj);
                return;
        }
    }
}
