/*
 * Callback receiving a verification's string map, integer code and SMS-needed flag.
 */
package com.solvator.quicklogin;

import java.util.Map;

public interface OneKeyLoginVerifyListener {

    void verifyResult(Map<String, String> resultInfo, int code, boolean isNeedSMS);
}
