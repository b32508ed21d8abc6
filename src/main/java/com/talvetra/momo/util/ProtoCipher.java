package com.talvetra.momo.util;

import android.util.Base64;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Packet body cipher. The client makes one AES key, sends it sealed under the server's RSA key
 * (ConnMeta.serverPkVersion 1, RSA-OAEP) as ConnMeta.publicKey in the plain login packet (type 0),
 * and every other body goes both ways as AES-GCM under that key: a 12-byte random nonce followed
 * by the ciphertext and its tag.
 */
public class ProtoCipher {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int NONCE_SIZE = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String SERVER_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqi/mMZs4HByNjRqcwI59o+9R/p2EPp+zKWNrqSW+RK6EfuHilUpycYhCF/p2qwx3GG/dNWTUE9zt27Sek4F4MfGufGAHR0hFvhi94/OUWUiqXVy4EkR9xJ+xoN8zpCYOvthI++fZPKmZvu/njSyYQ9IMC6Izcuyx3PQlfa25oPG31lPNVh+n1tk0fpbYKrrw0NwxQDpdn3lhs07hk7/3XeZm3rBknu3+FzKBebicutCLTSlMaviJm3Fd/ek2b1VRglitJhqI3jf5/jTHLZWQHsFhZXMfFLPrWVutwVfxM8vGT6pUM2JbWy5VXR8862skztjrL1MM9sMcKpsNZ1yCFwIDAQAB";
    private static final ProtoCipher INSTANCE = new ProtoCipher();

    private final byte[] key;

    private ProtoCipher() {
        key = new byte[16];
        RANDOM.nextBytes(key);
    }

    public static ProtoCipher getInstance() {
        return INSTANCE;
    }

    /** The key the server needs to read and write this client's bodies, sealed so only it opens them. */
    public ByteString getTokenBytes() {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC_KEY, Base64.DEFAULT))));
            return ByteString.copyFrom(cipher.doFinal(key));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("key sealing failed", e);
        }
    }

    public byte[] encryptWithKey(byte[] data) {
        return encryptWithKey(data, key);
    }

    public byte[] decryptWithKey(byte[] data) {
        return decryptWithKey(data, key);
    }

    public static byte[] encryptWithKey(byte[] data, byte[] key) {
        try {
            byte[] nonce = new byte[NONCE_SIZE];
            RANDOM.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, nonce));
            byte[] sealed = cipher.doFinal(data);
            byte[] out = Arrays.copyOf(nonce, NONCE_SIZE + sealed.length);
            System.arraycopy(sealed, 0, out, NONCE_SIZE, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    /** Throws IllegalStateException when the body was not sealed under this key or was altered. */
    public static byte[] decryptWithKey(byte[] data, byte[] key) {
        if (data.length < NONCE_SIZE) {
            throw new IllegalStateException("decryption failed: body too short");
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, data, 0, NONCE_SIZE));
            return cipher.doFinal(data, NONCE_SIZE, data.length - NONCE_SIZE);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("decryption failed", e);
        }
    }
}
