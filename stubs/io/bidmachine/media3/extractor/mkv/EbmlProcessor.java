// Stands in for media3's EbmlProcessor as bundled in BidMachine (io.bidmachine.media3.extractor.mkv
// .EbmlProcessor; not served): receives the elements an EBML reader finds.
package io.bidmachine.media3.extractor.mkv;

import io.bidmachine.media3.extractor.ExtractorInput;

import java.io.IOException;

public interface EbmlProcessor {
    int ELEMENT_TYPE_UNKNOWN = 0;
    int ELEMENT_TYPE_MASTER = 1;
    int ELEMENT_TYPE_UNSIGNED_INT = 2;
    int ELEMENT_TYPE_STRING = 3;
    int ELEMENT_TYPE_BINARY = 4;
    int ELEMENT_TYPE_FLOAT = 5;

    int getElementType(int id);

    boolean isLevel1Element(int id);

    void startMasterElement(int id, long contentPosition, long contentSize) throws IOException;

    void endMasterElement(int id) throws IOException;

    void integerElement(int id, long value) throws IOException;

    void floatElement(int id, double value) throws IOException;

    void stringElement(int id, String value) throws IOException;

    void binaryElement(int id, int contentSize, ExtractorInput input) throws IOException;
}
