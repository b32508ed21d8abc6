/*
 * Turns user text into HTML: linkify escapes the text, wraps bare http(s) URLs in anchors, then
 * wraps #tag# and @mention tokens in grey anchors. Both passes share one static buffer, which is
 * why linkify is synchronized. Helpers detect mentions, collect hashtags and build a coloured bold
 * tag.
 */
package com.pelrotia.bibi.bitmap;

import com.media.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLinkifier {

    /**
     * A hashtag is any text between two # signs; a mention is @ followed by word characters or
     * hyphens.
     */
    public static final String HASHTAG_OR_MENTION_REGEX = String.format("(#[^#]*#)|(@[\\w-]+$?)");

    public static final String HASHTAG_REGEX = String.format("#[^#]*#");

    public static final String MENTION_REGEX = String.format("@[\\w-]+$?");

    public static final String WHITESPACE_REGEX = String.format("\\s+");

    public static final Pattern HASHTAG_OR_MENTION_PATTERN = Pattern
            .compile(HASHTAG_OR_MENTION_REGEX);

    public static final Pattern MENTION_PATTERN = Pattern.compile(MENTION_REGEX);

    public static final String URL_REGEX = "http[s]*://[[[^/:]&&[a-zA-Z_0-9]]\\.]+(:\\d+)?(/[a-zA-Z_0-9]+)*"
            + "(/[a-zA-Z_0-9]*([a-zA-Z_0-9]+\\.[a-zA-Z_0-9]+)*)?(\\?(&?[a-zA-Z_0-9]+=[%[a-zA-Z_0-9]-]*)*)*(#[[a-zA-Z_0-9]|-]+)?";
    public static final Pattern URL_PATTERN = Pattern.compile(URL_REGEX);

    public static final Pattern HASHTAG_PATTERN = Pattern.compile(HASHTAG_REGEX);

    public static final Pattern WHITESPACE_PATTERN = Pattern.compile(WHITESPACE_REGEX);

    public static final Pattern BRACKET_PATTERN = Pattern.compile("\\[(\\S+?)\\]");

    /**
     * Reused by both passes of linkify and cleared with setLength(0) before each one.
     */
    static StringBuffer buffer = new StringBuffer();

    public static synchronized String linkify(String text) {

        String tempContent = StringUtil.escapeXml(text);

        Matcher matcher;

        Matcher matcher2;



        matcher = URL_PATTERN.matcher(tempContent);


        buffer.setLength(0);


        while (matcher.find()) {

            int l = matcher.start();
            // skip urls that are already inside an href attribute
            if(l > 7){
                if(tempContent.substring(l - 7, l).contains("href=")){
                    continue;
                }
            }
            String clickText = matcher.group();

            // <a href='url'>url</a>
            String urlLink = "<a href='" + clickText + "'>" + clickText
                    + "</a>";


            // Copies the text since the previous match plus the new anchor into buffer; appendTail
            // adds whatever follows the last match.
            matcher.appendReplacement(buffer, urlLink);


        }

        matcher.appendTail(buffer);

        tempContent = buffer.toString();



        matcher2 = HASHTAG_OR_MENTION_PATTERN.matcher(tempContent);


        buffer.setLength(0);

        while (matcher2.find()) {


            String hashOrMention = matcher2.group();


            // An empty "##" pair matches the hashtag alternative but stays plain text.
            if ("##".contentEquals(hashOrMention)) {

                continue;


            }


            // The text is escaped, so a '<' or '>' here belongs to a link from the URL pass.
            if (hashOrMention.indexOf('<') >= 0 || hashOrMention.indexOf('>') >= 0) {

                continue;

            }

            String hashOrMentionLink = "<a href='" + hashOrMention + "'><font color='#dcdcdc'>"
                    + hashOrMention + "</font></a>";
            try {

                // quoteReplacement keeps any '$' or '\' in the token literal; an exception ends
                // the pass, and appendTail then copies the rest unchanged.
                matcher2.appendReplacement(buffer, Matcher.quoteReplacement(hashOrMentionLink));

            } catch (ArrayIndexOutOfBoundsException e) {

                e.printStackTrace();

                break;


            }


        }


        matcher2.appendTail(buffer);

        tempContent = buffer.toString();


        return tempContent;


    }




    public static boolean containsMention(String text) {
        Matcher matcher = MENTION_PATTERN.matcher(text);
        return matcher.find();
    }


    /**
     * Returns #tag# tokens in order, with their # signs; each match uses up its closing #, so
     * "#a#b#" yields only "#a#".
     */
    public static List<String> extractHashtags(String text) {


        List<String> hashtags = new ArrayList<>();
        Matcher matcher = HASHTAG_PATTERN.matcher(text);


        while (matcher.find()) {
            hashtags.add(matcher.group());
        }

        return hashtags;


    }

    /**
     * colorFor returns an empty string for every id, so the tag always gets color=''; the text
     * goes in without escaping.
     */
    public static String formatColoredBold(int color, String text) {
        return "<font color='" + colorFor(color) + "'><b>" + text + "</b></font>";
    }

    private static String colorFor(int id) {
        String color = "";


        return color;
    }

    private static String defaultColor(int id) {
        String color = colorFor(id);
        return color;
    }


}
