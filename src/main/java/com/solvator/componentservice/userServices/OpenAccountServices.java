/*
 * Navigation contract for account opening: each method takes a context and goes to the fill data,
 * open account, remaining money or SAM binding screen.
 */
package com.solvator.componentservice.userServices;

import android.content.Context;

public interface OpenAccountServices {

    /**
     * 填资料页面
     */
    void gotoFillDataActivity(Context context);

    /**
     * 开户页面
     */
    void gotoOpenAccountActivity(Context context);

    /**
     * 剩余金额
     */
    void gotoRemainMoney(Context context, int type);

    /**
     * SAM绑定流程
     */
    void gotoSamBindActivity(Context context);
}
