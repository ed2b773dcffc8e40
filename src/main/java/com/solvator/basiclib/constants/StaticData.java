/*
 * Holds the app's URL scheme and its open-webview link as constants, plus two non-final static
 * fields that any class may read or reassign.
 */
package com.solvator.basiclib.constants;

import com.solvator.basiclib.net.model.newmodel.response.RemindNewsModel;

public class StaticData {
    public static final String appScheme="sampleapp://";
    /**
     * This value starts with the same text as appScheme but is written out in full, so changing
     * appScheme does not change it.
     */
    public static final String openWebviewUrl = "sampleapp://app-config/open-webview";//使用app内webview打开H5网页
    public static String webUrl="";
    public static RemindNewsModel remindNewsModel = new RemindNewsModel();
}
