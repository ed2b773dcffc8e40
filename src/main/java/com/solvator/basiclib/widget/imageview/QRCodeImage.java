package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvator.zxing.utils.QrCreaterUtils;

/** an ImageView for a QR code */
public class QRCodeImage extends AppCompatImageView {

    public QRCodeImage(Context context) {
        super(context);
    }

    public QRCodeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Bitmap Create2DCode(String text, int width, int height) throws com.google.zxing.WriterException {
        return QrCreaterUtils.createQrCode(text, width, height);
    }
}
