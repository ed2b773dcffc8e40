/*
 * Rows are collected through chained calls into two lists, main rows and bottom rows, and become a
 * QMUI bottom sheet only when build or show runs. build joins the two lists, appends a cancel row
 * when asked, and lays out each row as a 50dp centred TextView, or as an 8dp grey strip for a
 * divider. A click goes to the tag listener if one is set, else to the plain listener, else it
 * dismisses the sheet. Subclasses shape the sheet by overriding createSheet, which build calls
 * before adding any row.
 */
package com.solvator.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a bottom sheet of text rows: titles, items and dividers in the order added, then the
 * bottom items. A click on an item reports the sheet, the row, its position among the rows and
 * its tag; titles and dividers count as rows.
 */
public class BottomSheetTextDialog {

    public interface ItemClickListener {
        void onClick(Dialog dialog, View itemView, int position);
    }

    public interface ItemClickWithTagListener {
        void onClick(Dialog dialog, View itemView, int position, Object tag);
    }

    /**
     * One entry to draw; a divider row ignores every other field. bgColor -1 means the background
     * is left unset, and since opaque white is also -1 as an int, passing white leaves the
     * default, which is the white box behind.
     */
    private static class Row {
        CharSequence text;
        ColorStateList colors;
        /**
         * Null means no plain colour; when both colors and color are set, the state list wins.
         */
        Integer color;
        /**
         * Text size in pixels; 0 or less keeps the TextView's default size.
         */
        float size;
        int bgColor = -1;
        Object tag;
        boolean divider;
        /**
         * Titles set this to false so they get no click listener, yet they still take a position.
         */
        boolean clickable = true;
        boolean selected;
    }

    /**
     * Protected so a subclass's createSheet can read resources and display metrics.
     */
    protected final Context context;
    private final List<Row> rows = new ArrayList<>();
    /**
     * Bottom rows are always laid out after every main row, whatever order the add calls were made
     * in.
     */
    private final List<Row> bottomRows = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private ItemClickWithTagListener itemClickWithTagListener;
    private CharSequence cancelText;
    private boolean showCancel;
    private int style;
    private int type;
    private int mode;
    private boolean selectable;
    private Integer selectedColor;
    private DialogInterface.OnDismissListener dismissListener;

    public BottomSheetTextDialog(Context context) {
        this.context = context;
    }

    public BottomSheetTextDialog setStyle(int style) {
        this.style = style;
        return this;
    }

    public BottomSheetTextDialog setType(int type) {
        this.type = type;
        return this;
    }

    public BottomSheetTextDialog setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public BottomSheetTextDialog setCancelText(@StringRes int text) {
        cancelText = context.getString(text);
        return this;
    }

    /**
     * A null size becomes 0, which build reads as "keep the default size".
     */
    private static float size(Number size) {
        return size == null ? 0 : size.floatValue();
    }

    /**
     * Appends a non-divider row to the given list and returns this, so every add method can be
     * chained.
     */
    private BottomSheetTextDialog add(List<Row> list, CharSequence text, ColorStateList colors, Integer color,
                                      Number size, int bgColor, Object tag, boolean clickable) {
        Row row = new Row();
        row.text = text;
        row.colors = colors;
        row.color = color;
        row.size = size(size);
        row.bgColor = bgColor;
        row.tag = tag;
        row.clickable = clickable;
        list.add(row);
        return this;
    }

    public BottomSheetTextDialog addItem(CharSequence text) {
        return add(rows, text, null, null, 0, -1, null, true);
    }

    public BottomSheetTextDialog addItem(@StringRes int text, ColorStateList colors) {
        return add(rows, context.getString(text), colors, null, 0, -1, null, true);
    }

    /**
     * a row whose tag is the id; type 2 marks a cancel row. Callers also pass (-1, white as the background, then the
     * id last): with an id of -1 the tag is the last argument.
     */
    public BottomSheetTextDialog addItem(CharSequence text, ColorStateList colors, Number size, int id, int type) {
        // Example: id 3 gives tag 3; id -1 with type 7 gives tag 7.
        return add(rows, text, colors, null, size, -1, id == -1 ? type : id, true);
    }

    public BottomSheetTextDialog addItem(CharSequence text, int color, Number size, int id, int type) {
        return add(rows, text, null, color, size, -1, id, true);
    }

    /** a row tagged with the given tag, shown selected when selected is set */
    public BottomSheetTextDialog addItem(CharSequence text, ColorStateList colors, Number size, Object tag, int type,
                                         boolean selected, int extra) {
        // add appends at the end, so the last element is the row just made; this marks it
        // selected.
        add(rows, text, colors, null, size, -1, tag, true);
        rows.get(rows.size() - 1).selected = selected;
        return this;
    }

    public BottomSheetTextDialog addActionItem(CharSequence text, int color, Number size, int id, int type,
                                               boolean selected, int extra) {
        // Goes to the bottom list, so the row shows after all main rows and before any cancel row.
        add(bottomRows, text, null, color, size, -1, id, true);
        bottomRows.get(bottomRows.size() - 1).selected = selected;
        return this;
    }

    /** a clickable row with state colours on the given background, tagged with the given tag */
    public BottomSheetTextDialog addStateColorItem(CharSequence text, ColorStateList colors, Number size, int bgColor,
                                                   Object tag) {
        return add(rows, text, colors, null, size, bgColor, tag, true);
    }

    public BottomSheetTextDialog addTitle(CharSequence text, int color, Number size, int bgColor, Object tag) {
        // clickable false: the title gets no click listener, so tapping it neither reports nor
        // dismisses.
        return add(rows, text, null, color, size, bgColor, tag, false);
    }

