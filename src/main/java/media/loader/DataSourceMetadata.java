/*
 * Returns an immutable empty map for any data source; the source argument is never read.
 */
package media.loader;

import io.bidmachine.media3.common.util.UnstableApi;
import io.bidmachine.media3.datasource.DataSource;

import java.util.Collections;
import java.util.Map;

public final class DataSourceMetadata {

    @UnstableApi
    public static Map emptyMetadata(DataSource source) {
        return Collections.emptyMap();
    }
}
