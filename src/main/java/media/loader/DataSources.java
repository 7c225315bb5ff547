/*
 * Obtains a DataSource from an HTTP data source factory by calling its createDataSource_2 method
 * directly.
 */
package media.loader;

import io.bidmachine.media3.common.util.UnstableApi;
import io.bidmachine.media3.datasource.DataSource;
import io.bidmachine.media3.datasource.HttpDataSource;

public final class DataSources {

    @UnstableApi
    public static DataSource createSource(HttpDataSource.Factory factory) {
        return factory.createDataSource_2();
    }
}
