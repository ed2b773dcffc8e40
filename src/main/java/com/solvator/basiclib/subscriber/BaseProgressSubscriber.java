/*
 * Adds an optional progress dialog to BaseSubscriber. The dialog is shown in onStart unless the
 * subscription is already disposed, and dismissed on the first item, on completion or on error.
 * Its cancel listener disposes the subscription only after setCancelable(true), because cancelable
 * starts false.
 */
package com.solvator.basiclib.subscriber;

import android.app.Dialog;
import android.content.DialogInterface;

public abstract class BaseProgressSubscriber<T> extends BaseSubscriber<T> {

    protected Dialog dialog;
    /**
     * 是否可以被取消
     */
    private boolean cancelable;

    public BaseProgressSubscriber(Dialog dialog) {
        this.dialog = dialog;
        setCancelListener();
    }

    public BaseProgressSubscriber() {

    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showDialog() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // BaseSubscriber.onStart disposes when there is no network, and this check keeps the
        // dialog from appearing in that case.
        if (!isDisposed()) {
            showDialog();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        dismissDialog();
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
        // Dismissed on the first item, so any later items arrive with no dialog showing.
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dismissDialog();
    }

    public void cancel() {
        if (!isDisposed()) {
            dispose();
        }
    }

    protected void setCancelListener() {
        if (dialog == null) {
            return;
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelable) {
                    cancel();
                }
            }
        });
    }

    /**
     * The cancel listener belongs to a dialog instance, so it is reattached each time the dialog
     * is replaced.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        setCancelListener();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
