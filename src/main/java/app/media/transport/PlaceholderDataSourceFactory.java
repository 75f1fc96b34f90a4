/*
 * Answers every createDataSource call with the result of PlaceholderDataSource.b(), keeping no
 * state of its own.
 */
package app.media.transport;

import io.bidmachine.media3.datasource.DataSource;
import io.bidmachine.media3.datasource.PlaceholderDataSource;

public final class PlaceholderDataSourceFactory implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.b();
    }
}
