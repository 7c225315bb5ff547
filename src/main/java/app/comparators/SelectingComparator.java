/*
 * Picks one of three orderings by a fixed kind code and casts both arguments to the type that
 * ordering expects, so a mismatched pair throws ClassCastException.
 */
package app.comparators;

import io.bidmachine.media3.exoplayer.upstream.SlidingPercentile;
import io.bidmachine.media3.ui.SpannedToHtmlConverter;

import java.util.Comparator;

public final class SelectingComparator implements Comparator {
    // Selects which ordering compare() applies.
    public final int kind;

    public SelectingComparator(int priority) {
        this.kind = priority;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            // With left priority 5 and right 3, Integer.compare(3, 5) gives -1, so the
            // higher-priority entry sorts first.
            case 0:
                // Descending by priority.
                return Integer.compare(((PriorityList.Entry) right).priority, ((PriorityList.Entry) left).priority);
            case 1:
                return SlidingPercentile.b((SlidingPercentile.Sample) left, (SlidingPercentile.Sample) right);
            // Every kind other than 0 and 1, negatives included, lands here.
            default:
                return SpannedToHtmlConverter.SpanInfo.b((SpannedToHtmlConverter.SpanInfo) left, (SpannedToHtmlConverter.SpanInfo) right);
        }
    }
}
