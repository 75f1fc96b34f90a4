// Stands in for media3's ParserException as bundled in BidMachine (io.bidmachine.media3.common.ParserException;
// not served): malformed media data.
package io.bidmachine.media3.common;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
