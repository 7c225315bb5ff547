/*
 * Uses one untyped field b in three roles: apply casts it to RoomDatabase and calls j(), get casts
 * it to InternalGAMAd, and invoke casts it to SimpleBasePlayer.State. A b of the wrong type for
 * the method called throws ClassCastException. apply ignores its input and returns null, and
 * invoke hands the state and the listener to SimpleBasePlayer.C.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;

public final class t_2 implements Function, LazyValue, ListenerSet.Event {

    public final Object b;

    public t_2(Object state) {
        this.b = state;
    }

    @Override
    public Object apply(Object input) {
        RoomDatabase roomDatabase = (RoomDatabase)b;
        SupportSQLiteDatabase db = (SupportSQLiteDatabase)input;
        roomDatabase.j();
        return null;
    }

    @Override
    public Object get() {
        return InternalGAMAd.e((InternalGAMAd)b);
    }

    @Override public void invoke(Object arg1) {
        SimpleBasePlayer.C((SimpleBasePlayer.State)b, (Player.Listener) arg1);
    }

}
