/*
 * Span marker carrying a text label and an integer priority, both fixed at construction.
 */
package text.span;

@Deprecated
public final class NamedSpan implements SpanMarker {
    public final String label;
    public final int priority;

    public NamedSpan(final String label, final int priority) {
        this.label = label;
        this.priority = priority;
    }
}
