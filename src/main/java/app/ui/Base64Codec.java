package app.ui;

/**
 * Base64 with the '+' and '/' alphabet and '=' padding. Encoding adds no line breaks, and decoding
 * skips whitespace. A null input returns null.
 */
public final class Base64Codec {
    private static final byte[] DECODE_TABLE = new byte[128];
    private static final char[] ENCODE_TABLE = new char[64];

    /**
     * Unsigned shift right by 2. For a negative byte the arithmetic shift fills with ones, and XOR
     * 192 clears the top two bits, so 0xFF gives 0x3F.
     */
    private static byte b64_pad(byte b) {
        return (byte) ((b & 128) == 0 ? b >> 2 : (b >> 2) ^ 192);
    }

    static {
        // Reverse lookup: -1 marks characters outside the alphabet
        int i2 = 0;
        while (i2 < 128) {
            DECODE_TABLE[i2] = -1;
            i2++;
        }
        // ASCII A-Z map to 0-25, a-z to 26-51, 0-9 to 52-61, '+' to 62 and '/' to 63.
        int i3 = 90;
        while (i3 >= 65) {
            DECODE_TABLE[i3] = (byte) (i3 - 65);
            i3--;
        }
        int i4 = 122;
        while (i4 >= 97) {
            DECODE_TABLE[i4] = (byte) ((i4 - 97) + 26);
            i4--;
        }
        int i5 = 57;
        while (i5 >= 48) {
            DECODE_TABLE[i5] = (byte) ((i5 - 48) + 52);
            i5--;
        }
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        for (int i7 = 0; i7 <= 25; i7++) {
            ENCODE_TABLE[i7] = (char) (i7 + 65);
        }
        int i8 = 26;
        int i9 = 0;
        while (i8 <= 51) {
            ENCODE_TABLE[i8] = (char) (i9 + 97);
            i8++;
            i9++;
        }
        int i10 = 52;
        int i11 = 0;
        while (i10 <= 61) {
            ENCODE_TABLE[i10] = (char) (i11 + 48);
            i10++;
            i11++;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        // 24 bits make one four-char group. For example, 5 bytes is 40 bits, which is one triplet
        // with 16 bits left over, giving 8 chars.
        int bitLength = data.length << 3;
        if (bitLength == 0) {
            return "";
        }
        int remainderBits = bitLength % 24;
        int tripletCount = bitLength / 24;
        char[] encoded = new char[(remainderBits != 0 ? tripletCount + 1 : tripletCount) << 2];
        int sIx = 0;
        int dIx = 0;
        for (int i = 0; i < tripletCount; i++) {
            byte first = data[sIx++];
            byte second = data[sIx++];
            byte third = data[sIx++];
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            byte firstHigh = b64_pad(first);
            byte secondHigh = b64_p1(second);
            byte thirdHigh = b64_p2(third);
            encoded[dIx++] = ENCODE_TABLE[firstHigh];
            encoded[dIx++] = ENCODE_TABLE[firstLow << 4 | secondHigh];
            encoded[dIx++] = ENCODE_TABLE[secondLow << 2 | thirdHigh];
            // Masking with 63 keeps the low six bits regardless of sign.
            encoded[dIx++] = ENCODE_TABLE[third & 63];
        }
        // A remainder of 8 bits yields two chars plus "=="; a remainder of 16 yields three chars
        // plus "=".
        if (remainderBits == 8) {
            byte first = data[sIx];
            byte firstLow = (byte) (first & 3);
            byte firstHigh = b64_pad(first);
            encoded[dIx++] = ENCODE_TABLE[firstHigh];
            encoded[dIx++] = ENCODE_TABLE[firstLow << 4];
            encoded[dIx] = '=';
            encoded[dIx + 1] = '=';
        } else if (remainderBits == 16) {
            byte first = data[sIx];
            byte second = data[sIx + 1];
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            byte firstHigh = b64_pad(first);
            byte secondHigh = b64_p1(second);
            encoded[dIx++] = ENCODE_TABLE[firstHigh];
            encoded[dIx++] = ENCODE_TABLE[firstLow << 4 | secondHigh];
            encoded[dIx] = ENCODE_TABLE[secondLow << 2];
            encoded[dIx + 1] = '=';
        }
        return new String(encoded);
    }

    public static byte[] decode(String string) {
        if (string == null) {
            return null;
        }
        char[] chars = string.toCharArray();
        int length = 0;
        if (chars != null) {
            // Strip whitespace in place
            for (char c : chars) {
                boolean isWhiteSpace = c == ' ' || c == '\r' || c == '\n' || c == '\t';
                if (isWhiteSpace) continue;
                chars[length++] = c;
            }
        }
        // After whitespace is removed, the length must be a multiple of 4, otherwise null is
        // returned.
        if (length % 4 != 0) {
            return null;
        }
        int quadCount = length / 4;
        if (quadCount == 0) {
            return new byte[0];
        }
        // Sized for full quads; trimmed below when padding shortens the last quad.
        byte[] decoded = new byte[quadCount * 3];
        int quad = 0;
        int sIx = 0;
        int dIx = 0;
        for (; quad < quadCount - 1; quad++) {
            char c1 = chars[sIx++];
            // Chars of 128 and above are rejected before indexing the 128-entry table, and '='
            // maps to -1, so padding before the last quad fails.
            if (!(c1 < '\u0080' && DECODE_TABLE[c1] != -1)) {
                return null;
            }
            char c2 = chars[sIx++];
            if (!(c2 < '\u0080' && DECODE_TABLE[c2] != -1)) {
                return null;
            }
            char c3 = chars[sIx++];
            if (!(c3 < '\u0080' && DECODE_TABLE[c3] != -1)) {
                return null;
            }
            char c4 = chars[sIx++];
            if (!(c4 < '\u0080' && DECODE_TABLE[c4] != -1)) {
                return null;
            }
            byte b1 = DECODE_TABLE[c1];
            byte b2 = DECODE_TABLE[c2];
            byte b3 = DECODE_TABLE[c3];
            byte b4 = DECODE_TABLE[c4];
            decoded[dIx++] = (byte) (b1 << 2 | b2 >> 4);
            // Table values are 0..63 and never negative, so shifting needs no sign masking beyond
            // the & 15.
            decoded[dIx++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
            decoded[dIx++] = (byte) (b3 << 6 | b4);
        }
        // Last quad may carry one or two padding characters
        char c1 = chars[sIx++];
        if (!(c1 < '\u0080' && DECODE_TABLE[c1] != -1)) {
            return null;
        }
        char c2 = chars[sIx++];
        if (!(c2 < '\u0080' && DECODE_TABLE[c2] != -1)) {
            return null;
        }
        byte b1 = DECODE_TABLE[c1];
        byte b2 = DECODE_TABLE[c2];
        char c3 = chars[sIx++];
        char c4 = chars[sIx];
        if ((c3 < '\u0080' && DECODE_TABLE[c3] != -1) && (c4 < '\u0080' && DECODE_TABLE[c4] != -1)) {
            byte b3 = DECODE_TABLE[c3];
            byte b4 = DECODE_TABLE[c4];
            decoded[dIx++] = (byte) (b1 << 2 | b2 >> 4);
            decoded[dIx] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
            decoded[dIx + 1] = (byte) (b3 << 6 | b4);
            return decoded;
        }
        if (c3 == '=' && c4 == '=') {
            // With "==", the low four bits of the second char must be zero. For example, "QQ=="
            // gives the single byte 0x41.
            if ((b2 & 15) != 0) {
                return null;
            }
            byte[] result = new byte[quad * 3 + 1];
            System.arraycopy(decoded, 0, result, 0, quad * 3);
            result[dIx] = (byte) (b1 << 2 | b2 >> 4);
            return result;
        }
        if (c3 != '=' && c4 == '=') {
            byte b3 = DECODE_TABLE[c3];
            // With a single '=', the low two bits of the third char must be zero.
            if ((b3 & 3) != 0) {
                return null;
            }
            byte[] result = new byte[quad * 3 + 2];
            System.arraycopy(decoded, 0, result, 0, quad * 3);
            result[dIx++] = (byte) (b1 << 2 | b2 >> 4);
            result[dIx] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
            return result;
        }
        // Any other padding, such as '=' in the third position only, is rejected.
        return null;
    }

    /**
     * Unsigned shift right by 4: XOR 240 clears the top four bits, so 0xFF gives 0x0F.
     */
    private static byte b64_p1(byte b) {
        return (byte) ((b & 128) == 0 ? b >> 4 : (b >> 4) ^ 240);
    }

    /**
     * Unsigned shift right by 6: XOR 252 clears the top six bits, so 0xFF gives 0x03.
     */
    private static byte b64_p2(byte b) {
        return (byte) ((b & 128) == 0 ? b >> 6 : (b >> 6) ^ 252);
    }
}
