/*
 * Deprecated, final and empty: it adds nothing to PrimaryBase and cannot be subclassed further.
 */
package app.legacy;

@Deprecated
public final class LegacyPrimaryAlias extends app.primary.PrimaryBase {
}
