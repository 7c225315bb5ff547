/*
 * Deprecated, final and empty: it adds nothing to SecondaryBase and cannot be subclassed further.
 */
package app.legacy;

@Deprecated
public final class LegacySecondaryAlias extends app.secondary.SecondaryBase {
}
