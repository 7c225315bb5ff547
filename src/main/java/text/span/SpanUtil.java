package text.span;

import android.text.SpannableStringBuilder;

@Deprecated
public final class SpanUtil {
    // Replaces an equal-class span on exactly the same range and flags before setting the new one.
    public static void setUniqueSpan(final SpannableStringBuilder text, final Object span, final int start, final int end) {
        Object[] annotationSpans;
        // Every span of this class overlapping the range is checked. Only those with the exact
        // range and flags value 33 are removed.
        for (int length = (annotationSpans = text.getSpans(start, end, span.getClass())).length, i = 0; i < length; ++i) {
            final Object other = annotationSpans[i];
            if (text.getSpanStart(other) == start && text.getSpanEnd(other) == end && text.getSpanFlags(other) == 33) {
                text.removeSpan(other);
            }
        }
        text.setSpan(span, start, end, 33);
    }
}
