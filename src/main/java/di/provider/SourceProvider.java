/*
 * Provider subtype with no members of its own, taken as the source for memoization.
 */
package di.provider;

import inject.Provider;

public interface SourceProvider<T> extends Provider<T> {
}
