/*
 * Holds a QueryInterceptorStatement. run reads the statement's argument list d and then calls a()
 * on the statement's c field.
 */
package androidx.room;

import java.util.ArrayList;

public final class p_2 implements Runnable {
    public final QueryInterceptorStatement b;

    public p_2(
            QueryInterceptorStatement statement
    ) {
        this.b = statement;
    }

    @Override
    public void run() {
        ArrayList args = b.d;
        b.c.a();
    }
}
