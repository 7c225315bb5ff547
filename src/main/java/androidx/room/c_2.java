/*
 * Wraps one SQL string as a Function that, when applied to a SupportSQLiteDatabase, passes the
 * string to its F method and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class c_2 implements Function {

    public final String b;

    public c_2(String sql) {
        this.b = sql;
    }

    @Override
    public Object apply(Object input) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;
        db.F(b);
        return null;
    }
}
