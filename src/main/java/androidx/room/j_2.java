/*
 * Captures a database, a query and a program. run calls the query's a() first and then a() on the
 * database callback, so the query step always happens before the callback. The program's argument
 * list is read but not passed on.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;

public final class j_2 implements Runnable {
    public final QueryInterceptorDatabase b;
    public final SupportSQLiteQuery c;
    public final QueryInterceptorProgram d;

    public j_2(
            QueryInterceptorDatabase database,
            SupportSQLiteQuery query,
            QueryInterceptorProgram program
    ) {
        this.b = database;
        this.c = query;
        this.d = program;
    }

    @Override
    public void run() {
        c.a();
        ArrayList args = d.b;
        b.c.a();
    }
}
