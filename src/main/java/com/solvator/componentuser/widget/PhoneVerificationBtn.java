/*
 * Shows a button that asks the server to send an SMS verification code, and only does so when both
 * phoneLegal and imageCodeLegal have been set true from outside. A click disables the button and
 * shows a "sending" popup. It then calls AuthBusinessImpl.getSMScodeByNation with phoneNum and
 * imageCode. On success it closes the popup after a delay, starts a 60-second countdown that
 * rewrites the text every second and calls callback.onSuccess. On failure it re-enables the button
 * and calls callback.onError. Detaching from the window cancels both the countdown and any pending
 * request.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.api.impl.AuthBusinessImpl;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.componentuser.R;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 点击后发送验证码到用户手机，发送按钮
 * 可设置成可以点击和不可以点击的两种状态
 */
public class PhoneVerificationBtn extends AppCompatTextView implements View.OnClickListener {

    public static final String TAG = "PhoneVerificationBtn";

    /**
     * 发送后的计数时间
     */
    public static final int COUNTDOWN_SECONDS = 60;
    /**
     * Passed to popupWindow.closeLater after both the success prompt and the error prompt, so both
     * messages close on the same delay.
     */
    public static final int POPUP_CLOSE_DELAY = 2;

    /**
     * 可以发送验证码的背景
     */
    private int focusBg;
    /**
     * 不可以发送验证码的背景
     */
    private int normalBg;

    private String phoneNum;
    private String countryCode;
    /**
     * Both validity flags start false, so until setPhoneLegal(true) and setImageCodeLegal(true)
     * are called, a click only reaches errorProcess. phoneLegal also picks the style restored when
     * the countdown ends.
     */
    private boolean phoneLegal = false;
    private PromptPopupWindow popupWindow;
    private Context mContext;
    private boolean isForRegister = true;
    private String imageCode;
    /**
     * Holds the subscription of the latest SMS request so that disposeRequest and
     * onDetachedFromWindow can cancel it.
     */
    private Disposable disposable;
    private boolean imageCodeLegal = false;


    /**
     * 可以发送验证码的时候执行的回调
     */
    private OnVerificationCallback callback = new OnVerificationCallback() {
        @Override
        public void onSuccess(String successMessage) {
        }

        @Override
        public void onError() {

        }
    };
    private ErrorProcessProtocol errorProcess;

    public void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setActiveStyle() {
        setBackgroundResource(focusBg);
        setClickable(true);
        setTextColor(ResUtils.getColor(R.color.main_color_orange));
    }

    public void setPhoneInfo(String countryCode, String phoneNum) {
        // countryCode is only checked for null in onClick; the request itself sends phoneNum and
        // imageCode.
        this.countryCode = countryCode;
        this.phoneNum = phoneNum;
    }

    public void setDisabledStyle() {
        setBackgroundResource(normalBg);
        setClickable(false);
        setTextColor(ResUtils.getColor(R.color.single_searcg_bg));
    }

    public void setIsForRegister(boolean isForRegister) {
        this.isForRegister = isForRegister;
    }

    public void setImageCode(String imageCode){
        this.imageCode=imageCode;
    }


    public PhoneVerificationBtn(Context context) {
        super(context);
        setOperate(context);
    }

