package com.solvator.basiclib.mvp.base;

import com.solvator.basiclib.base.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * View of a {@link WPresenter}: its activity, toasts and tip dialogs.
 */
public interface IView extends BaseView {
    RxAppCompatActivity getContext();

    void showMessage(String msg);

    void showErrorDialog(String msg, long duration, Function0<Unit> dismissListener);

    void showSuccessDialog(String msg, long duration, Function0<Unit> dismissListener);
}
