// Stands in for media3's ExtractorInput as bundled in BidMachine (io.bidmachine.media3.extractor.ExtractorInput;
// not served): the media bytes an extractor reads.
package io.bidmachine.media3.extractor;

import java.io.IOException;

public interface ExtractorInput {
    void readFully(byte[] target, int offset, int length) throws IOException;

    void skipFully(int length) throws IOException;
}
