/*
 * Activity base that, while dataChanged is set, intercepts back with a dialog offering to keep
 * editing or to leave without saving; once the flag is false, back behaves as in BaseActivity.
 */
package com.solvator.basiclib.base;

import android.content.DialogInterface;
import android.view.Gravity;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;

/**
 * 需要根据是否有更改数据来确定是否弹出是否需要保存的比如编辑类的页面才继承此页面
 */

public abstract class BaseBackChangeActivity<T extends BasePresenter> extends BaseActivity<T> {


    //是否有更改数据了 true有更改数据 false没有更改数据
    private boolean dataChanged = false;

    @Override
    public void onBackPressed() {
        if(!getDataChanged()){
            super.onBackPressed();
            return;
        }
        //未保存数据是否退出？
        //继续编辑    退出不保存
        CustomPromptDialog dialog = new CustomPromptDialog.Builder(this)
                .setMessage(ResUtils.getString2(R.string.change_data_not_save))
                .setTitleDividerLineVisiable(false)
                .setMessageGravity(Gravity.CENTER)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Keep editing: only the dialog closes, and the screen and the flag stay
                        // as they are.
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.set_sign_out, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is cleared before re-entering onBackPressed, so the second call
                        // takes the plain back path instead of showing the dialog again.
                        setDataChanged(false);
                        dialog.dismiss();
                        onBackPressed();
                    }
                }).create();

        dialog.show();
    }

    public boolean getDataChanged() {
        return dataChanged;
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }
}
