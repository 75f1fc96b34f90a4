/*
 * Stand-in for the Moloco SDK's generated protobuf messages com.moloco.sdk.BidToken (Moloco is not served):
 * the bid token request (no fields) and response (1: bid_token, 2: pk, 3: client_token_configs with
 * 1: enable_dbt), read and written in the protobuf wire format.
 */
package com.moloco.sdk;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes the bid token messages by hand: a Reader walks varint tags, hands
 * length-delimited fields to the parsers and skips the rest, and the response encodes itself back.
 */
public final class BidToken {
    private BidToken() {}

    public static final class BidTokenRequestV3 {
        private BidTokenRequestV3() {}

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static final class Builder {
            public BidTokenRequestV3 build() {
                return new BidTokenRequestV3();
            }
        }
    }

    public static final class ClientTokenConfigs {
        private final boolean enableDbt;

        ClientTokenConfigs(boolean enableDbt) {
            this.enableDbt = enableDbt;
        }

        public boolean getEnableDbt() {
            return enableDbt;
        }

        static ClientTokenConfigs parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            Reader reader = new Reader(bytes);
            boolean enableDbt = false;
            while (reader.hasMore()) {
                long tag = reader.varint();
                if ((tag >>> 3) == 1 && (tag & 7) == 0) {
                    enableDbt = reader.varint() != 0;
                } else {
                    reader.skip((int) (tag & 7));
                }
            }
            return new ClientTokenConfigs(enableDbt);
        }
    }

    public static final class BidTokenResponseV3 {
        private final String bidToken;
        private final String pk;
        private final ClientTokenConfigs clientTokenConfigs;

        private BidTokenResponseV3(String bidToken, String pk, ClientTokenConfigs clientTokenConfigs) {
            this.bidToken = bidToken;
            this.pk = pk;
            this.clientTokenConfigs = clientTokenConfigs;
        }

        public String getBidToken() {
            return bidToken;
        }

        public String getPk() {
            return pk;
        }

        public boolean hasClientTokenConfigs() {
            return clientTokenConfigs != null;
        }

        /** An absent message reads as its default instance. */
        public ClientTokenConfigs getClientTokenConfigs() {
            return clientTokenConfigs != null ? clientTokenConfigs : new ClientTokenConfigs(false);
        }

        public static BidTokenResponseV3 parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            Reader reader = new Reader(bytes);
            String bidToken = "";
            String pk = "";
            ClientTokenConfigs configs = null;
            while (reader.hasMore()) {
                // A tag of zero is skipped here as field 0, whereas protobuf rejects it with
                // InvalidProtocolBufferException.
                long tag = reader.varint();
                int field = (int) (tag >>> 3);
                int wireType = (int) (tag & 7);
                if (wireType == 2 && field == 1) {
                    bidToken = new String(reader.bytes(), StandardCharsets.UTF_8);
                } else if (wireType == 2 && field == 2) {
                    pk = new String(reader.bytes(), StandardCharsets.UTF_8);
                } else if (wireType == 2 && field == 3) {
                    // A second field 3 replaces the earlier configs here, whereas protobuf merges
                    // repeated embedded messages.
                    configs = ClientTokenConfigs.parseFrom(reader.bytes());
                } else {
                    // Unknown fields are dropped here, whereas protobuf keeps them and writes them
                    // back in toByteArray.
                    reader.skip(wireType);
                }
            }
            return new BidTokenResponseV3(bidToken, pk, configs);
        }

        /** Writes the message in the wire format (used by the local server stand-in). */
        public byte[] toByteArray() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writeBytes(out, 1, bidToken.getBytes(StandardCharsets.UTF_8));
            writeBytes(out, 2, pk.getBytes(StandardCharsets.UTF_8));
            if (clientTokenConfigs != null) {
                byte[] inner = clientTokenConfigs.enableDbt ? new byte[] {8, 1} : new byte[0];
                writeBytes(out, 3, inner);
            }
            return out.toByteArray();
        }

        public static BidTokenResponseV3 of(String bidToken, String pk, Boolean enableDbt) {
            return new BidTokenResponseV3(bidToken, pk, enableDbt == null ? null : new ClientTokenConfigs(enableDbt));
        }

        private static void writeBytes(ByteArrayOutputStream out, int field, byte[] value) {
            writeVarint(out, ((long) field << 3) | 2);
            writeVarint(out, value.length);
            out.write(value, 0, value.length);
        }

        private static void writeVarint(ByteArrayOutputStream out, long value) {
            while ((value & ~0x7FL) != 0) {
                out.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
        }
    }

    private static final class Reader {
        private final byte[] data;
        private int position;

        Reader(byte[] data) {
            this.data = data;
        }

        boolean hasMore() {
            return position < data.length;
        }

        long varint() throws InvalidProtocolBufferException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (position >= data.length) {
                    throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly");
                }
                byte b = data[position++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
        }

        byte[] bytes() throws InvalidProtocolBufferException {
            long length = varint();
            if (length < 0 || position + length > data.length) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly");
            }
            byte[] out = new byte[(int) length];
            System.arraycopy(data, position, out, 0, (int) length);
            position += (int) length;
            return out;
        }

        void skip(int wireType) throws InvalidProtocolBufferException {
            switch (wireType) {
                case 0: varint(); break;
                case 1: advance(8); break;
                case 2: bytes(); break;
                case 5: advance(4); break;
                // Group wire types 3 and 4 throw here, whereas protobuf skips a group through its
                // end tag.
                default: throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
            }
        }

        private void advance(int count) throws InvalidProtocolBufferException {
            if (position + count > data.length) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly");
            }
            position += count;
        }
    }
}
