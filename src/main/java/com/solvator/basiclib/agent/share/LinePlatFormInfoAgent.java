/*
 * Starts LINE login through a reused off-screen LoginButton and routes the result back through a
 * LoginDelegate. login configures the button, swaps in the newest listener and clicks the button.
 * The hosting activity must forward its onActivityResult here so the delegate can deliver the
 * outcome to that listener.
 */
package com.solvator.basiclib.agent.share;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LoginDelegate;
import com.linecorp.linesdk.LoginListener;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.widget.LoginButton;

import java.util.Collections;

public class LinePlatFormInfoAgent {

    private LoginButton loginButton;

    private LoginListener currentLoginListener;


    private final LoginDelegate loginDelegate = LoginDelegate.Factory.create();


    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // The delegate returns true when it has consumed the result; nothing more happens in
        // either case.
        if (loginDelegate.onActivityResult(requestCode, resultCode, data)) {

        }
    }

    /**
     * Line 登录
     */
    public void login(Context context,LoginListener loginListener){
        // The button is built once with the first context passed in and reused for later calls.
        if (loginButton == null){
            loginButton = new LoginButton(context);
        }
        loginButton.setChannelId("YOUR_LINE_CHANNEL_ID");
        // Allows login through the installed LINE app and requests only the profile scope.
        loginButton.enableLineAppAuthentication(true);
        loginButton.setAuthenticationParams(new LineAuthenticationParams.Builder()
                .scopes(Collections.singletonList(Scope.PROFILE))
                .build());



        loginButton.setLoginDelegate(loginDelegate);
        // The previous listener is removed first, so each click notifies only the latest caller's
        // listener.
        if (currentLoginListener != null) {
            loginButton.removeLoginListener(currentLoginListener);
        }
        currentLoginListener = loginListener;
        loginButton.addLoginListener(loginListener);

        loginButton.performClick();


    }
}
