/*
 * Encrypts and decrypts strings with an AES key derived from a fixed seed, carrying the ciphertext
 * as Base64 of uppercase hex text. encrypt and decrypt each call deriveKey with the same seed
 * bytes, so they agree only while the seeded SHA1PRNG yields the same key both times. Both return
 * null for null input, and both hand back their input unchanged when any step throws.
 */
package app.ui;

import android.os.Build;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public final class UrlHelper {

    public static String encrypt(String plaintext) {
        if (plaintext == null || plaintext == "") return null;
        String encrypt_string;
        byte[] ciphertext;

        try {
            byte[] rawKey = deriveKey("SEED_PLACEHOLDER".getBytes());
            byte[] textBytes = plaintext.getBytes();
            SecretKeySpec secretkeyspec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(1, secretkeyspec);
            ciphertext = cipher.doFinal(textBytes);
            // Convert ciphertext bytes into ASCII text.
            encrypt_string = toHex(ciphertext);
            // For example, 16 ciphertext bytes become 32 hex characters, which encode to 44 Base64
            // characters; decrypt undoes these layers in reverse order.
            encrypt_string = new String(Base64.encodeToString((encrypt_string)
                    .getBytes(), Base64.DEFAULT));
            return encrypt_string;
        } catch (Exception exception) {
            // On any failure the plaintext itself is returned, so the result alone does not show
            // whether encryption happened.
            encrypt_string = plaintext;
        }
        return encrypt_string;
    }

    private static byte[] deriveKey(byte[] seed)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        SecureRandom random;
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // From API 17 the PRNG is requested from the Crypto provider; older versions use the
        // default provider.
        if (Build.VERSION.SDK_INT >= 17)
            random = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        else
            random = SecureRandom.getInstance("SHA1PRNG");
        random.setSeed(seed);
        // The key size falls back from 256 to 192 to 128 bits when init rejects the larger size; a
        // failure at 128 is not caught here and propagates to the caller's catch.
        try {
            kgen.init(256, random);
        } catch (Exception e) {
            try {
                kgen.init(192, random);
            } catch (Exception e1) {
                kgen.init(128, random);
            }
        }
        byte[] raw = kgen.generateKey().getEncoded();
        return raw;
    }

    public static String decrypt(String s) {
        if (s == null || s == "") {
            return null;
        }
        String result;
        byte[] newlyDeriveKey, ciphertext;
        try {
            byte[] hashKey = "SEED_PLACEHOLDER".getBytes();
            // Copies at most the first 16 seed bytes into keyBuffer; the key actually used comes
            // from deriveKey below.
            System.arraycopy(hashKey, 0, keyBuffer, 0,
                hashKey.length >= 16 ? 16 : hashKey.length);
            result = new String(Base64.decode(s.toString(), Base64.DEFAULT));
            newlyDeriveKey = deriveKey(hashKey);
            // Convert the hex text back into ciphertext bytes.
            byte[] expectedCT = hexToBytes(result);
            SecretKeySpec secretkeyspec = new SecretKeySpec(newlyDeriveKey,
                "AES");
            // Init cipher in DECRYPT mode, using secretkeyspec
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(2, secretkeyspec);
            ciphertext = cipher.doFinal(expectedCT);
            result = new String(ciphertext);
        } catch (Exception e) {
            // Input that is not valid Base64, hex, or ciphertext for this key comes back
            // unchanged.
            result = s;
        }
        return result;
    }

    private static byte[] hexToBytes(String s) {
        // Reads two hex digits per byte; for example, "A5" becomes 165 and then byte -91. An odd
        // trailing character is ignored because length / 2 rounds down.
        byte abyte0[] = new byte[s.length() / 2];
        int i = abyte0.length;
        for (int j = 0; j < i; j++) {
            abyte0[j] = Integer.valueOf(
                s.substring(j * 2, j * 2 + 2), 16).byteValue();
        }

        return abyte0;
    }

    private static String toHex(byte abyte0[]) {
        if (abyte0 == null) {
            return "";
        }
        StringBuffer stringbuffer = new StringBuffer(2 * abyte0.length);
        for (int i = 0; i < abyte0.length; i++) {
            byte byte0 = abyte0[i];
            // Masking with 0xf after the shift keeps sign extension out of the high digit; for
            // example, byte -91 (0xA5) gives 'A' and then '5'.
            stringbuffer.append(
                "0123456789ABCDEF".charAt((byte0 >> 4) & 0xf)).append(
                "0123456789ABCDEF".charAt(byte0 & 0xf));
        }

        return stringbuffer.toString();
    }

    public UrlHelper() {
    }

    private static final byte keyBuffer[] = new byte[32];

}
