/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.datasource.HttpDataSource); not served here. a(contentType) is the check that rejects paywall and error pages: a type that is missing, html, xml, or text other than text/vtt is refused. */
package io.bidmachine.media3.datasource;

import java.util.Locale;

public interface HttpDataSource extends DataSource {
    static boolean a(String contentType) {
        if (contentType == null) {
            return false;
        }
        String type = contentType.toLowerCase(Locale.US);
        return !type.isEmpty()
                && (!type.contains("text") || type.contains("text/vtt"))
                && !type.contains("html")
                && !type.contains("xml");
    }
}
