package com.solvator.basiclib.utils;

public class HtmlUtil {

    /** the text without its HTML tags and with the common entities decoded */
    public static String delHTMLTag(String html) {
        if (html == null) return "";
        String text = html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("(?s)<[^>]+>", "");
        return text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&").trim();
    }
}
