/*
 * Implements ValueSupplier by returning the result of DataSourceBitmapLoader.c() anew on each get
 * call.
 */
package media.loader;

import io.bidmachine.media3.datasource.DataSourceBitmapLoader;

import common.ValueSupplier;

public final class BitmapLoaderSupplier implements ValueSupplier {

    @Override
    public final Object get() {
        return DataSourceBitmapLoader.c();
    }
}
