/*
 * XORs the message's bytes with the key's bytes, repeating the key cyclically, and builds a string
 * from the result.
 */
package com.media.core.utils;

public class XorCipher {


    public static String xor (String message, String key) {
        byte[] msgbytes = message.getBytes();
        byte[] keybytes = key.getBytes();
        int k = 0;
        for(int i=0; i < message.length(); i++)
        {
            msgbytes[i] ^= keybytes[k];
            k++;
            // With a 3-byte key, message byte 3 uses key byte 0 again because k wraps at
            // keybytes.length.
            if(k == keybytes.length)
            {
                k = 0;
            }
        }

        return new String(msgbytes);
    }
}
