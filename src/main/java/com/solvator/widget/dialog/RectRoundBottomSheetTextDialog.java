package com.solvator.widget.dialog;

import android.content.Context;
import android.util.TypedValue;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/** a BottomSheetTextDialog whose sheet has rounded top corners */
public class RectRoundBottomSheetTextDialog extends BottomSheetTextDialog {

    public RectRoundBottomSheetTextDialog(Context context) {
        super(context);
    }

    @Override
    protected QMUIBottomSheet createSheet() {
        QMUIBottomSheet sheet = super.createSheet();
        sheet.setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()));
        return sheet;
    }
}
