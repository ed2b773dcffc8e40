/*
 * Base fragment that pairs a presenter with lazy loading: onCreate creates the presenter and a
 * FragmentUserVisibleController, onViewCreated marks the view ready, and loadData runs once, the
 * first time the controller reports the fragment visible while a view exists. Visibility hints,
 * pause and resume are forwarded to the controller, which calls back onVisibleToUserChanged. The
 * host must be a BaseActivity, kept in activity from onAttach to onDetach; prompts and the loading
 * dialog are built on it, and prompts are anchored to rootView.
 */
package com.solvator.basiclib.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.dialog.FMLoadingDialog;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 不管是Activity还是Fragment，接口（主要指ui）的实现与数据的调用应该低耦合
 * 即接口提供给调用者数据及方法，调用者调用方法即可，不关心也不需要知道接口的具体实现
 * 接口只关心逻辑调用和数据使用，而数据的提供和方法的实现有调用者来提供，这样的方案可以
 * 很大程度上解决数据必须提供所使用的数据的问题，所有的调用者包括BaseActivity都应该作为调用者
 * 将数据提供给Fragment即可，而不必在Fragment中去关心需要的数据从哪里获取，即从Fragmen
 * 分离Activity层面的调用和数据依赖
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment
        implements BaseView, FragmentUserVisibleController.UserVisibleCallback {

    protected boolean pendingResume;
    /**
     * Set once loadData has run; this class never resets it, so a recreated view does not load
     * again.
     */
    protected boolean dataLoaded;
    /**
     * True from onViewCreated until onDestroyView; tryLazyLoad waits for it.
     */
    protected boolean viewCreated;
    protected boolean viewReady;
    /**
     * Set by casting the host in onAttach, so hosting this fragment in any other Activity fails
     * there; null after onDetach.
     */
    public BaseActivity activity;
    public T presenter;
    protected FMLoadingDialog loadingDialog;
    public final String className = getClass().getSimpleName();

    private CharSequence title;

    private FragmentUserVisibleController visibleController;
    protected PromptPopupWindow promptWindow;
    protected View rootView;


    @Override
    public BaseActivity getActivityInstance() {
        return activity;
    }

    private PromptPopupWindow getPromptWindow() {
        // Created only once rootView is attached to a window (non-null window token); until then
        // it stays null and showPromptWindowWithText shows nothing.
        if (promptWindow == null && rootView != null && rootView.getWindowToken() != null) {
            promptWindow = new PromptPopupWindow(activity);
        }
        return promptWindow;
    }

    /**
     * 是否使用EventBus
     */
    protected abstract boolean useEventBus();

    /**
     * 数据加载，在onViewCreated之后，当对用户可见时回调，仅回调一次{@link #tryLazyLoad()}
     */
    protected abstract void loadData();

    /**
     * FragmentUserVisibleController注册接口回调，当Fragment对用户可见即true
     * @param visibleToUser Fragment是否对用户可见
     */
    @Override
    public void onVisibleToUserChanged(boolean visibleToUser, boolean isFirstVisible) {
        // isFirstVisible is not used here; tryLazyLoad itself ensures loadData runs only once.
        if (visibleToUser) {
            tryLazyLoad();
        } else {
            onUserInvisible();
        }
    }

    /**
     * Fragment对用户不可见时回调，子类按需重写
     */
    protected void onUserInvisible() {
    }

    /**
     * Fragment的标题，一般作为Activity标题或者ViewPager的Title使用
     */
    public CharSequence getTitle() {
        return title;
    }

    /**
     * 直接调用父类的setUserVisibleHint
     */
    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        // Sets the platform hint without passing through this class's override, so the controller
        // can update the hint without being called back.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoading() {
        if (loadingDialog == null) {
            return;
        }

        // Dismisses only a dialog that is showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismissPromptWindow(int dismissDelayMillis) {
        // Also requires isAdded, so no delayed close is scheduled for a fragment that has been
        // removed.
        if (promptWindow != null && promptWindow.isShowing() && isAdded()) {
            promptWindow.closeLater(dismissDelayMillis);
        }
    }

    /**
     * 创建对应的控制器{@link T}，通过{@link #getPresenter()}获取
     */
    public abstract T createPresenter();

    /**
     * 获取可见性控制器
     */
    public FragmentUserVisibleController getVisibleController() {
        return visibleController;
    }

    /**
     * 获取Presenter
     */
    public T getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    /**
     * 是否对用户可见
     */
    @Override
    public boolean isVisibleToUser() {
        // Valid only after onCreate, which creates visibleController.
        return visibleController.isVisibleToUser();
    }

    /**
     * 是否等待对用户显示
     */
    @Override
    public boolean isWaitingShowToUser() {
        return visibleController.isWaitingShowToUser();
    }

    protected void tryLazyLoad() {
        if (!dataLoaded && viewCreated) {
            // The flag is set before loadData, so a visibility change raised during loading cannot
            // start a second load.
            dataLoaded = true;
            loadData();
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * 显示加载动画框
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new FMLoadingDialog(activity);
        }

        loadingDialog.show();
    }

    /**
     * Activity创建，可用于Activity通信，注册Broadcast等操作，或者可见不可见的回调
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller is told only after super has handled the host activity's creation.
        visibleController.activityCreated();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy both follow useEventBus, which must
        // answer the same both times.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        visibleController = new FragmentUserVisibleController(this, this);
        ARouter.getInstance().inject(this);
        // Made here, as BaseActivity makes its own, so subclasses may use the presenter field.
        presenter = getPresenter();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before EventBus unregistration and before the dialogs are
        // closed.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        dismissLoading();
        // Closes any prompt now, whether or not the fragment is still added.
        if (promptWindow != null) {
            promptWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only viewCreated is cleared; viewReady and rootView keep their values.
        viewCreated = false;
    }

    /**
     * 释放Activity引用
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // getActivityInstance returns null from here on.
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleController != null) {
            visibleController.pause();
        }
    }

    public void onPendingResume() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleController != null) {
            // The controller resumes before any pending onPendingResume runs.
            visibleController.resume();
        }
        if (pendingResume) {
            pendingResume = false;
            // Cleared before the call, so onPendingResume may set the flag again for the next
            // resume.
            onPendingResume();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView becomes the prompt anchor; loadData is not started here, only when the
        // controller next reports the fragment visible.
        if (view != null) {
            viewReady = true;
            viewCreated = true;
            rootView = view;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (visibleController != null) {
            // setUserVisibleHint may run before onCreate has made the controller, so the null
            // check lets the platform hint through alone.
            visibleController.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void setWaitingShowToUser(boolean waitingShowToUser) {
        if (visibleController != null) {
            visibleController.setWaitingShowToUser(waitingShowToUser);
        }
    }

    /**
     * 弹出提示框（无延迟关闭）
     */
    @Override
    public void showPromptWindowWithText(String text, boolean isSuccess) {
        getPromptWindow();

        // Without a prompt window (see getPromptWindow) or a rootView nothing is shown and the
        // text is dropped.
        if (promptWindow != null && rootView != null) {
            promptWindow.setPromptText(text, isSuccess);
            promptWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 弹出提示框（有延迟关闭）
     */
    @Override
    public void showPromptWindowWithText(String text, boolean isSuccess, int dismissDelayMillis) {
        showPromptWindowWithText(text, isSuccess);
        dismissPromptWindow(dismissDelayMillis);
    }

    /**
     * 弹出提示框（无延迟关闭）
     */
    @Override
    public void showPromptWindowWithText(@StringRes int resId, boolean isSuccess) {
        showPromptWindowWithText(ResUtils.getString2(resId), isSuccess);
    }

    /**
     * 弹出提示框（有延迟关闭）
     */
    @Override
    public void showPromptWindowWithText(int resId, boolean isSuccess, int dismissDelayMillis) {
        showPromptWindowWithText(resId, isSuccess);
        dismissPromptWindow(dismissDelayMillis);
    }
}
