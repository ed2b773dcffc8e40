/*
 * Shows a non-cancelable captcha dialog in which the user types the code from an image, and
 * reports the typed text when the dialog is dismissed. Callers configure the fragment through
 * setters before its view exists, because onCreateView reads the stored image and text watcher
 * only once. After the view is built, callers drive verification with getInput, getToken,
 * showErrorAndShake and hideErrorView. dismiss then hands the trimmed input to the
 * OnDismissListener.
 */
package com.solvator.basiclib.fragment;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solvator.basiclib.R;
import com.solvator.basiclib.databinding.DialogfragmentSmsverificationBinding;
import com.solvator.basiclib.utils.Base64Utils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.widget.popupwindow.xpop.KeyboardUtils;

/**
 * sm验证弹窗
 *
 */
public class SMSMessageVerifyDialogFragment extends DialogFragment {

    /**
     * Assigned in onCreateView, so every method that uses it, dismiss included, needs the view to
     * have been created.
     */
    private DialogfragmentSmsverificationBinding binding;
    /**
     * Base64 bytes of the initial captcha image. When this is empty, the image view keeps whatever
     * it shows on its own.
     */
    private String imageBase64;
    private OnDismissListener dismissListener;
    private TextWatcher textWatcher;

    public static SMSMessageVerifyDialogFragment show(FragmentManager fm) {
        // The cast is needed because a bare null would also match DialogFragment's
        // show(FragmentManager, String).
        return show(fm, (OnDismissListener) null);
    }

    public static SMSMessageVerifyDialogFragment show(FragmentManager fm, OnDismissListener listener) {
        SMSMessageVerifyDialogFragment smsVerifyDialog = new SMSMessageVerifyDialogFragment();
        // The back key and outside taps do not close it; only the close button or code calling
        // dismiss does.
        smsVerifyDialog.setCancelable(false);
        smsVerifyDialog.setDismissListener(listener);
        // Shown under a fixed tag, so findFragmentByTag with that tag finds the dialog.
        smsVerifyDialog.show(fm, "defaultSMSVerifyDialogFragment");
        return smsVerifyDialog;
    }

    public String getToken(){
        return binding.ivCaptcha.getToken();
    }

    public EditText getInput(){
        return binding.etCode;
    }

    @Override
    public void dismiss() {
        // The listener runs after the dismissal starts and receives the field text trimmed, so "
        // 4a7k " becomes "4a7k".
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(this, binding.etCode.getText().toString().trim());
        }
    }

    public void hideErrorView() {
        // INVISIBLE keeps the error text's space in the layout, so the dialog keeps its height.
        binding.tvError.setVisibility(View.INVISIBLE);
    }

    public void refreshImage(){
        binding.ivCaptcha.loadImage(getContext());
    }

    //==========================================set================================================================
    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setVerifyListener(final onVerifyListener listener) {
        // Replaces any watcher set earlier and forwards only afterTextChanged, passing the full
        // current text. It must be called before onCreateView to take effect.
        setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChange(s.toString());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Width is fixed at 275dp (825 px at density 3) and height wraps the content. This runs in
        // onStart, after the dialog window exists and each time the dialog starts.
        window.setLayout(DisplayUtils.dip2px(getContext(), 275), ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.SMSVerifyDialog;
        window.setAttributes(wlp);
        // Clearing these flags lets the window take focus and work with the input method, so the
        // code field can receive the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks the system to show the keyboard when the window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//弹出键盘问题
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent background lets only the layout's own background show.
        // requestWindowFeature has to run before content is added, which is why it sits here.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_smsverification, container, false);

        binding.ivClose.setOnClickListener(view -> {
            dismiss();
            KeyboardUtils.hideSoftInput(binding.etCode);
        });

        if (textWatcher != null) {
            // Removing first avoids registering the same watcher twice when the view is recreated.
            binding.etCode.removeTextChangedListener(textWatcher);
            binding.etCode.addTextChangedListener(textWatcher);
        }

        if (!TextUtils.isEmpty(imageBase64)) {
            byte[] decode = Base64Utils.decode(imageBase64);
            if (decode != null) {
                // decodeByteArray returns null for bytes that are not a decodable image, which
                // leaves the view with no bitmap.
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                binding.ivCaptcha.setImageBitmap(bitmap);
            }
        }

        binding.etCode.requestFocus();

        // The field gets focus first so the keyboard targets it.
        KeyboardUtils.showSoftInput(binding.etCode);

        binding.ivCaptcha.setOnClickListener((view) -> {
            refreshImage();
        });
        return binding.getRoot();
    }

    public void showErrorAndShake() {
        binding.tvError.setVisibility(View.VISIBLE);
        //开启摇晃动画
        ValueAnimator va = ValueAnimator.ofFloat(0, 15.0f, 0, -15.0f);
        va.setDuration(500);
        va.setInterpolator(new OvershootInterpolator());
        va.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            binding.tvError.setTranslationX(animatedValue);
        });
        va.start();

        // Loads a fresh captcha, so each failed attempt is retried against a new image.
        binding.ivCaptcha.loadImage(getContext());
    }

    public interface OnDismissListener {

        /**
         * fragment is this dialog, and input is the trimmed field text at the moment of dismissal.
         */
        void onDismiss(DialogFragment fragment, String input);
    }

    /**
     * 输入框监听事件
     *
     */
    public interface onVerifyListener {
        void onTextChange(String s);
    }
}
