/*
 * Base activity that, in onCreate, installs the subclass's content (a layout id, a View or a data
 * binding), sets up the status bar, builds the presenter and optionally registers on EventBus, and
 * undoes these in onDestroy. The presenter, loading dialog and prompt popup are created lazily and
 * kept in fields, so showLoading and the showPromptWindowWithText family each reuse one instance.
 * The contentView kept from onCreate is the anchor every prompt is shown against, so prompts need
 * onCreate to have run first. On API 26 with a translucent theme, the fixed orientation is cleared
 * by reflection and later orientation requests are dropped.
 */
package com.solvator.basiclib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.sdkwrap.ImageWatcherWrap;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.basiclib.widget.dialog.FMLoadingDialog;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.pushservice.PushServiceWrap;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有Activity的基类
 *
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    /**
     * Built by createPresenter on the first getPresenter call; onDestroy calls its onDestroy and
     * sets it back to null.
     */
    protected T presenter;
    /**
     * Root view set in onCreate for all three content kinds; prompts are anchored to it and are
     * skipped while it is null.
     */
    private View contentView;
    /**
     * Made lazily by getPromptWindow and then reused; onDestroy dismisses it.
     */
    private PromptPopupWindow promptWindow;
    protected FMLoadingDialog loadingDialog;
    /**
     * One-shot flag: when it is true at onResume it is cleared and onPendingResume runs once.
     */
    protected boolean pendingResume;

    /**
     * 主界面不存在时打开主界面，然后关闭当前界面
     */
    private void returnToMainActivity() {
        // The main screen is opened only when FollowMeApp reports it absent; finish runs in both
        // cases.
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this);
        }

        finish();
    }

    /**
     * 解锁屏幕方向
     * 只有Android8.0遇到背景为透明的，方向设置固定Bug，其余，无影响
     */
    private boolean unlockScreenOrientation() {
        try {
            // Reaches the private mActivityInfo of the platform Activity by reflection; any
            // failure, such as a missing field, is printed and yields false, leaving the
            // orientation untouched.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // Writes directly into the ActivityInfo the platform holds for this activity, so the
            // manifest's fixed orientation no longer applies.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gate for initStatusBar; a subclass returns false to skip the ImmersionBar setup entirely.
     */
    protected boolean isImmersionEnabled() {
        return true;
    }

    /**
     * Whether the screen may be closed by swiping back; subclasses that allow it return true.
     */
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public BaseActivity getActivityInstance() {
        return this;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // 保留uiMode，其余配置使用基础Context的配置
        if (overrideConfiguration != null) {
            // Only the incoming uiMode survives; every other field is overwritten with the base
            // context's configuration, so for example a font scale in the override is lost while
            // its uiMode is kept. A null override goes to super unchanged.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    private PromptPopupWindow getPromptWindow() {
        // Created once on first use and kept for the life of the activity.
        if (promptWindow == null) {
            promptWindow = new PromptPopupWindow(this);
        }
        return promptWindow;
    }

    /**
     * Android 8.0 新增是否透明主题判断 {@link #unlockScreenOrientation()}
     */
    protected boolean isTranslucent() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the hidden com.android.internal.R.styleable.Window array and passes the
            // resolved attributes to the hidden ActivityInfo.isTranslucentOrFloating; if any
            // reflective step fails the exception is printed and false (opaque) is returned.
            Class styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] styleableRes = (int[]) windowField.get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucentOrFloating;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before super.attachBaseContext, so every resource lookup of this
        // activity goes through the context MultiLanguageUtil returns.
        final Context context = MultiLanguageUtil.Companion.attachBaseContext(newBase);
        super.attachBaseContext(context);
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoading() {
        if (loadingDialog == null) {
            return;
        }

        loadingDialog.dismiss();
    }

    public void hidePromptWindow() {
        if (promptWindow != null && promptWindow.isShowing()) {
            // A delay of 0 closes the window through the same closeLater path used for delayed
            // dismissal.
            promptWindow.closeLater(0);
        }
    }

    @Override
    public void dismissPromptWindow(int dismissDelayMillis) {
        if (promptWindow != null && promptWindow.isShowing()) {
            promptWindow.closeLater(dismissDelayMillis);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after super.finish, so every path that finishes this screen also
        // hides it.
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * 获取Presenter
     */
    public T getPresenter() {
        if (presenter == null) {
            // If a subclass calls this before onCreate does, the same instance is kept and
            // onCreate does not replace it.
            presenter = createPresenter();
        }
        return presenter;
    }

    protected void initStatusBar() {
        if (!isImmersionEnabled()) {
            return;
        }
        initImmersionBar();
    }

    /**
     * Status bar settings of the screen; a subclass replaces them with its own ImmersionBar setup.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    /**
     * 获取布局，必须实现该方法，可直接返回View、ViewDataBinding或布局资源ID
     * 返回View，最终会调用该View的setContent方法
     * 返回资源ID，会由setContendView自己去初始化
     */
    protected abstract Object getContentViewOrResId();

    /**
     * 创建对应的控制器{@link T}，通过{@link #getPresenter()}获取
     */
    public abstract T createPresenter();

    /**
     * 如果有ActivityResult回调，创建基类处理，回调给所有Fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment currently in the support fragment manager receives the result in addition
        // to super's own dispatch, whether or not that fragment started the request.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);//回调给所有的Fragment
        }
    }

    /**
     * 是否允许回退
     */
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // When canGoBack returns false the back press is swallowed with no other effect.
        if (canGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Android 8.0 透明主题时解除固定的屏幕方向
        if (Build.VERSION.SDK_INT == 26 && isTranslucent()) {
            // Runs before super.onCreate so the cleared orientation is already in place when the
            // platform creates the activity; only API 26 with a translucent or floating theme
            // takes this path.
            unlockScreenOrientation();
        }

        super.onCreate(savedInstanceState);
        PushServiceWrap.notifyAppStart(this);
        // ARouter fills this activity's injected fields after super.onCreate and before
        // getContentViewOrResId, so subclasses can read routed values while building their
        // content.
        ARouter.getInstance().inject(this);

        // Exactly three content kinds are accepted and anything else, null included, throws below.
        // The ViewDataBinding branch does not call setContentView, so the binding's root must
        // already be the content; only that root is kept here as the prompt anchor.
        Object result = getContentViewOrResId();
        if (result instanceof Integer) {
            //通过R.layout中的layoutID获取简单布局
            contentView = LayoutInflater.from(this).inflate((Integer) result, null);

            setContentView(contentView);
        } else if (result instanceof View) {
            //直接传入实例化后的View
            contentView = (View) result;
            setContentView(contentView);
        } else if (result instanceof ViewDataBinding) {
            //通过binding获取rootView，不调用setContentView
            contentView = ((ViewDataBinding) result).getRoot();
        } else {
            throw new IllegalArgumentException("getContentViewOrResId method must return View class ,ViewDataBinding or LayoutID!!!");
        }

        // Order is status bar, then presenter, then EventBus, so no event delivered on
        // registration finds the presenter missing.
        initStatusBar();
        presenter = getPresenter();
        // useEventBus must give the same answer in onDestroy, where it decides whether to
        // unregister.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract boolean useEventBus();

    @Override
    protected void onDestroy() {
        // The presenter is torn down first and nulled, so a later getPresenter call would build a
        // new one.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        if (promptWindow != null) {
            promptWindow.dismiss();
        }
        dismissLoading();
        KeyboardUtils.fixSoftInputLeaks(this);

        ImageWatcherWrap.INSTANCE.removeHelper(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the callback, so an onPendingResume that sets the flag again schedules
        // another run on the next resume.
        if (pendingResume) {
            pendingResume = false;
            onPendingResume();
        }
    }

    protected void onPendingResume() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 显示加载动画框
     */
    public void showLoading() {
        // One dialog per activity, created on first use and reused; dismissLoading does nothing
        // until then.
        if (loadingDialog == null) {
            loadingDialog = new FMLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * fix 8.0透明主题，屏幕固定方向Bug
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 a translucent activity ignores every orientation request, matching the unlock
        // done in onCreate; isTranslucent is re-evaluated by reflection on each call.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucent()) {
                return;
            }
        }

        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 弹出提示框（无延迟关闭）
     */
    @Override
    public void showPromptWindowWithText(String text, boolean isSuccess) {
        // Called for its lazy creation; promptWindow is then read from the field.
        getPromptWindow();

        // Nothing is shown while contentView is null, that is before onCreate has set the content.
        if (promptWindow != null && contentView != null) {
            promptWindow.setPromptText(text, isSuccess);
            promptWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 弹出提示框（有延迟关闭）
     */
    @Override
    public void showPromptWindowWithText(String text, boolean isSuccess, int dismissDelayMillis) {
        showPromptWindowWithText(text, isSuccess);
        // The delayed close is scheduled right after showing; if the window is not showing,
        // dismissPromptWindow does nothing.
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
