/*
 * Shows a fixed "submitted successfully" layout in a dialog that does not close on outside
 * touches. The show and dismiss overrides only call the superclass.
 */
package com.solvator.componentuser.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StyleRes;

import com.solvator.componentuser.R;

public class SamSumbitSuccessDialog extends AlertDialog {

    private Context mContext;


    public SamSumbitSuccessDialog(Context context) {
        // Uses OptionDialogStyle as the default theme when none is given.
        this(context, R.style.OptionDialogStyle);
    }

    public SamSumbitSuccessDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public SamSumbitSuccessDialog(Context context, @StyleRes int themeResId) {
        super(context,themeResId);
        this.mContext = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sam_sumbit_success_layout);
        // Outside touches are ignored, so the dialog closes only through dismiss or cancel.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
    }

}
