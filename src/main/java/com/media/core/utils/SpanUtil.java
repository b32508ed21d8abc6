/*
 * Builds styled text in two ways: HTML font-tag strings for later HTML parsing, and Spannable
 * objects that carry size and color spans directly. setSizeAndColorSpan restyles a range of a
 * TextView's current text and sets the result back on the view.
 */
package com.media.core.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 高亮文本辅助类，用于返回进行了html格式化的字符串
 */

public class SpanUtil {

    public static String colorFontTag(String text, String colorWithPrefix) {
        // The color is inserted verbatim, so it must already include its prefix, such as
        // "#ff0000".
        return "<font color='" + colorWithPrefix + "'>" + text + "</font>";
    }

    public static String colorFontTagWithColorArg(String text, String colorArg, String color) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    public static void setSizeAndColorSpan(TextView textView, int size, int start, int end, int color) {
        CharSequence str = textView.getText();
        // The text is wrapped in a new SpannableString; the view changes only through the setText
        // call below.
        Spannable spannable = new SpannableString(str);
        // 设置字体大小
        spannable.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 包含头,不包含尾
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }


    /**
     * 字符串改变显示颜色
     */
    public static Spannable colorSpan(String text, String colorString, int color) {
        Spannable str = new SpannableString(text);
        // Only the first occurrence of colorString is colored.
        str.setSpan(new ForegroundColorSpan(color), text.indexOf(colorString),
                text.indexOf(colorString) + colorString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

}
