package com.solvator.basiclib.widget.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.utils.Base64Utils;
import com.solvator.basiclib.utils.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows a picture captcha. Each load asks the server for a new picture under a fresh token; the
 * token goes with the typed code when the code is checked.
 */
public class CaptchaImageView extends AppCompatImageView {

    private String token = "";

    public CaptchaImageView(Context context) {
        super(context);
    }

    public CaptchaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptchaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getToken() {
        return token;
    }

    /** The first picture loads when the view is shown; later ones on loadImage. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (token.isEmpty()) {
            loadImage(getContext());
        }
    }

    /** Fetches a new picture; a failed request leaves the current one in place. */
    @SuppressLint("CheckResult")
    public void loadImage(Context context) {
        final String requestToken = UUID.randomUUID().toString().replace("-", "");
        token = requestToken;
        HttpManager.getInstance().getSocialApi().getCaptcha(requestToken)
                .subscribeOn(RxUtils.getSchedulerIO())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!requestToken.equals(token) || response.getData() == null
                            || TextUtils.isEmpty(response.getData().getImage())) {
                        return;
                    }
                    byte[] bytes = Base64Utils.decode(response.getData().getImage());
                    if (bytes == null) {
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        setImageBitmap(bitmap);
                    }
                }, Throwable::printStackTrace);
    }
}
