/*
 * Changes only the sheet creation hook: build calls createSheet first, and this override sets a
 * 12dp corner radius on the new sheet before rows are added. The overridden setters just call
 * super and return this subclass, so chains keep it.
 */
package com.solvator.widget.dialog;

import android.content.Context;
import android.util.TypedValue;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/** a BottomSheetTextDialog whose sheet has rounded top corners */
public class RectRoundBottomSheetTextDialog extends BottomSheetTextDialog {

    /**
     * Adds no method: any implementation of it is also a parent tag listener and can be passed
     * wherever one is taken.
     */
    public interface ItemClickWithTagListener extends BottomSheetTextDialog.ItemClickWithTagListener {
    }

    public RectRoundBottomSheetTextDialog(Context context) {
        super(context);
    }

    @Override
    public RectRoundBottomSheetTextDialog setStyle(int style) {
        super.setStyle(style);
        return this;
    }

    @Override
    public RectRoundBottomSheetTextDialog setType(int type) {
        super.setType(type);
        return this;
    }

    @Override
    public RectRoundBottomSheetTextDialog setMode(int mode) {
        super.setMode(mode);
        return this;
    }

    public RectRoundBottomSheetTextDialog setItemClickWithTagListener(BottomSheetTextDialog.ItemClickWithTagListener listener) {
        // Stores it as the parent's tag listener, which on click takes precedence over the plain
        // listener.
        setOnItemClickListener(listener);
        return this;
    }

    public RectRoundBottomSheetTextDialog setOnItemClickWithTagListener(BottomSheetTextDialog.ItemClickWithTagListener listener) {
        return setItemClickWithTagListener(listener);
    }

    @Override
    protected QMUIBottomSheet createSheet() {
        QMUIBottomSheet sheet = super.createSheet();
        // 12dp in pixels for this screen: a density of 3 gives 36 px.
        sheet.setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()));
        return sheet;
    }
}
