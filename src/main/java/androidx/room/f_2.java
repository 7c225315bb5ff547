/*
 * With kind 0, apply calls A on a statement. Otherwise it drains a Cursor and joins the column-0
 * blobs of each remaining row into one byte array. With kind 3, fromBundle builds a q_2.h_2 from a
 * parcelable, a string and a nested bundle; otherwise it rebuilds an ad group, putting empty
 * arrays in place of missing ones. a(Bundle) ignores b and forwards to l6_2.f_2.b.
 */
package androidx.room;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.applovin.impl.l6_2;
import com.applovin.impl.o2_2;

import format.DataFormat;

import java.util.ArrayList;

import store.LocalStore;

public final class f_2 implements Function, o2_2.a_2, LocalStore.Operation, com.google.android.exoplayer2.f_2.a_2 {

    public final int b;

    public f_2(int kind) {
        this.b = kind;
    }

    @Override
    public o2_2 a(Bundle bundle) {
        return l6_2.f_2.b(bundle);
    }

    @Override
    public Object apply(Object o) {
        return switch (b) {
            case 0 -> ((SupportSQLiteStatement)o).A();
            default -> {
                Cursor cursor = (Cursor)o;
        final DataFormat tracer = LocalStore.defaultFormat;

        // Concatenates the blobs of all rows into one array.
        ArrayList<byte[]> chunks = new ArrayList<>();
        // The total is summed first so the result is allocated once at its exact size. For blobs
        // of 3 and 5 bytes, totalSize is 8; no rows gives an empty array.
        int totalSize = 0;
        // Reading starts at the cursor's current position and ends when moveToNext returns false.
        // The cursor is left open for the caller.
        while (cursor.moveToNext()) {
            byte[] item = cursor.getBlob(/* columnIndex= */ 0);
            chunks.add(item);
            totalSize += item.length;
        }
        byte[] result = new byte[totalSize];
        int currentIndex = 0;
        for (int i = 0; i < chunks.size(); i++) {
            byte[] chunk = chunks.get(i);
            System.arraycopy(
                    chunk,
                    /* srcPos= */ 0,
                    result,
                    currentIndex,
                    chunk.length);
            // Advancing by each chunk's length lays the chunks end to end in row order: with 3-
            // and 5-byte blobs the second chunk is copied starting at index 3.
            currentIndex += chunk.length;
        }
       yield result;
    }
        };
    }

    @Override
    public com.google.android.exoplayer2.f_2 fromBundle(Bundle o) {
        return switch (b) {
            case 3 -> {
                com.google.android.exoplayer2.q_2.h_2.a_2 builder = new com.google.android.exoplayer2.q_2.h_2.a_2();
                // The builder's fields are filled in directly and the builder is then passed whole
                // to the h_2 constructor; missing entries stay null.
                builder.a = o.getParcelable(com.google.android.exoplayer2.q_2.h_2.g);
                builder.b = o.getString(com.google.android.exoplayer2.q_2.h_2.h);
                builder.c = o.getBundle(com.google.android.exoplayer2.q_2.h_2.i);
                yield new com.google.android.exoplayer2.q_2.h_2(builder);
            }
            default -> {
                // Missing numeric keys read as 0 and the missing boolean reads as false.
                long timeUs = o.getLong(com.google.android.exoplayer2.source.ads.a_2.a_3.k);
                int loadCount = o.getInt(com.google.android.exoplayer2.source.ads.a_2.a_3.l);
                int originalCount = o.getInt(com.google.android.exoplayer2.source.ads.a_2.a_3.r);
                ArrayList<Uri> uriList = o.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a_2.a_3.m);
                int[] states = o.getIntArray(com.google.android.exoplayer2.source.ads.a_2.a_3.n);
                long[] durationsUs = o.getLongArray(com.google.android.exoplayer2.source.ads.a_2.a_3.o);
                long avgAdDurationUs = o.getLong(com.google.android.exoplayer2.source.ads.a_2.a_3.p);
                boolean contentResumeOffsetUs = o.getBoolean(com.google.android.exoplayer2.source.ads.a_2.a_3.q);
                com.google.android.exoplayer2.source.ads.a_2.a_3 adGroup = new com.google.android.exoplayer2.source.ads.a_2.a_3(
                        timeUs,
                        loadCount,
                        originalCount,
                        states == null ? new int[0] : states,
                        uriList == null ? new Uri[0] : uriList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs,
                        avgAdDurationUs,
                        contentResumeOffsetUs);
                yield adGroup;
            }
        };
    }
}
