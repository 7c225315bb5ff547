/*
 * A stateless adapter that implements several single-method callback interfaces at once. Each
 * override casts its argument to the type that interface expects and forwards it in one call, so
 * an argument of the wrong type fails with ClassCastException. None of the constructors keep their
 * arguments, so every instance behaves the same.
 */
package androidx.room;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.consent.ColorPanel;

import com.applovin.impl.a9_2;
import com.applovin.impl.gc_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import events.EventHandler;
import events.ListenerList;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;

public final class a_2 implements Function, gc_2.b_2, EventHandler, Bundleable.Creator, Consumer, ListenerList.Event {
    public a_2() {
    }

    public a_2(int i) {
    }

    public a_2(ColorPanel.Entry entry, int i) {
    }

    /**
     * Maps only 1 and 2 to fixed names. Any other value reaches `throw null`, which raises
     * NullPointerException; for example, b(3) throws.
     */
    public static String b(int i) {
        if (i == 1) return "MOBILE_APP_INSTALL";
        if (i == 2) return "CUSTOM_APP_EVENTS";
        throw null;
    }

    @Override public void accept(Object o) {
        ((DrmSessionEventListener.EventDispatcher) o).drmKeysRestored();
    }

    @Override public Object apply(Object o) {
        return ((SupportSQLiteDatabase) o).Z();
    }

    @Override public Bundleable fromBundle_2(Bundle bundle) {
        return AudioAttributes.a(bundle);
    }



    @Override
    public void a(Object target, a9_2 event) {
        r0_2.t((s0_2) target, event);
    }

    @Override
    public void invoke(Object arg1) {
        // Anything other than a ColorPanel throws ClassCastException here, before update or
        // refresh runs.
        ColorPanel panel = (ColorPanel)arg1;

        panel.update();
        panel.refresh();
    }
}
