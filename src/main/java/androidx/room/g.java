/*
 * Implements several interfaces; field b matters only in apply, where 0 calls Q on a statement and
 * any other value passes a CrashlyticsReport to DataTransportCrashlyticsReportSender.a. fromBundle
 * rebuilds a q_2.j_2 from a required Uri plus optional strings and ints. createExtractors returns
 * a new single StandardExtractor on each call, ignoring its arguments, and get forwards to
 * AdRequest$c.a.
 */
package androidx.room;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import extractor.ExtractorProvider;
import extractor.MediaExtractor;

import format.PayloadMapper;

import io.bidmachine.AdRequest$c;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Map;

import standard.StandardExtractor;

public final class g implements Function, com.google.android.exoplayer2.f_2.a_2, ExtractorProvider, PayloadMapper, LazyValue {
    public final int b;
    public g(int kind) {
        this.b = kind;
    }


    public final MediaExtractor[] a() {
        return new MediaExtractor[]{new StandardExtractor()};
    }

    @Override
    public MediaExtractor[] createExtractors(Uri uuri, Map map) {
        return a();
    }

    @Override
    public com.google.android.exoplayer2.f_2 fromBundle(Bundle bundle) {
        Uri uri = bundle.getParcelable(com.google.android.exoplayer2.q_2.j_2.j);
        // Throws NullPointerException when the Uri entry is missing, before any other entry is
        // read.
        uri.getClass();
        String mediaId = bundle.getString(com.google.android.exoplayer2.q_2.j_2.k);
        String mimeType = bundle.getString(com.google.android.exoplayer2.q_2.j_2.l);
        // Absent width or height read as 0; absent strings read as null.
        int width = bundle.getInt(com.google.android.exoplayer2.q_2.j_2.m, 0);
        int height = bundle.getInt(com.google.android.exoplayer2.q_2.j_2.n, 0);
        String language = bundle.getString(com.google.android.exoplayer2.q_2.j_2.o);
        String label = bundle.getString(com.google.android.exoplayer2.q_2.j_2.p);
        // The Uri goes into the builder's constructor, and the optional fields are set afterwards,
        // before the builder is passed to j_2.
        com.google.android.exoplayer2.q_2.j_2.a_2 builder = new com.google.android.exoplayer2.q_2.j_2.a_2(uri);
        builder.b = mediaId;
        builder.c = mimeType;
        builder.d = width;
        builder.e = height;
        builder.f = language;
        builder.g = label;
        return new com.google.android.exoplayer2.q_2.j_2(builder);
    }

    @Override
    public Object get() {
        return AdRequest$c.a();
    }

    @Override
    public Object apply(Object o) {
        return switch (b) {
            case 0 -> ((SupportSQLiteStatement)o).Q();

            // Any b other than 0 lands here; an argument that is not a CrashlyticsReport throws
            // ClassCastException.
            default -> DataTransportCrashlyticsReportSender.a((CrashlyticsReport) o);
        };
    }
}