    public BottomSheetTextDialog addTitle(@StringRes int text, int color, Number size, int bgColor, Object tag) {
        return addTitle(context.getString(text), color, size, bgColor, tag);
    }

    public BottomSheetTextDialog addTitle(@StringRes int text, int color, Number size, int bgColor) {
        return addTitle(context.getString(text), color, size, bgColor, null);
    }

    public BottomSheetTextDialog addBottomItem(CharSequence text, ColorStateList colors, Number size, int id, int type) {
        // Also lands in the bottom list; having any bottom row stops a cancel text alone from
        // adding a cancel row.
        return add(bottomRows, text, colors, null, size, -1, id, true);
    }

    /** adds the cancel row (setCancelText's text) under the items */
    public BottomSheetTextDialog showCancel() {
        showCancel = true;
        return this;
    }

    /** when selectable, a selected row is drawn in the selected color */
    public BottomSheetTextDialog setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    public BottomSheetTextDialog setSelectedColor(int color) {
        // Used only when setSelectable(true) was called and the row is selected; it then overrides
        // the row's own colour.
        selectedColor = color;
        return this;
    }

    public BottomSheetTextDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public BottomSheetTextDialog addDivider() {
        // A divider takes a position like any row, so item positions reported on click count it.
        Row row = new Row();
        row.divider = true;
        rows.add(row);
        return this;
    }

    /** puts a divider at position index among the rows added so far */
    public BottomSheetTextDialog setDividerIndex(int index) {
        Row row = new Row();
        row.divider = true;
        // An index past the end is clamped to append: with 3 rows, index 10 inserts at 3. A
        // negative index makes List.add throw IndexOutOfBoundsException.
        rows.add(Math.min(index, rows.size()), row);
        return this;
    }

    public BottomSheetTextDialog setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    /**
     * Both listener kinds may be set; on click the tag listener takes precedence and the plain one
     * is then not called.
     */
    public BottomSheetTextDialog setOnItemClickListener(ItemClickWithTagListener listener) {
        itemClickWithTagListener = listener;
        return this;
    }

    public BottomSheetTextDialog setOnSheetItemClickListener(ItemClickWithTagListener listener) {
        return setOnItemClickListener(listener);
    }

    /**
     * Hook called first by build; an override can configure the sheet before the rows are added to
     * it.
     */
    protected QMUIBottomSheet createSheet() {
        return new QMUIBottomSheet(context);
    }

    /**
     * Each call makes a new sheet and new views from the current lists; the lists are kept, so
     * build can run again and gives an equal sheet.
     */
    public QMUIBottomSheet build() {
        QMUIBottomSheet sheet = createSheet();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        // A copy, so appending the cancel row leaves the stored lists untouched for later builds.
        List<Row> all = new ArrayList<>(rows);
        all.addAll(bottomRows);
        // A cancel row is added when showCancel was called, or when a cancel text is set and there
        // are no bottom rows. It is a default Row: clickable, null tag. Example: 3 rows, 1 bottom
        // row and showCancel put the cancel row at position 4.
        if (showCancel || (cancelText != null && bottomRows.isEmpty())) {
            Row cancel = new Row();
            // Without setCancelText the platform's own cancel string is used.
            cancel.text = cancelText != null ? cancelText : context.getString(android.R.string.cancel);
            all.add(cancel);
        }
        // 50dp converted to pixels for this screen: a density of 2 gives 100 px.
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        for (int i = 0; i < all.size(); i++) {
            Row row = all.get(i);
            // The divider still uses index i, which is why click positions count dividers.
            if (row.divider) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#F4F5F8"));
                box.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics())));
                continue;
            }
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setText(row.text);
            if (row.colors != null) view.setTextColor(row.colors);
            else if (row.color != null) view.setTextColor(row.color);
            // The size is applied as raw pixels, not sp: a size of 42 draws 42 px text on any
            // screen.
            if (row.size > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, row.size);
            if (row.bgColor != -1) view.setBackgroundColor(row.bgColor);
            view.setTag(row.tag);
            view.setSelected(row.selected);
            // Runs after the base colour was set, so the selected colour replaces it.
            if (selectable && row.selected && selectedColor != null) view.setTextColor(selectedColor);
            // Copies into final locals because the lambda needs effectively final values.
            final int position = i;
            final Object tag = row.tag;
            if (row.clickable) {
                view.setOnClickListener(v -> {
                    // The listener fields are read at click time, so a listener set after build
                    // still receives clicks on that sheet. Only the no-listener case dismisses; a
                    // listener must dismiss the sheet itself.
                    if (itemClickWithTagListener != null) itemClickWithTagListener.onClick(sheet, v, position, tag);
                    else if (itemClickListener != null) itemClickListener.onClick(sheet, v, position);
                    else sheet.dismiss();
                });
            }
            box.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        sheet.addContentView(box);
        // Set only when non-null, so the sheet keeps any dismiss listener it already has
        // otherwise.
        if (dismissListener != null) sheet.setOnDismissListener(dismissListener);
        return sheet;
    }

    public QMUIBottomSheet show() {
        // Every show builds a new sheet; keep the returned sheet to dismiss it later.
        QMUIBottomSheet sheet = build();
        sheet.show();
        return sheet;
    }

    public BottomSheetTextDialog clearItems() {
        // Clears only the rows; listeners, cancel settings and selection settings stay for the
        // next build.
        rows.clear();
        bottomRows.clear();
        return this;
    }
}
