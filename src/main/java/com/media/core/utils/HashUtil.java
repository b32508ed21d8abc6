/*
 * Computes hex digests. md5 streams a file through a MessageDigest in fixed-size chunks and hands
 * the 16-byte result to toHex. toHex, toLowerHexChars and toHexChars all end in encodeHex and
 * differ only in which digit table they pass, so the output is always twice as long as the byte
 * count.
 */
package com.media.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class HashUtil
{
    /**
     * Read chunk size in bytes for md5.
     */
    private final static int bufferSize = 10240;


    private final static char[] lowerHexDigits = new char[] {'0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',};
    private final static char[] upperHexDigits = new char[] {'0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',};

    /**
     * 获取文件的md5值
     *
     * @param file
     * @return 失败返回 null
     */
    public static String md5(File file)
    {
        // Stays null if opening, reading or creating the digest throws, because the catch block
        // swallows the exception.
        String hash = null;
        FileInputStream is = null;
        try
        {
            is = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = new byte[bufferSize];
            // read returns -1 only at end of file, so the loop feeds every chunk, short final ones
            // included, using its actual length.
            int len = is.read(bytes, 0, bufferSize);
            while (len > -1)
            {
                digest.update(bytes, 0, len);
                len = is.read(bytes, 0, bufferSize);
            }
            byte[] digestBytes = digest.digest();
            hash = toHex(digestBytes);
        }
        catch (Exception e)
        {
        }
        finally
        {
            // The stream is closed whether or not hashing succeeded, and a failure in close is
            // ignored.
            try
            {
                if (is != null)
                {
                    is.close();
                }
            }
            catch (IOException e)
            {
            }
        }
        return hash;
    }

    /**
     * 将二进制转换成小写的16进制字符串
     *
     * @param bytes 二进制数组
     * @return 16进制字符串
     */
    public static String toHex(byte[] bytes)
    {
        return new String(toLowerHexChars(bytes));
    }

    /**
     * 将二进制 转换成小写的16进制字符数组
     *
     * @param bytes
     * @return
     */
    public static char[] toLowerHexChars(byte[] bytes)
    {
        return toHexChars(bytes, true);
    }

    public static char[] toHexChars(byte[] bytes, boolean bLowercase)
    {
        return encodeHex(bytes, bLowercase ? lowerHexDigits : upperHexDigits);
    }

    protected static char[] encodeHex(byte[] data, char[] toDigits)
    {
        int len = data.length;
        char[] out = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++)
        {
            // Each byte gives two chars, high nibble first. For byte 0xA7 (-89 as a Java byte) the
            // mask keeps 0xA0, the shift gives 10 and the low mask gives 7, producing "a7".
            // Masking before the unsigned shift stops sign extension from producing a negative
            // index.
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }
        return out;
    }
}
