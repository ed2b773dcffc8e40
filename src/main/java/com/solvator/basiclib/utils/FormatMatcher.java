/*
 * Strips HTML tags from text by delegating to HtmlUtil.delHTMLTag.
 */
package com.solvator.basiclib.utils;

public class FormatMatcher {

    public static String delHTMLTag(String html) {
        return HtmlUtil.delHTMLTag(html);
    }
}
