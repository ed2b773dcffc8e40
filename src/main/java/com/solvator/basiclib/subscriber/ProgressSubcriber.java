/*
 * Progress subscriber that builds its own RequestDialog from a context and message. Cancelling
 * through the dialog still requires setCancelable(true).
 */
package com.solvator.basiclib.subscriber;

import android.content.Context;

import com.solvator.basiclib.widget.dialog.RequestDialog;

public abstract class ProgressSubcriber<T> extends BaseProgressSubscriber<T> {
    private Context context;
    private String message;

    public ProgressSubcriber(Context context, String message) {
        this.context = context;
        this.message = message;
        initDialog();
    }

    private void initDialog() {
        // The superclass constructor ran with no dialog, so the cancel listener must be attached
        // here.
        dialog = new RequestDialog(context, message);
        setCancelListener();
    }
}
