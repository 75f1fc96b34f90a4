/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.datasource.PlaceholderDataSource); not served here. A source that holds no data: b() gives the one shared instance. */
package io.bidmachine.media3.datasource;

public final class PlaceholderDataSource implements DataSource {
    private static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

    private PlaceholderDataSource() {
    }

    public static PlaceholderDataSource b() {
        return INSTANCE;
    }
}
