/*
 * Decodes a quote from raw protocol-buffers bytes by hand. parseFrom walks the bytes with one
 * shared cursor, reads each field key through readVarint, and stores or skips the value by its
 * wire type; when a field repeats, its last copy wins.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The MT4 price quote pushed over the socket.io price channel as a protocol-buffers message:
 * field 1 symbol (string), 2 ask (double), 3 bid (double), 4 quote time (double). Unknown fields
 * are skipped.
 */
public class MT4QuotaOuterClass {

    public static class MT4Quota {
        private String S = "";
        private double A;
        private double B;
        private double T;

        /**
         * Returns S as "" and the numbers as 0 when data is empty or a field is absent. Throws
         * IOException on input that ends too soon or on wire types 3, 4, 6 and 7. Example: key
         * byte 0x11 is 17, 17>>>3 gives field 2 and 17&7 gives wire type 1, so the next eight
         * bytes become A.
         */
        public static MT4Quota parseFrom(byte[] data) throws IOException {
            MT4Quota quota = new MT4Quota();
            // A one-element array, so that readVarint can advance the cursor and this loop sees
            // the new position.
            int[] pos = {0};
            while (pos[0] < data.length) {
                long key = readVarint(data, pos);
                int field = (int) (key >>> 3);
                int wireType = (int) (key & 7);
                switch (wireType) {
                    case 0:
                        readVarint(data, pos);
                        break;
                    case 1: {
                        if (pos[0] + 8 > data.length) {
                            throw new IOException("truncated message");
                        }
                        long bits = 0;
                        // The loop starts at the last of the eight bytes, so the first byte ends
                        // up lowest (little-endian); 00 00 00 00 00 00 F0 3F gives
                        // 0x3FF0000000000000, which is 1.0.
                        for (int i = 7; i >= 0; i--) {
                            bits = (bits << 8) | (data[pos[0] + i] & 0xFF);
                        }
                        pos[0] += 8;
                        double value = Double.longBitsToDouble(bits);
                        if (field == 2) {
                            quota.A = value;
                        } else if (field == 3) {
                            quota.B = value;
                        } else if (field == 4) {
                            quota.T = value;
                        }
                        break;
                    }
                    case 2: {
                        int length = (int) readVarint(data, pos);
                        if (length < 0 || pos[0] + length > data.length) {
                            throw new IOException("truncated message");
                        }
                        if (field == 1) {
                            quota.S = new String(data, pos[0], length, StandardCharsets.UTF_8);
                        }
                        pos[0] += length;
                        break;
                    }
                    case 5:
                        // These four bytes are skipped without a bounds check; the check after the
                        // loop catches a cursor that ran past the end.
                        pos[0] += 4;
                        break;
                    default:
                        throw new IOException("unsupported wire type " + wireType);
                }
            }
            if (pos[0] > data.length) {
                throw new IOException("truncated message");
            }
            return quota;
        }

        /**
         * Takes 7 bits from each byte, lowest group first, and stops at a byte without the 0x80
         * bit; 0x96 0x01 gives 0x16 + (1 << 7) = 150. A value still running after ten bytes is
         * rejected as malformed.
         */
        private static long readVarint(byte[] data, int[] pos) throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos[0] >= data.length) {
                    throw new IOException("truncated varint");
                }
                byte b = data[pos[0]++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("malformed varint");
        }

        public String getS() {
            return S;
        }

        public double getA() {
            return A;
        }

        public double getB() {
            return B;
        }

        public double getT() {
            return T;
        }
    }
}
