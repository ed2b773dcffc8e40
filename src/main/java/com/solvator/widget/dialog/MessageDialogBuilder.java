/*
 * Subclasses QMUI's message dialog builder and overrides each setter it uses to return
 * MessageDialogBuilder, so chained calls keep this type without casts. Every override calls the
 * matching super method, then returns this.
 */
package com.solvator.widget.dialog;

import android.content.Context;

import androidx.annotation.StringRes;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/** QMUI's message dialog builder whose chained calls keep this type */
public class MessageDialogBuilder extends QMUIDialog.MessageDialogBuilder {

    public MessageDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public MessageDialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public MessageDialogBuilder setMessage(@StringRes int message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public MessageDialogBuilder setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public MessageDialogBuilder setTitle(@StringRes int title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public MessageDialogBuilder addAction(@StringRes int text, QMUIDialogAction.ActionListener listener) {
        super.addAction(text, listener);
        return this;
    }

    @Override
    public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        super.addAction(text, listener);
        return this;
    }

    @Override
    public MessageDialogBuilder addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
        super.addAction(iconRes, text, prop, listener);
        return this;
    }

    /** an action whose text keeps its spans */
    public MessageDialogBuilder addSpannedAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        // Uses the CharSequence overload above, so the text is handed to QMUI as the same
        // CharSequence and the call returns this type.
        return addAction(text, listener);
    }
}
