/*
 * Serves two interfaces through one untyped field b. apply casts b to RoomDatabase and get casts
 * it to InternalGAMAd, so an instance works only through the interface that matches the object it
 * was built with; the other interface throws ClassCastException.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.lazy.LazyValue;

public final class s_2 implements Function, LazyValue {

    public final Object b;

    public s_2(Object source) {
        this.b = source;
    }

    @Override
    public Object apply(Object input) {
        RoomDatabase roomDatabase = (RoomDatabase)b;
        SupportSQLiteDatabase db = (SupportSQLiteDatabase)input;
        roomDatabase.a();
        // The database used here comes from d's getWritableDatabase, not from the input argument,
        // and it is passed to e.g before any transaction is started.
        SupportSQLiteDatabase supportSQLiteDatabase = roomDatabase.d.getWritableDatabase();
        roomDatabase.e.g(supportSQLiteDatabase);
        // Z() picks which call opens the transaction: B() when true, beginTransaction() otherwise.
        // Either way apply returns null.
        if (supportSQLiteDatabase.Z()) {
            supportSQLiteDatabase.B();
        } else {
            supportSQLiteDatabase.beginTransaction();
        }
        return null;
    }

    @Override
    public Object get() {
        return InternalGAMAd.a((InternalGAMAd)b);
    }
}
