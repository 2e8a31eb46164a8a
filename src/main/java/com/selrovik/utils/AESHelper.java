/*
 * encrypt and decrypt are the two halves of one format. Both derive key and IV through cipher from
 * the passphrase and an 8-byte salt. encrypt writes the salt after the magic header, and decrypt
 * reads it back from the same place.
 */
package com.selrovik.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256-CBC keyed by a passphrase of any length, in the OpenSSL "Salted__" format: a random
 * 8-byte salt, key and IV from EVP_BytesToKey (MD5, one round), and the result as URL-safe Base64
 * text, so it can travel in a URL path and in a JSON string.
 */
final class AESHelper {
    private static final byte[] SALTED = "Salted__".getBytes();
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP;

    private AESHelper() {
    }

    static byte[] encrypt(byte[] key, byte[] plain) throws GeneralSecurityException {
        byte[] salt = new byte[8];
        new SecureRandom().nextBytes(salt);
        byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, key, salt).doFinal(plain);
        // The output is header (8 bytes), salt (8) and cipher text; with PKCS5 padding a 5-byte
        // plain text gives 16 bytes of cipher text, 32 bytes in all, or 44 Base64 characters.
        byte[] out = new byte[16 + cipherText.length];
        System.arraycopy(SALTED, 0, out, 0, 8);
        System.arraycopy(salt, 0, out, 8, 8);
        System.arraycopy(cipherText, 0, out, 16, cipherText.length);
        return Base64.encode(out, FLAGS);
    }

    static byte[] decrypt(byte[] key, byte[] cipherText) throws GeneralSecurityException {
        // Mapping '+' and '/' to their URL-safe forms lets text in standard Base64 decode as well.
        byte[] in = Base64.decode(new String(cipherText).replace('+', '-').replace('/', '_'), FLAGS);
        // Anything shorter than header plus salt, or without the header, is refused before any key
        // is derived.
        if (in.length < 16 || !Arrays.equals(Arrays.copyOf(in, 8), SALTED)) {
            throw new GeneralSecurityException("Not a salted cipher text");
        }
        return cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOfRange(in, 8, 16)).doFinal(in, 16, in.length - 16);
    }

    private static Cipher cipher(int mode, byte[] passphrase, byte[] salt) throws GeneralSecurityException {
        // EVP_BytesToKey: D_i = MD5(D_(i-1) || passphrase || salt), until 48 bytes of key and IV.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] keyAndIv = new byte[48];
        byte[] block = new byte[0];
        // Each MD5 block is 16 bytes, so three rounds run as filled goes 0, 16, 32, 48; the first
        // round hashes only passphrase and salt because block starts empty.
        for (int filled = 0; filled < 48; filled += block.length) {
            md5.update(block);
            md5.update(passphrase);
            md5.update(salt);
            block = md5.digest();
            System.arraycopy(block, 0, keyAndIv, filled, Math.min(block.length, 48 - filled));
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Bytes 0 to 31 of the buffer become the AES-256 key and bytes 32 to 47 the IV.
        cipher.init(mode, new SecretKeySpec(keyAndIv, 0, 32, "AES"), new IvParameterSpec(keyAndIv, 32, 16));
        return cipher;
    }
}
