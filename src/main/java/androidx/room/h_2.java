/*
 * Holds a QueryInterceptorDatabase and, when run, calls a() on the QueryCallback stored in its c
 * field.
 */
package androidx.room;

import java.util.Collections;

public final class h_2 implements Runnable {
    public final QueryInterceptorDatabase b;

    public h_2(QueryInterceptorDatabase database) {
        this.b = database;
    }

    @Override
    public void run() {
        Collections.emptyList();
        b.c.a();
    }
}
