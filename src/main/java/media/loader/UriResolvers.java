/*
 * Returns the given URI unchanged; the resolver argument is never read.
 */
package media.loader;

import android.net.Uri;

import io.bidmachine.media3.datasource.ResolvingDataSource;

public final class UriResolvers {

    public static Uri identityResolve(ResolvingDataSource.Resolver resolver, Uri uri) {
        return uri;
    }
}
