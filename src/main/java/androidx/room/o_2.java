/*
 * Keeps only the database and drops the sql argument. run calls a() on the QueryCallback in the
 * database's c field.
 */
package androidx.room;

import java.util.ArrayList;

public final class o_2 implements Runnable {
    public final QueryInterceptorDatabase b;

    public o_2(
            QueryInterceptorDatabase database,
            String sql
    ) {
        this.b = database;
    }

    @Override
    public void run() {
        new ArrayList<>(0);
        b.c.a();
    }
}
