/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.datasource.DataSource); not served here. A source of bytes; its Factory makes one per load. */
package io.bidmachine.media3.datasource;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
