/*
 * Callback delivering one result typed to a chosen IQuickLoginBean subtype.
 */
package com.solvator.quicklogin;

import com.solvator.quicklogin.bean.IQuickLoginBean;

public interface QuickLoginListener<T extends IQuickLoginBean> {

    void onResult(T result);
}
