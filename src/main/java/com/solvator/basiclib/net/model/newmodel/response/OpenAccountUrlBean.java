/*
 * Plain public-field holder for a posted URL and three integer codes.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class OpenAccountUrlBean {
    public String postUrl;
    public int type;
    public int upType;

    public int brokerId;


}
