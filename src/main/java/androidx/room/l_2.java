/*
 * Keeps only the database, since the sql constructor argument is not stored. run reads the
 * QueryCallback from field c and calls its a().
 */
package androidx.room;

import java.util.Collections;

public final class l_2 implements Runnable {
    public final QueryInterceptorDatabase b;

    public l_2(
            QueryInterceptorDatabase database,
            String sql
    ) {
        this.b = database;
    }

    @Override
    public void run() {
        RoomDatabase.QueryCallback callback = b.c;
        Collections.emptyList();
        callback.a();
    }
}
