/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding and passes the ciphertext as
 * Base64 text. Both methods derive the key and the IV from the same key string, so decrypt
 * recovers only text that was encrypted with an identical key.
 */
package com.pelrotia.bibi.bitmap;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    /**
     * 加密
     */
    public static String encrypt(String content, String key)
            throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] raw = null;
        byte[] iv = null;


        raw = content.getBytes("UTF-8");
        // The IV is the first 16 characters of the key in the platform default charset. A key
        // shorter than 16 characters throws StringIndexOutOfBoundsException, and 16 characters
        // that do not encode to exactly 16 bytes make init throw
        // InvalidAlgorithmParameterException.
        iv = key.substring(0, 16).getBytes();

        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        // The whole key string, in UTF-8, is the AES key, so it must encode to 16, 24 or 32 bytes;
        // otherwise init throws InvalidKeyException.
        SecretKeySpec skeySpec =
                new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        // Base64.DEFAULT inserts line breaks into long output; decrypt decodes with the same flag,
        // which accepts them.
        return Base64.encodeToString(cipher.doFinal(raw), Base64.DEFAULT);

    }

    public static String decrypt(String content, String key)
            throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {

        byte[] iv = null;
        // Malformed Base64 makes decode throw IllegalArgumentException, which is not among the
        // declared exceptions.
        byte[] encrypted1 = Base64.decode(content, Base64.DEFAULT);

        iv = key.substring(0, 16).getBytes();
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec skeySpec =
                new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        Cipher cipher =
                Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        // A wrong key or altered ciphertext usually fails here with BadPaddingException.
        byte[] original =
                cipher.doFinal(encrypted1);
        String originalString =
                new String(original, "UTF-8");
        return originalString;

    }
}
