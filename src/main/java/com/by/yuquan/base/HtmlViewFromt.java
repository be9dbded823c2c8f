/*
 * Pulls image source addresses out of HTML text with one case-insensitive regular expression,
 * returning them in document order.
 */
package com.by.yuquan.base;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlViewFromt {

    /**
     * Group 1 is the src value up to a quote, whitespace or '>', so double-quoted, single-quoted
     * and bare values all match; for example <IMG SRC='a.png'> gives a.png.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]?([^'\"\\s>]+)", Pattern.CASE_INSENSITIVE);

    /** The src of each <img> in the HTML, in order. */
    public static List<String> getImgSrc(String html) {
        List<String> srcs = new ArrayList<>();
        // String.valueOf turns a null argument into the text "null", which holds no tag, so null
        // input gives an empty list.
        Matcher m = IMG_SRC.matcher(String.valueOf(html));
        while (m.find()) {
            srcs.add(m.group(1));
        }
        return srcs;
    }
}
