/*
 * Keeps the title and the body HTML as plain strings in this object and uses the web view only to
 * show them: the body setters, the display setters and every body change rebuild a whole page from
 * those strings and load it. Most body changes go through edit, which pushes the old body onto the
 * undo stack, clears redo, then re-renders and sends the text listener the body with its tags
 * stripped. Decoration toggles only change a set of Type values and report it, and they leave the
 * body untouched. Insertions append HTML snippets at the end of the body. Updates find earlier
 * snippets again by regular expression.
 */
package com.solvator.componentsocial.widget.richeditor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The long-blog and brand-intro editor: a web view holding the title and the HTML body. Every
 * edit goes through this class, which keeps the document, shows it, and reports text changes,
 * the decorations in force and taps on inserted records and orders to its listeners.
 */
public class RichEditor extends WebView {

    public enum Type {
        BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, BLOCKQUOTE, H1, H2, H3, H4, H5, H6,
        CALLBACK_FOCUS_IN, CALLBACK_TITLE_FOCUS_IN, RECORD_IMAGE_CLICK, RECORD_EDIT_CLICK, ORDER_IMAGE_CLICK
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTitleTextChange(String title);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);

        void onTapClickListener(String data);

        void onSpecialWordInput(String data);

        void onRecordOrderClickListener(Type type, String text);
    }

    public interface OnFMLHtmlStrListener {
        void onCallBackFMLHtmlStr(String html);
    }

    public interface OnInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    /**
     * Matches each tag from "<" to the next ">", so stripping with it turns "<b>hi</b>[smile]"
     * into "hi[smile]".
     */
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    private String title = "";
    private String content = "";
    private String placeholder = "";
    private String titlePlaceholder = "";
    private boolean titleVisible = true;
    private boolean contentVisible = true;
    private boolean contentEditable = true;
    private int editorMinHeight;
    /**
     * Insertion order is kept, so the listener receives decorations in the order they were turned
     * on.
     */
    private final Set<Type> decorations = new LinkedHashSet<>();
    /**
     * Earlier bodies with the newest on top: each edit pushes the body it replaces, and redo
     * pushes the current one before it restores.
     */
    private final Deque<String> undoStack = new ArrayDeque<>();
    private final Deque<String> redoStack = new ArrayDeque<>();
    private final List<String> imageIds = new ArrayList<>();
    private final List<String> recordImageIds = new ArrayList<>();

    private OnTextChangeListener textChangeListener;
    private OnDecorationStateListener decorationStateListener;
    private OnFMLHtmlStrListener fmlHtmlStrListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Renders at once, so the placeholders show before any content is set, with a minimum
        // height of 0.
        render();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public void setOnFMLHtmlStrListener(OnFMLHtmlStrListener listener) {
        fmlHtmlStrListener = listener;
    }

    /** The document is held here, so it is ready at once; the listener hears so right away. */
    public void setOnInitialLoadListener(OnInitialLoadListener listener) {
        if (listener != null) {
            listener.onAfterInitialLoad(true);
        }
    }

    public String getHtml() {
        return content;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // Null becomes "", so render and the listener never see null.
        this.title = title == null ? "" : title;
        render();
        if (textChangeListener != null) {
            textChangeListener.onTitleTextChange(this.title);
        }
    }

    public void setContent(String html) {
        // Editing is forced on for the call, so a body can be loaded while user editing is off. It
        // still counts as an undo step and notifies the listener, and an identical body changes
        // nothing.
        boolean editable = contentEditable;
        contentEditable = true;
        edit(html == null ? "" : html);
        contentEditable = editable;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder == null ? "" : placeholder;
        render();
    }

    public void setTitlePlaceholder(String titlePlaceholder) {
        this.titlePlaceholder = titlePlaceholder == null ? "" : titlePlaceholder;
        render();
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
        render();
    }

    public void setContentVisible(boolean visible) {
        contentVisible = visible;
        render();
    }

    public void setContentEditable(boolean editable) {
        // Does not re-render; it only makes later edit calls (but not undo or redo) take effect or
        // be ignored.
        contentEditable = editable;
    }

    public void setEditorMinHeight(int minHeight) {
        editorMinHeight = minHeight;
        render();
    }

    /** Hands the body to the FML listener; the body is kept in that form already. */
    public void getFMLFormatContent() {
        if (fmlHtmlStrListener != null) {
            fmlHtmlStrListener.onCallBackFMLHtmlStr(content);
        }
    }

    public void setBold() {
        toggle(Type.BOLD);
    }

    public void setItalic() {
        toggle(Type.ITALIC);
    }

    public void setUnderline() {
        toggle(Type.UNDERLINE);
    }

    public void setStrikeThrough() {
        toggle(Type.STRIKETHROUGH);
    }

    public void setBlockquote() {
        toggle(Type.BLOCKQUOTE);
    }

    /** Heading level 1 to 6; asking for the level in force again turns it off. */
    public void setHeading(int level) {
        // Clamps the level and counts from H1, which relies on H1 to H6 being consecutive in Type:
        // 3 gives H3, 0 or less gives H1, and 9 gives H6.
        Type heading = Type.values()[Type.H1.ordinal() + Math.max(0, Math.min(5, level - 1))];
        // This is read before the headings are cleared, and clearing all of them keeps at most one
        // heading in the set.
        boolean on = !decorations.contains(heading);
        decorations.removeIf(t -> t.ordinal() >= Type.H1.ordinal() && t.ordinal() <= Type.H6.ordinal());
        if (on) {
            decorations.add(heading);
        }
        notifyDecorations();
    }

    public void insertLine() {
        edit(content + "<hr/>");
    }

    public void insertLink(String url, String title) {
        edit(content + "<a href=\"" + url + "\">" + title + "</a>");
    }

    /** Points the existing link with this title at url, or adds the link when there is none. */
    public void updateLink(String url, String title) {
        // The title is quoted so that characters such as "(" match literally. Only the first
        // matching link is changed.
        Matcher m = Pattern.compile("<a href=\"[^\"]*\">" + Pattern.quote(title) + "</a>").matcher(content);
        if (m.find()) {
            // quoteReplacement keeps "$" or "\" in the url from being read as group references.
            edit(m.replaceFirst(Matcher.quoteReplacement("<a href=\"" + url + "\">" + title + "</a>")));
        } else {
            insertLink(url, title);
        }
    }

    public void insertEmoji(String name) {
        edit(content + "[" + name + "]");
    }

    public void insertTopic(String title, String value) {
        edit(content + "<span class=\"topic\" data-value=\"" + value + "\">" + title + "</span>");
    }

    public void insertSymbol(String title, String value) {
        edit(content + "<span class=\"symbol\" data-value=\"" + value + "\">" + title + "</span>");
    }

    public void insertAtUser(String name, String value) {
        edit(content + "<span class=\"at\" data-value=\"" + value + "\">" + name + "</span>");
    }

    /** Puts the topic tag at the start of the body unless the body already carries it. */
    public void setTopicTagToContent(String title) {
        // contains checks the whole body, tags and attributes included, so the title found
        // anywhere, even inside a data-value, counts as present.
        if (!TextUtils.isEmpty(title) && !content.contains(title)) {
            edit("<span class=\"topic\">" + title + "</span>" + content);
        }
    }

    public void insertImage(String url, String id) {
        edit(content + "<img id=\"" + id + "\" src=\"" + url + "\"/>");
    }

    public void insertLocalImage(String path, String key) {
        // The path becomes src and the key becomes id, so updateImageUrl can later find the image
        // by either one.
        insertImage(path, key);
    }

    /** Points every local image found by its key or its path at its uploaded url. */
    public void updateImageUrl(String localPathOrKey, String url) {
        if (!TextUtils.isEmpty(localPathOrKey)) {
            // Matches only the exact form insertImage writes, with id first and no class, so order
            // and record images, which start with class, are never matched.
            Matcher m = Pattern.compile("<img id=\"([^\"]*)\" src=\"([^\"]*)\"/>").matcher(content);
            StringBuffer updated = new StringBuffer();
            while (m.find()) {
                boolean local = localPathOrKey.equals(m.group(1)) || m.group(2).equals(localPathOrKey) || m.group(2).equals("file://" + localPathOrKey);
                m.appendReplacement(updated, Matcher.quoteReplacement(local ? "<img id=\"" + m.group(1) + "\" src=\"" + url + "\"/>" : m.group()));
            }
            m.appendTail(updated);
            // The body is set directly rather than through edit, so no undo step is recorded, the
            // text listener is not told, and the change applies even when editing is off.
            content = updated.toString();
            render();
        }
    }

    public void addImageId(String id) {
        imageIds.add(id);
    }

    public void addRecordImageId(String id) {
        recordImageIds.add(id);
    }

    /**
     * Only builds the snippet. The caller passes it on, for example to insertOrderImages, to place
     * it in the body.
     */
    public String generateOrderImageStr(String value, String id, String url) {
        return "<img class=\"order\" id=\"" + id + "\" data-value=\"" + value + "\" src=\"" + url + "\"/>";
    }

    public String generateRecordImageStr(String value, String id, String url) {
        return "<img class=\"record\" id=\"" + id + "\" data-value=\"" + value + "\" src=\"" + url + "\"/>";
    }

    public void insertOrderImages(String html, List<String> ids) {
        imageIds.addAll(ids);
        edit(content + html);
    }

    public void insertRecordImage(String value, String id, String url) {
        recordImageIds.add(id);
        edit(content + generateRecordImageStr(value, id, url));
    }

    public void replaceRecordImage(String value, String id, String url) {
        // Any attributes may follow the id, so a record image with this id is found whatever value
        // and src it has.
        Matcher m = Pattern.compile("<img class=\"record\" id=\"" + Pattern.quote(id) + "\"[^>]*/>").matcher(content);
        if (m.find()) {
            edit(m.replaceFirst(Matcher.quoteReplacement(generateRecordImageStr(value, id, url))));
        } else {
            // When no record image with this id exists, it is appended instead.
            insertRecordImage(value, id, url);
        }
    }

    /** Drops the element that carries this id (an image, order or record). */
    public void removeById(String id) {
        imageIds.remove(id);
        recordImageIds.remove(id);
        // Every self-closing tag whose id attribute equals the given id is removed, not only the
        // first.
        edit(content.replaceAll("<[^>]*\\bid=\"" + Pattern.quote(id) + "\"[^>]*/>", ""));
    }

    /** Removes the last tag, or else the last character, of the body. */
    public void deleteBackward() {
        if (content.isEmpty()) {
            return;
        }
        if (content.endsWith(">")) {
            // For "ab<hr/>" the cut starts at "<" and leaves "ab". For "x>" there is no "<", so
            // lastIndexOf gives -1, max turns it into 0, and the whole body is cleared.
            int start = content.lastIndexOf('<');
            edit(content.substring(0, Math.max(0, start)));
        } else {
            // Text such as the emoji "[smile]" loses one character per call, here "]".
            edit(content.substring(0, content.length() - 1));
        }
    }

    public void undo() {
        if (!undoStack.isEmpty()) {
            // Undo and redo skip edit, so they work even while editing is off and never clear the
            // other stack.
            redoStack.push(content);
            content = undoStack.pop();
            changed();
        }
    }

    public void redo() {
        if (!redoStack.isEmpty()) {
            undoStack.push(content);
            content = redoStack.pop();
            changed();
        }
    }

    private void edit(String newContent) {
        // Skipping an identical body keeps calls that change nothing out of the undo history.
        if (!contentEditable || newContent.equals(content)) {
            return;
        }
        undoStack.push(content);
        // A fresh edit makes the undone steps unreachable, so redo is emptied.
        redoStack.clear();
        content = newContent;
        changed();
    }

    private void changed() {
        render();
        if (textChangeListener != null) {
            textChangeListener.onTextChange(TAG.matcher(content).replaceAll(""));
        }
    }

    private void toggle(Type type) {
        // remove returns false when the type was absent, and then it is added, so one call flips
        // the state.
        if (!decorations.remove(type)) {
            decorations.add(type);
        }
        notifyDecorations();
    }

    private void notifyDecorations() {
        if (decorationStateListener != null) {
            // A copy is passed, so the listener cannot change the set. The body is sent along with
            // the decorations.
            decorationStateListener.onStateChangeListener(content, new ArrayList<>(decorations));
        }
    }

    private void render() {
        // The whole page is rebuilt each time. An empty title or body shows its placeholder
        // instead, and the body's minimum height is editorMinHeight pixels.
        StringBuilder page = new StringBuilder("<html><body style=\"min-height:")
                .append(editorMinHeight).append("px\">");
        if (titleVisible) {
            page.append("<h2>").append(title.isEmpty() ? titlePlaceholder : title).append("</h2>");
        }
        if (contentVisible) {
            page.append("<div>").append(content.isEmpty() ? placeholder : content).append("</div>");
        }
        page.append("</body></html>");
        // With a null base URL and the page passed inline, the web view replaces its whole page on
        // every call.
        loadDataWithBaseURL(null, page.toString(), "text/html", "utf-8", null);
    }
}
