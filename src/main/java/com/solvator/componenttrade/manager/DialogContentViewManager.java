package com.solvator.componenttrade.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componenttrade.R;

public class DialogContentViewManager {

    /**
     * Builds the delete-confirmation body for a dialog.
     */
    @SuppressLint("SetTextI18n")
    public static View createConfirmView(Context context, BuzzCutChildBean bean) {

        // A null bean yields a null view, so callers must check before adding it to a dialog.
        if (bean == null)
            return null;

        // Inflated with no parent, so the root's layout params apply only once attached.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_trader_operate_dialog_pingcang_dialog_confirm, null);
        TextView titleTv = (TextView) contentView.findViewById(R.id.tv_title);
        TextView contentTv = (TextView) contentView.findViewById(R.id.tv_content);
        // Null fields become empty strings, giving "buy  number\nsymbol  range". All null gives "
        // \n  ".
        contentTv.setText(TextUtils.concat(bean.getBuyText() == null ? ""  : bean.getBuyText() , "  ",
                bean.getNumber() == null ? "" :  bean.getNumber(), "\n",
                bean.getSymbol() == null ? "" : bean.getSymbol(), "  ",
                bean.getRange() != null ? bean.getRange()  : "").toString());
        titleTv.setText(ResUtils.getString2(R.string.sure_delete));
        return contentView;
    }

}
