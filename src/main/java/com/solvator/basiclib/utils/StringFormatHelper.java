/*
 * Turns feed text holding [[type,content,extra]] tags, links and bracketed emoticon names into
 * display strings and spannables. formatData expands each tag to its inner content, drops some tag
 * types, swaps each http/ftp link for a spaced SuperExpandTextView.TARGET placeholder, and records
 * PositionData ranges for tags and links. dealLinkWithText loads that content into a
 * SpannableStringBuilder, rewrites URL placeholders as a bracketed resource label and adds
 * emoticon image spans. formatDataWithText chains the two, and falls back to a media summary from
 * formatImageText when the text is empty. fmlTagCoverToText and textCoverToFml turn tags into
 * DataSpans in editable text and back again.
 */
package com.solvator.basiclib.utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.span.DataSpan;
import com.solvator.basiclib.data.viewmodel.span.DataSpanViewModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.feed.FileBean;
import com.solvator.basiclib.widget.emoji.EmoticonsData;
import com.solvator.basiclib.widget.span.ImageSpanAlignCenter;
import com.solvator.basiclib.widget.textview.SuperExpandTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public class StringFormatHelper {

    /**
     * Requires a numeric type and at least two commas before the closing brackets; callers ignore
     * the groups and re-split the whole match on commas, so the middle content may itself contain
     * commas.
     */
    public static final String regexp_custom = "\\[\\[(\\d+),(.*?),(.+?)\\]\\]";
    /**
     * Matches "htt" with an optional "p", then "://", a host of word characters, dots and hyphens,
     * an optional port and an optional path with query.
     */
    public static final String regexp = "http?://([-\\w\\.]+)+(:\\d+)?(/([\\w/_\\.]*(\\?\\S+)?)?)?";

    /**
     * Lazy and whitespace-free, so "[smile][cry]" yields two tokens, "[smile]" and "[cry]", while
     * "[a b]" yields none; the token is looked up with its brackets.
     */
    public static final String regexp_emotion = "\\[(\\S+?)\\]";
    /**
     * An @ followed by 1 to 26 word characters, CJK unified ideographs or hyphens.
     */
    public static final String regexp_mention = "@[\\w\\p{InCJKUnifiedIdeographs}-]{1,26}";

    /**
     * The context argument is not read.
     */
    public static void addEmotions(android.content.Context context, SpannableStringBuilder span) {
        addEmotions(span);
    }

    /**
     * Sets a centered image span over every emoticon token found in the builder, changing the
     * span's styling but not its text.
     */
    public static void addEmotions(SpannableStringBuilder span) {
        Pattern emotions = Pattern.compile(regexp_emotion);
        Matcher matcher = emotions.matcher(span);
        while (matcher.find()) {
            String emotion = matcher.group(0);
            int startSpan = matcher.start();
            int endSpan = matcher.end();
            // When the lookup or drawable access throws, the exception is swallowed and the token
            // stays plain text.
            try {
                Drawable drawable = ResUtils.getDrawable(EmoticonsData.getImageResByName(emotion));
                // A fixed 60x60 box is used, whatever the drawable's intrinsic size.
                drawable.setBounds(0, 0, 60, 60);
                span.setSpan(new ImageSpanAlignCenter(drawable), startSpan, endSpan,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads formatedContent and positionDatas from formatData's output; a null position list only
     * skips the URL rewriting.
     */
    public static SpannableStringBuilder dealLinkWithText(FormatData data) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        stringBuilder.append(data.formatedContent);

        List<FormatData.PositionData> positionDatas = data.getPositionDatas();
        if (positionDatas != null) {
            // Grows by one for each position that passes the length check, whatever its type, and
            // shifts every later range by that amount.
            int appendOffset = 0;
            for (FormatData.PositionData tempData : positionDatas) {
                // Positions whose shifted range no longer fits in the builder are skipped and do
                // not advance the offset.
                if (stringBuilder.length() >= tempData.end - 1 + appendOffset) {
                    if (tempData.getType() == FormatData.PositionData.TYPE_URL) {
                        // For a URL entry, start is the first TARGET character and end lies one
                        // past the trailing space, so end - 1 excludes that space and only the
                        // TARGET word is replaced.
                        stringBuilder.replace(tempData.start + appendOffset, tempData.end - 1 + appendOffset,
                                "[" + ResUtils.getString(R.string.social_text_target) + "]");
                    }
                    appendOffset++;
                }
            }
        }
        // Runs after the replacements, so image spans are placed on final character positions.
        addEmotions(stringBuilder);
        return stringBuilder;
    }

    public static FormatData formatData(CharSequence str, boolean ischeckCustom) {
        return formatData(str, ischeckCustom, true);
    }

    /**
     * The returned String carries no spans; only the text with expanded tags, rewritten
     * placeholders and emoticon tokens survives.
     */
    public static String formatDataWithText(String text, List<FileBean> fileBeans) {
        if (TextUtils.isEmpty(text)) {
            return formatImageText(fileBeans);
        }
        return dealLinkWithText(formatData(text, true, true)).toString();
    }

    /**
     * Emits at most three labels in total, video labels before image labels; with two videos and
     * three images out of five files it yields two video labels, one image label and the ellipsis.
     */
    public static String formatImageText(List<FileBean> fileBeans) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (fileBeans != null && fileBeans.size() > 0) {
            int count = 0;
            for (FileBean fileBean : fileBeans) {
                // Matching is a substring test on the content type, so any type containing "video"
                // counts.
                if (fileBean.getContentType().contains("video") && count < 3) {
                    count++;
                    stringBuilder.append(ResUtils.getString(R.string.social_videos_blog_body));
                }
            }
            for (FileBean fileBean : fileBeans) {
                if (fileBean.getContentType().contains("image") && count < 3) {
                    count++;
                    stringBuilder.append(ResUtils.getString(R.string.social_photos_blog_body));
                }
            }
            // The ellipsis depends on the file count alone, not on how many labels were emitted.
            if (fileBeans.size() > 3) {
                stringBuilder.append(ResUtils.getString(R.string.social_ellipsis));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Expands tags in a first pass, then replaces links in a second pass over the expanded text;
     * with saveLink false no positions are recorded and positionDatas stays null.
     */
    public static FormatData formatData(CharSequence str, boolean isCheckCustom, boolean saveLink) {
        FormatData result = new FormatData();
        // Empty or null input returns a FormatData whose content is "" and whose position list is
        // null.
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        List<FormatData.PositionData> urlPositions = new ArrayList<>();
        Pattern pCustome = Pattern.compile(regexp_custom, Pattern.CASE_INSENSITIVE);
        Matcher mCustome = pCustome.matcher(str);

        StringBuilder expendStringBuilder = new StringBuilder();

        int end_mention = 0;
        int end = 0;
        int lastEnd = 0;
        List<FormatData.PositionData> positions = new ArrayList<>();
        while (mCustome.find()) {
            int start = mCustome.start();
            end = mCustome.end();

            // Copies the untouched text between the previous tag and this one; end_mention and
            // lastEnd always hold the same value.
            String trueString = str.toString().substring(end_mention, start);
            expendStringBuilder.append(trueString);
            String spanStr = mCustome.group();


            // "[[1,abc,99]]" becomes "1,abc,99" and splits into {"1", "abc", "99"}, giving type
            // "1", content "abc," and extra "99".
            spanStr = spanStr.replaceAll("\\[\\[", "").replaceAll("\\]\\]", "");
            String[] strings = spanStr.split(",");


            // Split drops trailing empty strings, so "[[1,a,,]]" gives {"1", "a"}; such a tag is
            // removed from the text without adding anything.
            if (strings.length >= 3) {
                String key = strings[0];

                // tags of type 21, 7 and 8 are dropped from the text
                if (!"21".equals(key) && !"7".equals(key) && !"8".equals(key)) {
                    if ("4".equals(key)) {
                        // type 4 text is only kept when custom tags are checked
                        if (isCheckCustom) {
                            String content = getRealContent(strings).toString();
                            if (content.length() != 0) {
                                // Trims the trailing comma that getRealContent adds after each
                                // middle field.
                                content = content.substring(0, content.length() - 1);
                            }
                            if (saveLink) {
                                // These offsets are measured in the tag-expanded text, before any
                                // link is replaced in the second pass.
                                int startPosition = expendStringBuilder.length();
                                int endPosition = expendStringBuilder.length() + content.length();
                                // The last split field becomes extra and the numeric tag type
                                // becomes dateType.
                                FormatData.PositionData data = new FormatData.PositionData(startPosition, endPosition, content,
                                        FormatData.PositionData.TYPE_MENTION, strings[strings.length - 1], strings[0]);
                                positions.add(data);
                            }
                            expendStringBuilder.append(content);
                        }
                    } else {
                        String content = getRealContent(strings).toString();
                        if (content.length() != 0) {
                            content = content.substring(0, content.length() - 1);
                        }
                        if (saveLink) {
                            int startPosition = expendStringBuilder.length();
                            int endPosition = expendStringBuilder.length() + content.length();
                            FormatData.PositionData data = new FormatData.PositionData(startPosition, endPosition, content,
                                    FormatData.PositionData.TYPE_CUSTOM, strings[strings.length - 1], strings[0]);
                            positions.add(data);
                        }
                        expendStringBuilder.append(content);
                    }
                }
            }
            end_mention = end;
            lastEnd = end;
        }

        if (saveLink) {
            urlPositions.addAll(positions);
        }
        // Appends the text after the last tag, or the whole input when no tag matched.
        expendStringBuilder.append(str.toString().substring(lastEnd));

        // Accepts http, https, ftp and ftps links; the host must start and end with a letter or
        // digit.
        Matcher m = Pattern.compile("(ht|f)tp(s?)\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\'\\/\\\\&%\\+\\$#_=]*)?")
                .matcher(expendStringBuilder.toString());
        String expandedText = expendStringBuilder.toString();

        int lastUrlEnd = 0;
        StringBuilder builder = new StringBuilder();
        while (m.find()) {
            int start = m.start();
            builder.append(expandedText.substring(lastUrlEnd, start));

            if (saveLink) {
                // Example: with "see " already built, the placeholder " TARGET " starts at 4, so
                // start is 5 (past the leading space) and end is 6 plus the TARGET length, one
                // past the trailing space.
                int startPosition = builder.length();
                startPosition++;
                int endPosition = builder.length() + 2 + SuperExpandTextView.TARGET.length();
                String clickableString = m.group();
                FormatData.PositionData data = new FormatData.PositionData(startPosition, endPosition, clickableString,
                        FormatData.PositionData.TYPE_URL);
                urlPositions.add(data);
            }

            // The spaces around TARGET separate it from neighboring text, which is why the
            // recorded range skips the leading one.
            builder.append(" " + SuperExpandTextView.TARGET + " ");
            lastUrlEnd = m.end();
        }
        builder.append(expandedText.substring(lastUrlEnd));
        result.setFormatedContent(builder.toString());
        // Stores the same StringBuilder object whose text was just copied into formatedContent.
        result.setFormatedContentOrigin(builder);

        if (saveLink) {
            result.setPositionDatas(urlPositions);
        }

        return result;
    }

    /**
     * Joins every field except the first and last, each followed by a comma, so {"1", "a", "b",
     * "9"} gives "a,b,"; fewer than three fields gives "".
     */
    private static StringBuilder getRealContent(String[] strings) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            if (i != 0 && i != strings.length - 1) {
                stringBuilder.append(strings[i] + ",");
            }
        }
        return stringBuilder;
    }

    /**
     * Parses each tag in the source into a CustomeRegexpData; a null or empty rewardId keeps every
     * tag, otherwise only tags whose type equals it.
     */
    public static List<CustomeRegexpData> getCustomeRegexp(CharSequence srcString, String rewardId) {
        Pattern pCustome = Pattern.compile(regexp_custom, Pattern.CASE_INSENSITIVE);
        Matcher mCustome = pCustome.matcher(srcString);
        List<CustomeRegexpData> result = new ArrayList<>();
        while (mCustome.find()) {
            String spanStr = mCustome.group();
            spanStr = spanStr.replaceAll("\\[\\[", "").replaceAll("\\]\\]", "");
            String[] strings = spanStr.split(",");
            if (strings.length >= 3) {
                final String type = strings[0];
                // Unlike formatData, the trailing comma from getRealContent is kept here.
                final String content = getRealContent(strings).toString();
                if (!TextUtils.isEmpty(rewardId)) {
                    if (rewardId.equals(type)) {
                        result.add(new CustomeRegexpData(type, content, strings[strings.length - 1]));
                    }
                } else {
                    result.add(new CustomeRegexpData(type, content, strings[strings.length - 1]));
                }
            }
        }
        return result;
    }


    /**
     * Three-string record filled by getCustomeRegexp with the tag type, the joined middle content
     * with its trailing comma, and the last split field.
     */
    public static class CustomeRegexpData {
        private String xxxA;
        private String xxxB;
        private String xxxC;

        public CustomeRegexpData(String xxxA, String xxxB, String xxxC) {
            this.xxxA = xxxA;
            this.xxxB = xxxB;
            this.xxxC = xxxC;
        }

        public String getXxxA() {
            return xxxA;
        }

        public String getXxxB() {
            return xxxB;
        }

        public String getXxxC() {
            return xxxC;
        }

        public void setXxxA(String xxxA) {
            this.xxxA = xxxA;
        }

        public void setXxxB(String xxxB) {
            this.xxxB = xxxB;
        }

        public void setXxxC(String xxxC) {
            this.xxxC = xxxC;
        }
    }

    /**
     * Result of formatData: the display text plus the ranges of expanded tags and replaced links
     * within it.
     */
    public static class FormatData {

        public String getFormatedContent() {
            return formatedContent;
        }

        public void setFormatedContent(String formatedContent) {
            this.formatedContent = formatedContent;
        }

        /**
         * Defaults to "", so empty input still yields a non-null text.
         */
        public String formatedContent = "";


        public CharSequence getFormatedContentOrigin() {
            return formatedContentOrigin;
        }

        public void setFormatedContentOrigin(CharSequence formatedContentOrigin) {
            this.formatedContentOrigin = formatedContentOrigin;
        }

        public CharSequence formatedContentOrigin;

        /**
         * Null unless formatData ran with saveLink, and null for empty input even then.
         */
        public List<PositionData> positionDatas;

        public List<PositionData> getPositionDatas() {
            return positionDatas;
        }

        public void setPositionDatas(List<PositionData> positionDatas) {
            this.positionDatas = positionDatas;
        }

        /**
         * One marked range; start is inclusive, while end is exclusive for tag entries but lies
         * one past the trailing space for URL entries.
         */
        public static class PositionData {
            public int start;
            public int end;
            public String url;
            public int type;
            /**
             * TYPE_URL marks replaced links, TYPE_MENTION type-4 tags and TYPE_CUSTOM every other
             * kept tag.
             */
            public static final int TYPE_URL = 1;
            public static final int TYPE_MENTION = 2;
            public static final int TYPE_CUSTOM = 4;
            /**
             * extra and dateType are set only by the six-argument constructor, so URL entries
             * leave them null.
             */
            public String extra;
            public String dateType;

            public PositionData(int start, int end, String url, int type) {
                this.start = start;
                this.end = end;
                this.url = url;
                this.type = type;
            }

            public PositionData(int start, int end, String url, int type, String extra, String dateType) {
                this.start = start;
                this.end = end;
                this.url = url;
                this.type = type;
                this.extra = extra;
                this.dateType = dateType;
            }

            public String getDateType() {
                return dateType;
            }

            public int getEnd() {
                return end;
            }

            public String getExtra() {
                return extra;
            }

            public int getStart() {
                return start;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setDateType(String dateType) {
                this.dateType = dateType;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

    }


    /**
     * Replaces each tag in the content with a DataSpan that shows the tag's inner content and
     * keeps the raw tag as its data; textCoverToFml reverses this.
     */
    public static SpannableStringBuilder fmlTagCoverToText(String content) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        //匹配自定义
        Pattern pCustome = Pattern.compile(regexp_custom);
        Matcher mCustome = pCustome.matcher(stringBuilder);
        while (mCustome.find()) {
            String spanStr = mCustome.group();
            // Searches from index 0 for the first remaining copy of the tag; earlier copies have
            // already been replaced, so identical tags are handled in order.
            final int start = StringsKt.indexOf(stringBuilder, spanStr, 0, false);
            stringBuilder.replace(start, start + spanStr.length(),
                    "");

            // An empty rewardId disables filtering; tags with fewer than three split fields yield
            // no entry and are just removed.
            final List<CustomeRegexpData> regexps = getCustomeRegexp(spanStr, "");
            if (regexps != null && !regexps.isEmpty()) {
                final DataSpanViewModel dataSpanViewModel = new DataSpanViewModel();
                // Drops the trailing comma that getRealContent leaves on the content.
                dataSpanViewModel.setSpan(regexps.get(0).getXxxB().substring(0, regexps.get(0).getXxxB().length() - 1));
                // Keeps the full raw tag text so it can be written back when converting to tag
                // markup.
                dataSpanViewModel.setData(mCustome.group());
                final DataSpan dataSpan = new DataSpan(dataSpanViewModel);
                final SpannableString spannedText = SpannableString.valueOf(dataSpan.spannedText());
                stringBuilder.insert(start, spannedText);
                // The exclusive flags keep text typed at either edge outside the span.
                stringBuilder.setSpan(dataSpan, start, start + spannedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringBuilder;
    }

    /**
     * Puts each DataSpan's stored raw tag back in place of its displayed text and returns the
     * result as a plain string; the builder passed in is modified.
     */
    public static String textCoverToFml(SpannableStringBuilder builder) {
        int len = builder.length();
        DataSpan[] dataSpans = builder.getSpans(0, len, DataSpan.class);
        for (final DataSpan dataSpan : dataSpans) {
            builder = builder.replace(builder.getSpanStart(dataSpan),
                    builder.getSpanEnd(dataSpan),
                    dataSpan.bindingData().getData()
            );
        }
        return builder.toString();
    }
}
