// Stand-in for com.king.zxing.DecodeFormatManager (ZXingLite 1.x, not served): barcode format sets of zxing core.
package com.king.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class DecodeFormatManager {
    public static final Set<BarcodeFormat> QR_CODE_FORMATS = Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));

    private DecodeFormatManager() {
    }
}
