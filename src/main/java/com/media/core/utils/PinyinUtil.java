/*
 * Turns Chinese text into every possible pinyin spelling (toPinyin) or initial-letter spelling
 * (toPinyinInitials), joined by commas. Both public methods build the same kind of intermediate
 * string: for each input character, all its readings separated by commas, then a space.
 * parsePinyinMaps splits that string into one set of alternatives per character, and
 * mergePinyinCombinations forms the cross product of those sets from left to right. Each character
 * with several readings therefore multiplies the number of results.
 */
package com.media.core.utils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字的拼音获取工具
 */
public class PinyinUtil {

    /**
     * 获取汉语拼音首字母
     */
    public static String toPinyinInitials(String chinese) {
        StringBuffer pybf = new StringBuffer();
        char[] arr = chinese.toCharArray();
        // Lowercase and without tone marks, so readings that differ only in tone become the same
        // spelling and are deduplicated later.
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < arr.length; i++) {
            // Chars up to 128 are copied unchanged as a one-item group; higher chars are looked up
            // in pinyin4j.
            if (arr[i] > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);
                    // A null result adds nothing, which leaves an empty group; that group
                    // contributes an empty string to each combination.
                    if (temp != null) {
                        for (int j = 0; j < temp.length; j++) {
                            // Only the first letter of each reading is kept, so readings that
                            // share a first letter become duplicates within the group.
                            pybf.append(temp[j].charAt(0));
                            if (j != temp.length - 1) {
                                pybf.append(",");
                            }
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pybf.append(arr[i]);
            }

            // The space ends this character's group; a space in the input is also copied, which
            // produces an extra empty group.
            pybf.append(" ");
        }
        List<Map<String, Integer>> allPinyins = parsePinyinMaps(pybf.toString());
        String pinyin = mergePinyinCombinations(allPinyins);
        return pinyin;
    }

    /**
     * 获取汉语拼音
     */
    public static String toPinyin(String chinese) {
        StringBuffer pybf = new StringBuffer();
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);
                    if (temp != null) {
                        for (int j = 0; j < temp.length; j++) {
                            // Full readings are appended here, unlike toPinyinInitials, which
                            // keeps only first letters.
                            pybf.append(temp[j]);
                            if (j != temp.length - 1) {
                                pybf.append(",");
                            }
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pybf.append(arr[i]);
            }

            pybf.append(" ");
        }

        List<Map<String, Integer>> allPinyins = parsePinyinMaps(pybf.toString());
        String pinyin = mergePinyinCombinations(allPinyins);
        return pinyin;
    }

    //解析拼音列表 比如 格式为:"a,b,c e,f j,k,m"
    private static List<Map<String, Integer>> parsePinyinMaps(String pinyinStr) {
        List<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
        // split drops trailing empty strings, so the final space adds no group. An empty input
        // still yields one group holding "", and the final result is "".
        String[] strGroups = pinyinStr.split(" ");
        for (String group : strGroups) {
            Map<String, Integer> map = new Hashtable<String, Integer>();
            String[] strs = group.split(",");
            for (String item : strs) {
                // Counts repeats of each item; mergePinyinCombinations reads only the keys, so in
                // effect the map removes duplicates.
                Integer i = map.get(item);
                if (i == null)
                    map.put(item, new Integer(1));
                else {
                    map.remove(item);
                    map.put(item, i + 1);
                }
            }
            list.add(map);
        }
        return list;
    }

    //合并拼音
    private static String mergePinyinCombinations(List<Map<String, Integer>> list) {
        Map<String, Integer> result = null;
        for (int i = 0; i < list.size(); i++) {
            Map<String, Integer> combination = new Hashtable<String, Integer>();
            if (result != null) {
                // Each existing prefix is extended by each alternative of the next group: for
                // groups {a,b} and {c} the result goes from {a,b} to {ac,bc}.
                for (String str : result.keySet()) {
                    for (String item : list.get(i).keySet()) {
                        combination.put(str + item, 1);
                    }
                }
                if (combination != null && combination.size() > 0)
                    result.clear();
            } else {
                for (String item : list.get(i).keySet())
                    combination.put(item, 1);
            }
            if (combination != null && combination.size() > 0)
                result = combination;
        }

        String resultStr = "";
        if (result != null) {
            // Hashtable iteration order is unspecified, so the order of the comma-separated
            // alternatives is not fixed.
            for (String str : result.keySet())
                resultStr += str + ",";
        }

        // Removes the trailing comma added after the last alternative.
        if (resultStr.length() > 0)
            resultStr = resultStr.substring(0, resultStr.length() - 1);
        resultStr = resultStr.toLowerCase();
        return resultStr;
    }

}
