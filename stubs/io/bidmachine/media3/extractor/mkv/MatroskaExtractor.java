// Stands in for media3's MatroskaExtractor as bundled in BidMachine (io.bidmachine.media3.extractor.mkv
// .MatroskaExtractor; not served): knows the types of the top-level Matroska elements and keeps what it is
// handed as a list of element records; it builds no tracks.
package io.bidmachine.media3.extractor.mkv;

import io.bidmachine.media3.extractor.ExtractorInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only ten element ids have types here, so any other id gives ELEMENT_TYPE_UNKNOWN, even ones the
 * media3 extractor types. binaryElement skips the content of any binary id, such as a
 * SimpleBlock's frames, instead of reading it as samples or rejecting an unexpected id.
 */
public class MatroskaExtractor implements EbmlProcessor {
    private static final int ID_EBML = 0x1A45DFA3;
    private static final int ID_SEGMENT = 0x18538067;
    private static final int ID_SEGMENT_INFO = 0x1549A966;
    private static final int ID_TRACKS = 0x1654AE6B;
    private static final int ID_CLUSTER = 0x1F43B675;
    private static final int ID_CUES = 0x1C53BB6B;
    private static final int ID_TIMECODE_SCALE = 0x2AD7B1;
    private static final int ID_DURATION = 0x4489;
    private static final int ID_DOC_TYPE = 0x4282;
    private static final int ID_SIMPLE_BLOCK = 0xA3;

    private final Map<Integer, Integer> types = new HashMap<>();

    /** Each element handed over, as "id:value" text in order. */
    public final List<String> elements = new ArrayList<>();

    public MatroskaExtractor() {
        types.put(ID_EBML, ELEMENT_TYPE_MASTER);
        types.put(ID_SEGMENT, ELEMENT_TYPE_MASTER);
        types.put(ID_SEGMENT_INFO, ELEMENT_TYPE_MASTER);
        types.put(ID_TRACKS, ELEMENT_TYPE_MASTER);
        types.put(ID_CLUSTER, ELEMENT_TYPE_MASTER);
        types.put(ID_CUES, ELEMENT_TYPE_MASTER);
        types.put(ID_TIMECODE_SCALE, ELEMENT_TYPE_UNSIGNED_INT);
        types.put(ID_DURATION, ELEMENT_TYPE_FLOAT);
        types.put(ID_DOC_TYPE, ELEMENT_TYPE_STRING);
        types.put(ID_SIMPLE_BLOCK, ELEMENT_TYPE_BINARY);
    }

    @Override
    public int getElementType(int id) {
        Integer type = types.get(id);
        return type == null ? ELEMENT_TYPE_UNKNOWN : type;
    }

    @Override
    public boolean isLevel1Element(int id) {
        return id == ID_SEGMENT_INFO || id == ID_CLUSTER || id == ID_CUES || id == ID_TRACKS;
    }

    @Override
    public void startMasterElement(int id, long contentPosition, long contentSize) {
        elements.add(id + ":start@" + contentPosition + "+" + contentSize);
    }

    @Override
    public void endMasterElement(int id) {
        elements.add(id + ":end");
    }

    @Override
    public void integerElement(int id, long value) {
        elements.add(id + ":" + value);
    }

    @Override
    public void floatElement(int id, double value) {
        elements.add(id + ":" + value);
    }

    @Override
    public void stringElement(int id, String value) {
        elements.add(id + ":" + value);
    }

    @Override
    public void binaryElement(int id, int contentSize, ExtractorInput input) throws IOException {
        input.skipFully(contentSize);
        elements.add(id + ":" + contentSize + " bytes");
    }
}
