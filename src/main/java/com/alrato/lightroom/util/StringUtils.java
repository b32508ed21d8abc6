package com.alrato.lightroom.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Static string helpers. Apart from join and the empty checks, methods here expect non-null input.
 */
public class StringUtils {
    /** Represents an empty String. */
    private static String EMPTY = "";
    private static final String AES_TRANSFORMATION = "AES/ECB/NoPadding";


    /**
     * A null array gives an empty string rather than "null".
     */
    public static <T> String join(T[] array, String separator) {
        return (array == null) ?
                EMPTY :
                join(Arrays.asList(array), separator);
    }

    /**
     * Same as join(array, separator) with the separator first, so callers can pass loose values.
     */
    public static String join(String separator, Object... objects) {
        return join(objects, separator);
    }

    /**
     * Null elements are written as "null". A separator is added only once something has been
     * appended, so join(["", "a"], ",") gives "a". A null separator joins with nothing between.
     */
    public static String join(Iterable<?> iterable, String separator) {
        String result;
        if (iterable == null) {
            result = EMPTY;
        } else {
            StringBuilder builder = new StringBuilder();

            for (Object obj : iterable) {
                if (builder.length() > 0 && separator != null) {
                    builder.append(separator);
                }
                builder.append(obj);
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Converts a String from one charset to another.
     *
     * @param str       the String to convert
     * @param srcEncode the charset of source String
     * @param dstEncode the destination charset
     * @return the converted String
     */
    public static String convertEncoding(String str, String
            srcEncode, String dstEncode) {
        String encoded = str;
        // Charset names are compared exactly, so "UTF-8" and "utf-8" still go through the byte
        // round trip.
        if (!srcEncode.equals(dstEncode)) {
            try {
                encoded = new String(str.getBytes(srcEncode), dstEncode);
            } catch (UnsupportedEncodingException e) {
                // An unknown charset name surfaces as IllegalArgumentException.
                throw new IllegalArgumentException(e);
            }
        }
        return encoded;
    }

    /**
     * Returns the whole text when the separator is absent.
     */
    public static String substringBefore(String text, String separatorString) {
        int pos = text.indexOf(separatorString);
        if (pos != -1) {
            return text.substring(0, pos);
        }
        return text;
    }

    /**
     * The result is the text after the separator, so ("a=b", "=") gives "b". Without a match the
     * whole text comes back.
     */
    public static String substringAfter(String text, String separatorString) {
        int pos = text.indexOf(separatorString);
        if (pos != -1) {
            return text.substring(pos + separatorString.length());
        }
        return text;
    }

    /**
     * Reverse a String.
     *
     * @param str the String to reverse
     * @return Returns the characters of the String in reverse order
     */
    public static String reverse(String str) {
        StringBuilder buf = new StringBuilder(str.length());

        for (int i = str.length() - 1; i >= 0; i--) {
            buf.append(str.charAt(i));
        }


        return buf.toString();
    }

    /**
     * Checks whether the given string is empty or not.
     *
     * @param str the String to check
     * @return Returns true if the given string is either <code>null</code> or an empty string; else
     * returns false.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Checks whether any of the given strings are empty.
     *
     * @param strings the Strings to check
     * @return Returns true if any of the given strings is either <code>null</code> or an empty string;
     * else returns false.
     */
    public static boolean anyEmpty(String... strings) {
        // An empty argument list returns false.
        boolean result = false;
        for (String str : strings) {
            if (isEmpty(str)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Checks whether all of the given strings are empty.
     *
     * @param strings the Strings to check
     * @return Returns true if all of the given strings are either <code>null</code> or an empty string;
     * else returns false.
     */
    public static boolean allEmpty(String... strings) {
        // An empty argument list returns true.
        boolean result = true;
        for (String str : strings) {
            if (!isEmpty(str)) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Counts above 100000 lose their last four digits and gain the 万 suffix, truncating: 123456
     * becomes "12万". 100000 itself is left as is.
     */
    public static String formatCount(int count) {
        String cstr = String.valueOf(count);
        if (count > 100000) {
            cstr = cstr.substring(0, cstr.length() - 4) + "万";
        }
        return cstr;
    }


    /**
     * Escaped string.
     *
     * @param str the string
     * @return escaped string
     */
    public static String escapeHtml(String str) {
        // Only <, >, & and the double quote are replaced; every other character is copied
        // unchanged.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '<':
                    builder.append("&lt;");
                    break;
                case '>':
                    builder.append("&gt;");
                    break;
                case '&':
                    builder.append("&amp;");
                    break;
                case '"':
                    builder.append("&quot;");
                    break;
                default:
                    builder.append(c);
            }
        }

        return builder.toString();
    }

    public static String formatOneDecimal(double v) {
        // valueOf goes through Double.toString, so 0.15 rounds to "0.2" rather than the "0.1" its
        // exact binary value would give. There is always one decimal, so 3 gives "3.0".
        BigDecimal b = BigDecimal.valueOf(v);
        return b.setScale(1, RoundingMode.HALF_UP).toString();
    }

    public static String formatDecimalString(String v) {


        // A non-numeric string throws NumberFormatException.
        double doubleValue = Double.valueOf(v);

        return formatOneDecimal(doubleValue);
    }


    /**
     * Generate md5 string.
     *
     * @param input the param string
     * @return the string
     */
    public static String md5(String input) {
        String returnStr;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // between platforms.
            digest.update(input.getBytes());
            byte[] digestBytes = digest.digest();
            StringBuffer hex = new StringBuffer("");
            for (int i = 0; i < digestBytes.length; i++) {
                int j = digestBytes[i];
                // Adding 256 turns the signed byte into 0..255, so toHexString sees no sign bits.
                if (j < 0)
                    j += 256;
                // Pads each byte to two hex digits, giving 32 lowercase characters in all.
                if (j < 16)
                    hex.append("0");
                hex.append(Integer.toHexString(j));
            }
            returnStr = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Returns an empty string if MD5 is unavailable.
            returnStr = "";
        }

        return returnStr;
    }

    /**
     * Stream to string.
     *
     * @param is the input stream
     * @return the string
     * @throws IOException the io exception
     */
    public static String readStream(InputStream is) throws IOException {
        // Reads one byte at a time until end of stream and decodes with the platform default
        // charset. The stream is left open for the caller.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i = is.read();
        while (i != -1) {
            bo.write(i);
            i = is.read();
        }
        return bo.toString();
    }

}
