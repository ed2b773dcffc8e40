// Stand-in for MPAndroidChart's ColorTemplate (library not served): the marker colour constants the data sets use.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int COLOR_NONE = 0x00112233;
    public static final int COLOR_SKIP = 0x00112234;
}
