/*
 * Combines several factory interfaces, with field b choosing the branch in apply and fromBundle.
 * In apply, 0 reads a database path and any other kind advances a Cursor. In fromBundle, 3 builds
 * a StreamKey from three ints; any other kind rebuilds an ads a_2 object, decoding each nested
 * ad-group bundle through the a_3 creator s. The remaining methods ignore b and forward to one
 * call.
 */
package androidx.room;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import basic.BasicExtractor;

import com.applovin.impl.l6_2;
import com.applovin.impl.o2_2;
import com.google.android.exoplayer2.offline.StreamKey;

import extractor.ExtractorProvider;
import extractor.MediaExtractor;

import io.bidmachine.AdRequest;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;
import java.util.Map;

import store.LocalStore;

public final class e_2 implements Function, o2_2.a_2, LocalStore.Operation, com.google.android.exoplayer2.f_2.a_2, ExtractorProvider, LazyValue {

    /**
     * apply treats only 0 specially, and fromBundle only 3; every other value takes the default
     * branch of each.
     */
    public final int b;

    public e_2(int kind) {
        this.b = kind;
    }

    @Override
    public o2_2 a(Bundle bundle) {
        return l6_2.d_2.d(bundle);
    }

    /**
     * Each call returns a new one-element array with a new BasicExtractor; createExtractors
     * ignores its uri and map and returns this.
     */
    public MediaExtractor[] b() {
        return new MediaExtractor[] { new BasicExtractor() };
    }

    @Override
    public MediaExtractor[] createExtractors(Uri uri, Map map) {
        return b();
    }

    @Override
    public Object get() {
        return AdRequest.e();
    }

    @Override
    public Object apply(Object o) {
        return switch (b) {
            case 0 -> ((SupportSQLiteDatabase)o).getPath();
            // The argument must be a Cursor here. The result is the boxed boolean from moveToNext,
            // which is false once the cursor moves past its last row.
            default -> ((Cursor)o).moveToNext();
        };
    }

    @Override
    public com.google.android.exoplayer2.f_2 fromBundle(Bundle bundle) {
        return switch (b) {
            // A missing key gives 0 for that int, so an empty bundle yields a StreamKey of three
            // zeros.
            case 3 -> new StreamKey(bundle.getInt(StreamKey.f, 0), bundle.getInt(StreamKey.g, 0), bundle.getInt(StreamKey.h, 0));
            default -> {
                ArrayList<Bundle> adGroupBundleList =
                        bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a_2.k);
                com.google.android.exoplayer2.source.ads.a_2.a_3[] adGroups;
                // An absent list becomes an empty array, so the constructor always receives a
                // non-null array.
                if (adGroupBundleList == null) {
                    adGroups = new com.google.android.exoplayer2.source.ads.a_2.a_3[0];
                } else {
                    adGroups = new com.google.android.exoplayer2.source.ads.a_2.a_3[adGroupBundleList.size()];
                    for (int i = 0; i < adGroupBundleList.size(); i++) {
                        // Elements are decoded in list order, so adGroups[i] comes from the i-th
                        // bundle in the list.
                        adGroups[i] =
                                (com.google.android.exoplayer2.source.ads.a_2.a_3) com.google.android.exoplayer2.source.ads.a_2.a_3.s.fromBundle(adGroupBundleList.get(i));
                    }
                }
                // Missing long and int entries fall back to the defaults given here. The values
                // are passed to the constructor positionally, after a null first argument.
                long contentDurationUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.l, /* defaultValue= */ 0);
                long removedAdGroupCount = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.m, /* defaultValue= */ -9223372036854775807L);
                int adResumePositionUs = bundle.getInt(com.google.android.exoplayer2.source.ads.a_2.n, /* defaultValue= */ 0);
                yield new com.google.android.exoplayer2.source.ads.a_2(null,
                        adGroups,
                        contentDurationUs,
                        removedAdGroupCount,
                        adResumePositionUs);
            }
        };
    }
}
