package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's payload cipher, as the stand-in server speaks it: AES-256-CBC with PKCS5 padding in
 * the OpenSSL "Salted__" format. Key and IV come from EVP_BytesToKey (MD5, one round) over the
 * passphrase's UTF-8 bytes and an 8-byte random salt; the text is "Salted__" + salt + cipher
 * text in URL-safe Base64 with '=' padding and no line breaks.
 */
final class Crypto {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] MAGIC = "Salted__".getBytes(StandardCharsets.US_ASCII);

    private Crypto() {
    }

    static String encrypt(String passphrase, String plain) {
        try {
            byte[] salt = new byte[8];
            RANDOM.nextBytes(salt);
            byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, passphrase, salt)
                    .doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + cipherText.length];
            System.arraycopy(MAGIC, 0, out, 0, 8);
            System.arraycopy(salt, 0, out, 8, 8);
            System.arraycopy(cipherText, 0, out, 16, cipherText.length);
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    /** The plain text, or null when the text is not this format or the passphrase is wrong. */
    static String decrypt(String passphrase, String text) {
        if (passphrase == null || text == null) return null;
        try {
            // Both Base64 alphabets are accepted; line breaks from a wrapping encoder are dropped.
            String urlSafe = text.replaceAll("\\s", "").replace('+', '-').replace('/', '_');
            byte[] in = Base64.getUrlDecoder().decode(urlSafe);
            if (in.length < 32 || !Arrays.equals(Arrays.copyOf(in, 8), MAGIC)) return null;
            byte[] plain = cipher(Cipher.DECRYPT_MODE, passphrase, Arrays.copyOfRange(in, 8, 16))
                    .doFinal(in, 16, in.length - 16);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String passphrase, byte[] salt) throws Exception {
        byte[] pass = passphrase.getBytes(StandardCharsets.UTF_8);
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] keyAndIv = new byte[48];
        byte[] block = new byte[0];
        for (int filled = 0; filled < 48; filled += block.length) {
            md5.update(block);
            md5.update(pass);
            md5.update(salt);
            block = md5.digest();
            System.arraycopy(block, 0, keyAndIv, filled, Math.min(block.length, 48 - filled));
        }
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(keyAndIv, 0, 32, "AES"), new IvParameterSpec(keyAndIv, 32, 16));
        return c;
    }
}
