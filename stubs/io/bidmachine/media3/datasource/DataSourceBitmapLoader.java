/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.datasource.DataSourceBitmapLoader); not served here. a gives the default executor bitmaps are decoded on: one background thread. */
package io.bidmachine.media3.datasource;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public class DataSourceBitmapLoader {
    public static ListeningExecutorService a() {
        return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    }
}
