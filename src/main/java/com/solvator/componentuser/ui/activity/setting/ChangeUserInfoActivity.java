/*
 * Base class for screens that edit the current user's profile. A subclass builds its views in
 * initView, fills updateUserInfo (initUserInfo creates an empty one) and calls submitUpdate.
 * submitUpdate shows the prompt popup, sends the update and reports the outcome in that popup. On
 * success it posts UserStatusChangeEvent on EventBus and calls the onUpdateSuccess hook. onDestroy
 * dismisses the popup and disposes any pending request.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.event.UserStatusChangeEvent;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.request.UpdateUserInfo;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.componentuser.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改用户资料
 */
public abstract class ChangeUserInfoActivity extends BaseActivity {

    protected boolean saveEnabled = true;

    protected PromptPopupWindow promptPopupWindow;

    protected UpdateUserInfo updateUserInfo;

    protected Disposable requestDisposable;

    private CompositeDisposable disposables = new CompositeDisposable();
    public String userName;

    @Override
    public void finish() {
        super.finish();
    }

    abstract protected void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView runs before userName is assigned, so a subclass cannot read userName inside
        // initView.
        initView();

        // getServiceArea is called directly on the user copy, so a current user must exist when
        // the screen is created.
        userName = UserManager.getUserCopy().getServiceArea();
    }

    @Override
    protected void onDestroy() {

        // The popup is dismissed and requests are disposed before super.onDestroy, so no result
        // callback updates the popup after destruction.
        dismissPopup();

        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        super.onDestroy();
    }

    protected void dismissPopup() {
        if (promptPopupWindow != null && promptPopupWindow.isShowing()) {
            promptPopupWindow.dismiss();
        }
    }

    protected void showFailPrompt(){
        promptPopupWindow.setPromptText(R.string.change_user_info_fail, false);
        dismissPopup();
    }

    public void initUserInfo(){
        updateUserInfo = new UpdateUserInfo();
    }

    /**
     * 保存个人信息
     */
    protected void submitUpdate(View v) {
        // The subclass must have created promptPopupWindow before this call, since it is used
        // without a null check. The isShowing check keeps repeated taps from showing it twice.
        if (!promptPopupWindow.isShowing()) {
            promptPopupWindow.showAtLocation(v);
        }
        // If updateUserInfo is null, the popup appears but no request is sent.
        if (updateUserInfo != null){
            requestDisposable = HttpManager.getInstance().getSocialApi()
                    .updateCurrentUserInfo(updateUserInfo).compose(RxUtils.applySchedulers())
                    .subscribe(response -> {
                        // Success needs a response, a data body and a true flag. Anything else,
                        // such as a null body, shows the failure prompt.
                        if (response != null && response.getData() != null && response.getData().getFlag()) {
                            promptPopupWindow.setPromptText(R.string.change_user_info_success,
                                    false);
                            // The event is posted before onUpdateSuccess runs, and the popup is
                            // dismissed last.
                            EventBus.getDefault().post(new UserStatusChangeEvent());

                            onUpdateSuccess();

                            dismissPopup();
                        } else {
                            showFailPrompt();
                        }

                    }, throwable -> {
                        throwable.printStackTrace();
                        showFailPrompt();
                    });
        }
    }

    /**
     * Does nothing by default; subclasses override it to act after a confirmed save.
     */
    protected void onUpdateSuccess(){
    }

}
