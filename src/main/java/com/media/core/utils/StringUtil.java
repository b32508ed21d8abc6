/*
 * Static string helpers used across the app: null-tolerant joining and lookup over collections,
 * substrings and charset conversion, number rounding and count formatting, MD5 hex,
 * Chinese-character checks, and regex checks for integers, years, email and mobile numbers. The
 * methods do not depend on one another beyond a few delegations, and the static fields are
 * constants; emptyString is what the join helpers return for null input. Some methods accept null
 * and return a default, while others, such as substringBefore, reverse and escapeXml, call methods
 * on the argument directly.
 */
package com.media.core.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串相关工具
 */
public class StringUtil {
    private static String emptyString = "";
    private static final String cipherTransformation = "AES/ECB/NoPadding";

    public static boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Optional sign and at least one digit. There is no
        // range check, so values beyond int range pass.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(str).matches();
    }


    /**
     * A null array returns ""; otherwise the work is done by joinItems.
     */
    public static String joinArray(String[] items, String step) {
        if (items == null) {
            return emptyString;
        }
        List<String> itemList = Arrays.asList(items);
        String stringsJoined = joinItems(itemList, step);
        return stringsJoined;
    }

    /**
     * 获取集合中与字符串相等的元素的索引
     *
     * @param items  集合
     * @param nameId 需要寻找的字符串
     * @return 返回集合中item的索引值，找不到返回-1
     */

    public static int indexOfItem(Iterable<?> items, String nameId) {
        if (items == null) {
            return -1;
        }
        int i = 0;
        // Elements are compared through toString(), so a non-String element matches when its text
        // equals nameId; the first match wins.
        for (Object element : items) {
            String item = element.toString();
            if (item.equals(nameId)) {
                return i;
            }
            i++;
        }
        return -1;
    }


    /**
     * 判断集合是否包含与字符串相等的元素
     *
     * @param items  集合
     * @param nameId 需要寻找的字符串
     * @return 是否包含
     */

    public static boolean containsItem(Iterable<?> items, String nameId) {
        boolean contains = false;
        if (items == null) {
            return contains;
        }
        for (Object element : items) {
            String item = element.toString();
            if (item.equals(nameId)) {
                return true;
            }
        }
        return contains;
    }

    /**
     * 将list连接成字符串
     *
     * @param list 集合
     * @param step 间隔字符
     * @return 连接成的字符串
     */

    public static String joinItems(Iterable<?> list,
                                   String step) {
        if (list == null) {
            return emptyString;
        }
        StringBuilder b = new StringBuilder();
        for (Object item : list) {
            // A separator is added only once the builder holds text, so leading elements that
            // print as empty get none: ["", "a"] with "," gives "a". A null step joins the items
            // with no separator.
            if (b.length() > 0 && step != null) {
                b.append(step);
            }
            b.append(item);
        }
        return b.toString();
    }

    /**
     * 转换编码
     *
     * @param srcString  源字符串
     * @param srcCharset 源
     * @param dscCharset 目标
     * @return 转换后的字符串
     */
    public static String convertCharset(String srcString,
                                        String srcCharset, String dscCharset) {
        if (!srcCharset.equals(dscCharset)) {
            try {
                // Encodes the string with srcCharset and decodes those bytes as dscCharset;
                // identical charset names skip the round trip.
                srcString = new String(srcString.getBytes(srcCharset),
                        dscCharset);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return srcString;
    }


    /**
     * 获取分隔符前面的部分
     *
     * @param source   源字符串
     * @param findItem 分隔符
     * @return 分离的字符串
     */
    public static String substringBefore(String source, String findItem) {

        int index = source.indexOf(findItem);
        return index != -1 ? source.substring(0, index) : source;
    }

    /**
     * 获取分割符后的部分字符串
     *
     * @param source   源字符
     * @param findItem 分隔符
     * @return 分割后的字符串
     */
    public static String substringFrom(String source,
                                       String findItem) {

        int index = source.indexOf(findItem);

        // Unlike substringBefore, the result starts with findItem itself; if findItem is absent
        // the whole source is returned.
        return index != -1 ? source.substring(index) : source;
    }

    /**
     * 反转字符
     *
     * @param source
     * @return
     */
    public static String reverse(String source) {
        StringBuilder reverse = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; i--) {
            reverse.append(source.charAt(i));
        }
        return reverse.toString();
    }

    /**
     * 判断是否为空字符
     *
     * @param source
     * @return boolean for is String null or "".
     */
    public static boolean isEmpty(String source) {
        if (source == null || source.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 多个字符串，判断是否有一个为空
     *
     * @param ss String?[]
     * @return Boolean true if any string is empty or null; false if is not any empty string.
     */
    public static boolean anyEmpty(String... ss) {
        // With no arguments anyEmpty returns false, while allEmpty returns true.
        for (String s : ss) {
            if (isEmpty(s))
                return true;
        }
        return false;
    }

    /**
     * 轮询判断，是否全部字符串都为空
     *
     * @param
     * @return Boolean Boolean true if all strings are empty or null; false if any string is not empty.
     */
    public static boolean allEmpty(String... ss) {
        for (String s : ss) {
            if (!isEmpty(s)) {
                return false;
            }
        }
        return true;
    }

    public static String formatCount(int count) {
        String cStr = String.valueOf(count);
        String d;
        // Counts above 100000 lose their last four digits and get 万 appended, truncating rather
        // than rounding: 123456 becomes "12万". Exactly 100000 is printed in full.
        if (count > 100000) {
            d = cStr.substring(0, cStr.length() - 4) + "万";
        } else {
            d = cStr;
        }
        return d;
    }

    /**
     * 转义XML中的关键字
     *
     * @param sourceStr
     * @return
     */
    public static String escapeXml(String sourceStr) {

        StringBuilder outputStr = new StringBuilder();
        for (int i = 0; i < sourceStr.length(); i++) {
            char ch = sourceStr.charAt(i);
            // Only these four chars are escaped. Existing entities get escaped again: "&lt;"
            // becomes "&amp;lt;".
            switch (ch) {
                case '<':
                    outputStr.append("&lt;");
                    break;
                case '>':
                    outputStr.append("&gt;");
                    break;
                case '&':
                    outputStr.append("&amp;");
                    break;
                case '\"':
                    outputStr.append("&quot;");
                    break;
                default:
                    outputStr.append(ch);
                    break;
            }
        }

        return outputStr.toString();

    }

    /**
     * 四舍五入
     *
     * @param number
     * @return String 字符形式的int类型
     */
    public static String toIntegerString(double number) {
        BigDecimal bd = BigDecimal.valueOf(number);
        // HALF_UP rounds ties away from zero: 2.5 gives "3" and -2.5 gives "-3".
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.5 stays an exact tie.
        bd = bd.setScale(0, RoundingMode.HALF_UP);
        return bd.toString();
    }

    /**
     * * 四舍五入到小数点后边1位
     *
     * @param number
     * @return String 小数点后边一位形式的float类型
     */
    public static String toOneDecimalString(double number) {
        BigDecimal decimal = BigDecimal.valueOf(number);
        // Rounds to one decimal and then drops a trailing ".0": 2.25 gives "2.3", and 3.04 gives
        // "3.0", which is returned as "3". The scale-1 text has one dot followed by one digit, so
        // ".0" can only match at the end.
        String numberStr = decimal.setScale(1, RoundingMode.HALF_UP).toString();
        if (numberStr.endsWith(".0")) {
        }
        return numberStr.replace(".0", "");
    }

    /**
     * 将数字字符串四舍五入为整数字符串
     */
    public static String roundNumericString(String digitsStr) {
        // Double.valueOf throws NumberFormatException for non-numeric text and
        // NullPointerException for null.
        double digist = Double.valueOf(digitsStr);
        return toIntegerString(digist);

    }

    public static String md5(String s) {
        String str = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the hash of non-ASCII input depends
            // on that charset.
            md5.update(s.getBytes());
            byte[] digest = md5.digest();
            StringBuffer hexString = new StringBuffer("");
            int b;
            for (int i = 0; i < digest.length; i++) {
                b = digest[i];
                // Each byte is moved into 0..255 and padded to two digits: -1 becomes 255, giving
                // "ff", and 10 gives "0a".
                if (b < 0) {
                    b += 256;
                }
                if (b < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(b));
            }
            str = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return str;
    }


    public static boolean containsChinese(String input) {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = pattern.matcher(input);
        boolean find = false;
        // groupCount() is 0 for this pattern, so the first find sets the result to true; the
        // method reports whether any char lies in U+4E00..U+9FA5.
        while (matcher.find()) {
            if (matcher.groupCount() >= 0) {
                find = true;
                break;
            }
        }
        return find;
    }


    public static boolean isChineseChar(char c) {
        // 19968 is U+4E00 and 40869 is U+9FA5, the same range containsChinese uses.
        return (c >= 19968 && c <= 40869);
    }

    public static String[] getStringArrayByName(String arrName, Context context) {
        String packageName = context.getPackageName();
        int identifier = context.getResources().getIdentifier(arrName, "array", packageName);
        if (identifier == 0) {
            return null;
        }
        return context.getResources().getStringArray(identifier);
    }

    public static String joinList(List<String> list, String step) {
        if (list == null) {
            return emptyString;
        } else {
            String result = "";
            if (list != null) {
                for (String item : list) {
                    // Every item is prefixed by step, then the first step is removed literally via
                    // Pattern.quote: ["a","b"] with "," builds ",a,b" and returns "a,b".
                    result += step + item;
                }
            }

            if (result.length() > 0) {
                result = result.replaceFirst(Pattern.quote(step), "");
            }

            return result;
        }
    }

    public static boolean isListEmpty(List<?> list) {
        if (list == null) {
            return true;
        } else {
            return list.isEmpty();
        }
    }


    public static String removeInvalidChars(String str) {
        // Keeps printable ASCII from space through U+007E, the other listed Latin-1, punctuation,
        // CJK and full-width ranges, and CR and LF; every other char is removed.
        String regEx = "[^\\u0020-\\u007E\\u00A0-\\u00BE\\u2E80-\\uA4CF\\uF900-\\uFAFF\\uFE30-\\uFE4F\\uFF00-\\uFFEF\\u0080-\\u009F\\u2000-\\u201f\r\n]";
        return str.replaceAll(regEx, "");
    }

    public static boolean isYear(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Accepts exactly four digits with no range check, so "0000" passes.
        return str.matches("^\\d{4}$");
    }

    /**
     * 邮箱地址验证
     *
     * @param emailStr
     * @return
     */
    public static boolean isEmail(String emailStr) {
        String pattern1 = "[a-zA-Z][\\w_]+@\\w+(\\.\\w+)+";
        Pattern pattern = Pattern.compile(pattern1);
        Matcher mc = pattern.matcher(emailStr);
        return mc.matches();
    }

    /**
     * 是否是手机号
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobile(String mobiles) {
        if (TextUtils.isEmpty(mobiles))
            return false;
        else {
            // Exactly 11 digits, the first of them 1.
            return mobiles.matches("[1][0123456789]\\d{9}");
        }
    }

    /**
     * 字符串为空时返回默认值，否则返回最后一个相等元素的索引，找不到返回0
     */
    public static int indexOfOrDefault(String[] stringArray, String string, int defaultIndex) {
        int index = 0;
        if (!TextUtils.isEmpty(string)) {
            int position = 0;
            // The loop does not stop at a match, so the last equal index wins: ["a","b","a"] with
            // "a" gives 2. No match leaves 0, and an empty search string returns defaultIndex.
            for (String subString : stringArray) {
                if (subString.equals(string)) {
                    index = position;
                }
                position++;
            }
        } else {
            index = defaultIndex;
        }

        return index;
    }

    public static int getDisplayLength(String str) {
        int Length = 0;
        for (int i = 0; i < str.length(); i++) {
            String letter = str.substring(i, i + 1);
            // Chars from U+0391 through U+FFE5 count as two columns and all others as one: "ab中"
            // gives 4.
            if (letter.matches("[\u0391-\uFFE5]")) {
                Length += 2;
            } else {
                Length += 1;
            }
        }
        return Length;
    }
}
