// Stand-in for the LINE SDK: LINE login is not available here, so every login answers cancelled; written from this app's calls.
package com.linecorp.linesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.linecorp.linesdk.LoginDelegate;
import com.linecorp.linesdk.LoginListener;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.ArrayList;
import java.util.List;

/** A tap starts a LINE login; with no LINE here, each listener is told the login was cancelled. */
public class LoginButton extends Button {
    private final List<LoginListener> listeners = new ArrayList<>();
    private String channelId;
    private boolean lineAppAuthentication;
    private LineAuthenticationParams params;
    private LoginDelegate loginDelegate;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            for (LoginListener listener : new ArrayList<>(listeners)) {
                listener.onLoginFailure(LineLoginResult.canceled());
            }
        });
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void enableLineAppAuthentication(boolean enable) {
        this.lineAppAuthentication = enable;
    }

    public void setAuthenticationParams(LineAuthenticationParams params) {
        this.params = params;
    }

    public void setLoginDelegate(LoginDelegate loginDelegate) {
        this.loginDelegate = loginDelegate;
    }

    public void addLoginListener(LoginListener listener) {
        listeners.add(listener);
    }

    public void removeLoginListener(LoginListener listener) {
        listeners.remove(listener);
    }
}
