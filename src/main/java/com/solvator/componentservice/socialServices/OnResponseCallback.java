/*
 * Callback that reports an integer response for a named target string.
 */
package com.solvator.componentservice.socialServices;

public interface OnResponseCallback {

    //响应回调
    void onResponseCallback(String target, int response);

}
