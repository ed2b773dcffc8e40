// Stand-in for com.king.zxing.OnCaptureCallback (ZXingLite 1.x, not served).
package com.king.zxing;

public interface OnCaptureCallback {
    /** Return true to handle the result yourself; false lets the helper finish the activity with it. */
    boolean onResultCallback(String result);
}
