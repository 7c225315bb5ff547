/*
 * Span marker with no data, usable only by its type.
 */
package text.span;

@Deprecated
public final class EmptySpan implements SpanMarker {
}
