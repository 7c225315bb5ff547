/*
 * Bundles several factory and provider interfaces in one class. Field b selects the branch only in
 * the two `a` overloads; every other method ignores it and either builds a fresh object or
 * forwards to a static helper.
 */
package androidx.room;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.applovin.impl.j8_2;
import com.applovin.impl.n8_2;
import com.applovin.impl.wy;
import com.applovin.impl.xc_2;

import extractor.ExtractorProvider;
import extractor.MediaExtractor;

import flagged.FlaggedExtractor;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.ts.Ac4Extractor;
import io.bidmachine.utils.lazy.LazyValue;

import items.LabeledItem;

import labels.LabelProvider;

import java.util.Map;

public final class b_2 implements Function, n8_2, com.google.android.exoplayer2.f_2.a_2, ExtractorProvider, LabelProvider, LazyValue, ExtractorsFactory {
    /**
     * Set once by the constructor. In a(), 1 selects the l_2 branch and any other value selects
     * xc_2. Both branches of a(uri, map) call the same wy.a.
     */
    public final int b;
    public b_2(int kind) {
        this.b = kind;
    }
    @Override
    public Object apply(Object o) {
        return ((SupportSQLiteDatabase) o).z();
    }

    /**
     * Returns the label, or key.toString() when the label is null. A null label together with a
     * null key throws NullPointerException; for example, label "x" gives "x".
     */
    public final String b(LabeledItem config) {
        String name = config.label;
        return name == null ? config.key.toString() : name;
    }




    /**
     * Each call builds a new one-element array holding a new FlaggedExtractor(0), so callers never
     * share an instance.
     */
    public MediaExtractor[] c() {
        return new MediaExtractor[] { new FlaggedExtractor(0) };
    }



        @Override
    public final j8_2[] a(android.net.Uri uri, Map map) {
        switch (b) {
            case 1:
                return wy.a(this, uri, map);

            default:
                return wy.a(this, uri, map);

        }
    }

    @Override
    public final j8_2[] a() {
        switch (b) {
            case 1:
                return com.applovin.impl.l_2.c();

            default:
                return xc_2.i();
        }

    }






    @Override
    public Extractor[] createExtractors_2(Uri uri, Map map) {
        return io.bidmachine.media3.extractor.b_2.a(this, uri, map);
    }
    @Override
    public MediaExtractor[] createExtractors(Uri uri, Map map) {
        return c();
    }


    @Override
    public Extractor[] createExtractors() {
        return Ac4Extractor.a();
    }



    @Override
    public Object get() {
        return AdRequest.d();
    }

    @Override
    public com.google.android.exoplayer2.f_2 fromBundle(Bundle bundle) {
        // The Uri is required: getClass() throws NullPointerException when the bundle has no entry
        // under that key, so a missing Uri fails before the builder is created.
        Uri playerItemUri = bundle.getParcelable(com.google.android.exoplayer2.q_2.a_2.c);
        playerItemUri.getClass();
        com.google.android.exoplayer2.q_2.a_2.a_3 builder = new com.google.android.exoplayer2.q_2.a_2.a_3(playerItemUri);
        return new com.google.android.exoplayer2.q_2.a_2(builder);
    }
}