    public PhoneVerificationBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOperate(context);
        initAttributes(context, attrs);
    }

    public PhoneVerificationBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOperate(context);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhoneVerificationBtn);
        focusBg = typedArray.getResourceId(R.styleable
                .PhoneVerificationBtn_focus_bg, R.drawable.shape_activation_button_focus);
        normalBg = typedArray.getResourceId(R.styleable
                .PhoneVerificationBtn_normal_bg, R.drawable.shape_activation_button_normal);
        typedArray.recycle();
        //默认按钮属性都为不可用状态
        setBackgroundResource(normalBg);
    }


    /**
     * 点击的时候
     *
     * @param v Activation button
     */
    @Override
    public void onClick(View v) {
        //先判断手机号是否合法 合法才会进行发送验证码并且倒计时
        LogUtils.i("Click");
        // Either flag false stops the request, and the host decides how to show the error through
        // errorProcess.
        if (!phoneLegal||!imageCodeLegal) {
            if (errorProcess != null) {
                errorProcess.shouldShowError(this);
            }
            return;
        }
        LogUtils.i("Click2");
        //设置控件不能再被点击
        if (isClickable()) {
            LogUtils.i("Click3");
            setDisabledStyle();
            LogUtils.i("After click get verification button : PhoneNum = " +
                    phoneNum + "  CountryCode = " + countryCode);
            if (phoneNum == null || countryCode == null) {
                return;
            }
            // Keeping the Disposable lets disposeRequest cancel the request if the view goes away
            // first.
            disposable = requestSmsCode();
        }
    }

    /**
     * 请求发送验证码
     */
    private Disposable requestSmsCode() {
        // The sending prompt is shown before the request starts, and the success and error
        // branches later replace its text.
        popupWindow.setPromptText(mContext.getString(R.string.confirm_code_sending), true);
            popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, 0, 0);

        AuthBusinessImpl accountImpl = new AuthBusinessImpl();

        // The hosting context is cast to LifecycleProvider, so a context that doesn't implement it
        // throws ClassCastException here.
        return accountImpl.getSMScodeByNation((LifecycleProvider)getContext(), phoneNum,imageCode)
            .subscribe(smsResponse -> {
                // Starts as the generic unknown-error text for a null response, and is replaced by
                // the server message when the response is unsuccessful. The success branch returns
                // before handleSendError.
                String errorMessage = ResUtils.getString2(R.string.unknown_error);
                if (smsResponse != null) {
                    //请求成功，发送验证码成功
                    if (smsResponse.isSuccess()) {
                        popupWindow.setPromptText(mContext.getString(R.string.confirm_code_send_success), false);
                        popupWindow.closeLater(POPUP_CLOSE_DELAY);
                        //开始倒计时
                        startTimer();
                        //回调
                        errorMessage = mContext.getString(R.string.confirm_code_send_success);
                        callback.onSuccess(errorMessage);
                        return;
                    } else {
                        errorMessage = smsResponse.getMessage();
                    }
                }
                handleSendError(errorMessage);
            }, throwable -> {
                // A failed call goes through the same error path, using the exception's message as
                // the prompt text.
                handleSendError(throwable.getMessage());
            });
    }

    /**
     * Shows the message, closes the popup later, makes the button clickable and orange again so
     * the user can retry, then notifies the callback.
     */
    private void handleSendError(String message) {
        popupWindow.setPromptText(message, false);
        popupWindow.closeLater(POPUP_CLOSE_DELAY);
        //发送失败，设置按钮为可点击状态
        setClickable(true);
        setActiveStyle();
        callback.onError();
    }

    private void startTimer() {
        countDownTimer.start();
    }

    private void cancelTimer() {
        countDownTimer.cancel();
    }

    /**
     * 计数60秒：提示用户有正在请求验证码
     */
    CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42300 ms remaining shows as "42".
            String string = String.valueOf(millisUntilFinished / 1000);
            String text = mContext.getString(R.string.also_have) + string +
                    mContext.getString(R.string.second);
            setText(text);
            //设置特有的style
            setDisabledStyle();
        }

        @Override
        public void onFinish() {
            setText(R.string.register_get_confirm_code_again);
            //手机号合法时恢复按钮为可以点击的状态
            if (phoneLegal) {
                setActiveStyle();
            } else {
                setDisabledStyle();
            }
        }
    };

    private void setOperate(Context context) {
        //设置默认按钮属性
        reset();
        mContext = context;
        setOnClickListener(this);
        setTextColor(ResUtils.getColor(R.color.second_text_color));
        popupWindow = new PromptPopupWindow(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown and drops the pending request so neither touches the view after it
        // has been detached.
        cancelTimer();
        disposeRequest();
    }

    public OnVerificationCallback getCallback() {
        return callback;
    }

    public ErrorProcessProtocol getErrorProcess() {
        return errorProcess;
    }

    public PromptPopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Returns the button to its initial "get code" text and disabled style, cancelling any running
     * countdown.
     */
    public void reset() {
        cancelTimer();
        setText(R.string.register_get_confirm_code);
        setDisabledStyle();
    }

    public void setCallback(OnVerificationCallback callback) {
        this.callback = callback;
    }

    public void setErrorProcess(ErrorProcessProtocol errorProcess) {
        this.errorProcess = errorProcess;
    }

    public void setImageCodeLegal(boolean imageCodeLegal) {
        this.imageCodeLegal = imageCodeLegal;
    }

    public void setPhoneLegal(boolean phoneLegal) {
        this.phoneLegal = phoneLegal;
    }

    public interface ErrorProcessProtocol {
        /**
         * 手机号或图形验证码不合法时点击按钮的回调
         * 需要用户自己去处理
         *
         * @param verificationBtn phone verification btn
         */
        void shouldShowError(PhoneVerificationBtn verificationBtn);
    }


    public interface OnVerificationCallback {
        /**
         * 验证码发送成功时回调
         *
         * @param successMessage 获取结果
         */
        void onSuccess(String successMessage);

        void onError();
    }

}
