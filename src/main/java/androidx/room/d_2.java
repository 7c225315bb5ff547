/*
 * Holds a SQL string and its bind arguments. When applied to a SupportSQLiteDatabase it passes
 * both to H, unchanged and in that order, and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class d_2 implements Function {

    public final String b;
    public final Object[] c;

    public d_2(String sql, Object[] bindArgs) {
        this.b = sql;
        this.c = bindArgs;
    }

    @Override
    public Object apply(Object db) {
        ((SupportSQLiteDatabase) db).H(b, c);
        return null;
    }
}
