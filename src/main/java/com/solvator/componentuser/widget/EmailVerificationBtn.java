/*
 * Send-code button for email verification. The host supplies the address and whether it is valid;
 * a tap then requests a code from the social API, and on success the label counts down 60 seconds
 * before the button can be tapped again. Enabled and disabled states swap background, clickability
 * and text color together through enableSendButton and disableSendButton. A tap while the email is
 * invalid goes to the ErrorProcessProtocol instead. Results reach the host through
 * OnVerificationCallback, and PromptPopupWindow shows the sending, success and failure messages
 * anchored to the button.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.func.SociaResultFunc;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.subscriber.BaseSubscriber;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.componentuser.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

public class EmailVerificationBtn extends AppCompatTextView implements View.OnClickListener {

    public static final String TAG = "EmailVerificationBtn";
    public static final int COUNTDOWN_SECONDS = 60;
    public static final int CLOSE_DELAY_SECONDS = 2;

    private Context context;
    private ErrorProcessProtocol errorProcess;
    /**
     * Gates both taps and re-enabling after the countdown; only setEmailLegal changes it.
     */
    private boolean emailLegal = false;
    private PromptPopupWindow promptPopup;
    /**
     * A no-op default, so the request callbacks can invoke it without a null check until
     * setCallback replaces it.
     */
    private OnVerificationCallback callback = new OnVerificationCallback() {
        @Override
        public void onError() {
            // default empty implement
        }

        @Override
        public void onSuccess(String message) {
            // default empty implement
        }
    };
    /**
     * Resource ids read in loadAttributes. With the one-argument constructor both stay 0, so each
     * state change calls setBackgroundResource(0) and removes the background.
     */
    private int focusBackground;
    private int normalBackground;
    private String email;
    private Disposable disposable;

    /**
     * CountDownTimer to handle counting down and update content of TextView
     */
    CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS*1000, 1000) {
        @Override
        public void onFinish() {
            setText(R.string.register_get_confirm_code_again);
            // When the countdown ends, the button is re-enabled only if the email is still marked
            // valid.
            if (emailLegal) {
                enableSendButton();
            } else {
                disableSendButton();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so the first tick, with a little under 60000 ms left,
            // shows 59.
            String seconds = String.valueOf(millisUntilFinished / 1000);
            String formatText = context.getString(R.string.also_have) + seconds + context.getString(R.string.second);
            setText(formatText);
            // Repeated on every tick so the button stays disabled for the whole countdown, even if
            // something enabled it in between.
            disableSendButton();
        }
    };

    public EmailVerificationBtn(Context context) {
        super(context);
        setOperate(context);
    }

    public EmailVerificationBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOperate(context);
        // set background resource depend on attributes
        loadAttributes(context, attrs);
    }

    public EmailVerificationBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOperate(context);

        // set background resource depend on attributes
        loadAttributes(context, attrs);
    }

    private void cancelCountDown() {
        countDownTimer.cancel();
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.EmailVerificationBtn);
        focusBackground = attributes.getResourceId(
                R.styleable.EmailVerificationBtn_focusbg,
                R.drawable.shape_activation_button_focus
        );
        normalBackground = attributes.getResourceId(
                R.styleable.EmailVerificationBtn_normalbg,
                R.drawable.shape_activation_button_normal
        );
        attributes.recycle();
        // The button starts with the normal background until enableSendButton is called.
        setBackgroundResource(normalBackground);
    }

    private Disposable sendVerificationCode(String email) {
        promptPopup.setPromptText(context.getString(R.string.confirm_code_sending), true);
        // The prompt stays up with the sending text until the success or failure handler replaces
        // it and schedules the close.
        promptPopup.showAtLocation(EmailVerificationBtn.this);
        BaseSubscriber<BaseResponse> mBaseMessagePublicSubscriber = new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(Throwable e) {
                promptPopup.setPromptText(e.getMessage(), false);
                promptPopup.closeLater(CLOSE_DELAY_SECONDS);
                EmailVerificationBtn.this.setClickable(true);
                // A failed request re-enables the button at once, without checking emailLegal and
                // without a countdown.
                enableSendButton();
                callback.onError();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                promptPopup.setPromptText(context.getString(R.string.confirm_code_send_success),
                        false);
                promptPopup.closeLater(CLOSE_DELAY_SECONDS);
                // 启动计时器
                startCountDown();
                callback.onSuccess(context.getString(R.string.confirm_code_send_success));
            }
        };
        // Each call subscribes a new subscriber to a new request.
        HttpManager.getInstance().getSocialApi().sendEmailCode(email, "open")
                .map(new SociaResultFunc<>())
                .compose(RxUtils.applySchedulers())
                .subscribe(mBaseMessagePublicSubscriber);
        // Returned as the Disposable that disposeRequest later disposes.
        return mBaseMessagePublicSubscriber;
    }

    private void requestCode(String emailUrl){
        // Only the latest request is kept; an older one still pending is not disposed here.
        disposable = sendVerificationCode(emailUrl);
    }

    private void startCountDown() {
        countDownTimer.start();
    }

    private void setOperate(Context context) {
        // Runs before context is assigned, and at this point the background ids are still 0.
        reset();
        this.context = context;
        // Setting a click listener makes the view clickable again after reset disabled it, so a
        // new button accepts taps while still showing the normal background.
        setOnClickListener(this);
        setTextColor(ResUtils.getColor(R.color.second_text_color));
        promptPopup = new PromptPopupWindow(context);
    }


    /**
     * Disposes the pending send request, if any; only reset stops the countdown.
     */
    public void disposeRequest(){
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
    
    public OnVerificationCallback getCallback() {
        return callback;
    }

    public ErrorProcessProtocol getErrorProcess() {
        return errorProcess;
    }

    public PromptPopupWindow getPopupWindow() {
        return promptPopup;
    }

    /**
     * Stops the countdown, restores the initial label and disables the button; email and
     * emailLegal keep their values.
     */
    public void reset() {
        cancelCountDown();
        setText(R.string.register_get_confirm_code);
        disableSendButton();
    }

    public void enableSendButton() {
        setBackgroundResource(focusBackground);
        setClickable(true);
        setTextColor(ResUtils.getColor(R.color.main_color_orange));
    }

    public void disableSendButton() {
        setBackgroundResource(normalBackground);
        setClickable(false);
        setTextColor(ResUtils.getColor(R.color.single_searcg_bg));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtils.i("Click");
        // An invalid email never sends. Without an errorProcess, such a tap only records tracking.
        if (!emailLegal) {
            if (null != errorProcess) {
                errorProcess.shouldShowError(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        LogUtils.i("Click2");
        // Blocks a second request while one is pending or the countdown runs, since
        // disableSendButton clears clickability.
        if (isClickable()) {
            LogUtils.i("Click3");
            disableSendButton();
            LogUtils.i("After click get verification button : EmailNum = " + email);
            // With a null email nothing is sent, and the button stays disabled until reset or
            // enableSendButton.
            if (null != email)
                requestCode(email);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCallback(OnVerificationCallback callback) {
        this.callback = callback;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailLegal(boolean emailLegal) {
        this.emailLegal = emailLegal;
    }

    public void setErrorProcess(ErrorProcessProtocol errorProcess) {
        this.errorProcess = errorProcess;
    }

    public interface OnVerificationCallback {
        void onError();

        void onSuccess(String message);
    }

    public interface ErrorProcessProtocol {
        void shouldShowError(EmailVerificationBtn verificationBtn);
    }

}
