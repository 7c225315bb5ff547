/*
 * Holds a QueryInterceptorDatabase; each run calls a() on the QueryCallback in the database's c
 * field.
 */
package androidx.room;

import java.util.Collections;

public final class m_2 implements Runnable {
    public final QueryInterceptorDatabase b;

    public m_2(QueryInterceptorDatabase database) {
        this.b = database;
    }

    @Override
    public void run() {
        Collections.emptyList();
        b.c.a();
    }
}
