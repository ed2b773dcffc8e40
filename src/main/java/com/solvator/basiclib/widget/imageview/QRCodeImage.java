package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.zxing.WriterException;

import com.solvator.zxing.utils.QrCreaterUtils;

/** an ImageView for a QR code */
public class QRCodeImage extends AppCompatImageView {

    public QRCodeImage(Context context) {
        super(context);
    }

    public QRCodeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Declared as the zxing encoder is, so callers handle a text that cannot be encoded. */
    public static Bitmap Create2DCode(String text, int width, int height) throws WriterException {
        return QrCreaterUtils.createQrCode(text, width, height);
    }

    /** shows the QR code of the text (a link), sized to the view once it is laid out */
    public void setQRImageURL(final String url) {
        post(() -> {
            int size = Math.min(getWidth(), getHeight());
            if (size <= 0) {
                size = Math.max(getWidth(), getHeight());
            }
            if (size > 0) {
                try {
                    setImageBitmap(Create2DCode(url, size, size));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
