/*
 * Renders text to a QR code bitmap with ZXing's QRCodeWriter. The text is encoded at the requested
 * size with UTF-8 and a one-module margin. The bit matrix is then copied into an ARGB_8888 bitmap
 * pixel by pixel.
 */
package com.solvator.zxing.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCreaterUtils {

    /** a black-on-white QR code of the text at the given size, null when it can't be encoded */
    public static Bitmap createQrCode(String text, int width, int height) {
        // Bad input returns null here, before the writer is ever called.
        if (text == null || text.isEmpty() || width <= 0 || height <= 0) return null;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The index is row-major: in a 200-wide bitmap, x 5 and y 2 land at 2*200+5 =
                    // 405, matching the stride of width that setPixels is given below.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
