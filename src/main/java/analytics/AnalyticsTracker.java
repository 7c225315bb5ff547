/*
 * Queues analytics events in a storage object and posts them in batches to the configured request
 * URL. track hands each event to io.bidmachine.analytics.a_2.b, and storeEvent then saves it and
 * tries a flush, or sends it alone when saving fails. flushIfAtLeast either sends what it reads or
 * reschedules flushTask after getIntervalMs, and sendBatches also reschedules, so each pass ends
 * by queuing the next one. SendCallback reports each request's outcome back to the same storage.
 */
package analytics;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.entity.Event;
import io.bidmachine.analytics.tracker.network.c_2;
import io.bidmachine.analytics.tracker.network.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnalyticsTracker {
    @NonNull
    private final AnalyticsConfig config;
    @NonNull
    private final Runnable flushTask;
    @NonNull
    private final SendCallback sendCallback;
    @NonNull
    private final io.bidmachine.analytics.tracker.storage.a_2 storage;

    /**
     * Registered as both listener types on every e_2 request. a leads to onSuccess and storage.b,
     * while b leads to onFailure and storage.a, each with the request's h() result. Any Throwable
     * is discarded.
     */
    public static final class SendCallback implements c_2<e_2>, io.bidmachine.analytics.tracker.network.b_2<e_2> {
        @NonNull
        private final io.bidmachine.analytics.tracker.storage.a_2 storage;

        private SendCallback(@NonNull io.bidmachine.analytics.tracker.storage.a_2 storage) {
            this.storage = storage;
        }

        private void onFailure(e_2 request) {
            try {
                this.storage.a(request.h());
            } catch (Throwable unused) {
            }
        }

        private void onSuccess(e_2 request) {
            try {
                this.storage.b(request.h());
            } catch (Throwable unused) {
            }
        }

        @Override
        public void a(@NonNull e_2 request) {
            io.bidmachine.analytics.a_2.b(() -> onSuccess(request));
        }

        @Override
        public void b(@NonNull e_2 request) {
            io.bidmachine.analytics.a_2.b(() -> onFailure(request));
        }
    }

    public AnalyticsTracker(@NonNull AnalyticsConfig analyticsConfig, @NonNull io.bidmachine.analytics.tracker.storage.a_2 storage) {
        this.config = analyticsConfig;
        this.storage = storage;
        this.sendCallback = new SendCallback(storage);
        this.flushTask = this::flush;
        // Runs at construction: whatever storage.a() returns goes through enqueue, the same path
        // track uses.
        io.bidmachine.analytics.a_2.b(this::flushWhenDue);
    }

    private void enqueue(Event event) {
        storeEvent(event);
    }

    private void flush() {
        // A minimum of 0 means any non-empty read is sent, and an empty read only reschedules.
        flushIfAtLeast(0);
    }

    // Sends the next stored batch once it holds at least minSize entries, otherwise waits for the next interval
    @WorkerThread
    private void flushIfAtLeast(int minSize) {
        try {
            List<io.bidmachine.analytics.entity.a_2> entries = this.storage.a(this.config.getEventBatchMaxSize());
            int size = entries.size();
            // Example: with getEventBatchSize 10, a storeEvent call that reads 4 entries sends
            // nothing and reschedules. A timed flush sends those 4, since its minimum is 0.
            if (size <= 0 || size < minSize) {
                scheduleFlush();
            } else {
                sendBatches(entries);
            }
        } catch (Throwable unused) {
        }
    }

    @WorkerThread
    private void flushWhenDue() {
        try {
            enqueue(this.storage.a());
        } catch (Throwable unused) {
        }
    }

    @WorkerThread
    private boolean saveEntry(@NonNull io.bidmachine.analytics.entity.a_2 entry) {
        return this.storage.a(entry);
    }

    private void scheduleFlush() {
        io.bidmachine.analytics.a_2.b(this.flushTask, this.config.getIntervalMs());
    }

    @WorkerThread
    private void sendBatches(@NonNull List<io.bidmachine.analytics.entity.a_2> list) {
        Iterator<List<io.bidmachine.analytics.entity.a_2>> it = Utils.split(list, this.config.getEventBatchMaxSize()).iterator();
        while (it.hasNext()) {
            List<io.bidmachine.analytics.entity.a_2> next = it.next();
            this.storage.c(next);
            ((e_2) ((e_2) new e_2(this.config.getRequestUrl(), next).a((c_2) this.sendCallback))
                    .a((io.bidmachine.analytics.tracker.network.b_2) this.sendCallback)).f();
        }
        // Runs once after all chunks, so a pass that sends still queues the next timed flush.
        scheduleFlush();
    }

    @WorkerThread
    private void sendOne(@NonNull io.bidmachine.analytics.entity.a_2 entry) {
        // Wraps an entry that saveEntry refused in a one-element list, so it goes through the
        // normal send path without waiting for a batch.
        ArrayList<io.bidmachine.analytics.entity.a_2> arrayList = new ArrayList<>();
        arrayList.add(entry);
        sendBatches(arrayList);
    }

    public void track(@NonNull Event event) {
        io.bidmachine.analytics.a_2.b(() -> enqueue(event));
    }

    @WorkerThread
    private synchronized void storeEvent(@NonNull Event event) {
        try {
            io.bidmachine.analytics.entity.a_2 entry = new io.bidmachine.analytics.entity.a_2(this.config.getContext(), event);
            if (saveEntry(entry)) {
                flushIfAtLeast(this.config.getEventBatchSize());
            } else {
                sendOne(entry);
            }
        } catch (Throwable unused) {
        }
    }
}
