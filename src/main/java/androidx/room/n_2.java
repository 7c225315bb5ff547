/*
 * Keeps the database and the item list but not the sql argument. run calls a() on the database's
 * QueryCallback without passing the list.
 */
package androidx.room;

import java.util.ArrayList;
import java.util.List;

public final class n_2 implements Runnable {
    public final QueryInterceptorDatabase b;
    public final List c;

    public n_2(
            QueryInterceptorDatabase database,
            String sql,
            ArrayList items
    ) {
        this.b = database;
        this.c = items;
    }

    @Override
    public void run() {
        b.c.a();
    }
}
