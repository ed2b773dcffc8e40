// Stand-in for the LINE SDK: LINE login is not available here, so every login answers cancelled; written from this app's calls.
package com.linecorp.linesdk;

import com.linecorp.linesdk.auth.LineLoginResult;

public interface LoginListener {
    void onLoginSuccess(LineLoginResult result);

    void onLoginFailure(LineLoginResult result);
}
