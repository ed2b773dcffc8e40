/*
 * Forwards the outcome of a global sign-in to the owning ThirdLoginView's completion listener and
 * stamps each successful result with the platform name fixed at construction. A non-null Firebase
 * user becomes an AuthResultBean built from the caller's uid and token plus the user's display
 * name and photo URL. A null user or a failure becomes loginFail, and a cancel is passed on
 * unchanged.
 */
package com.solvator.basiclib.widget.thirdlogin;

import android.net.Uri;

import com.solvator.basiclib.agent.share.listener.GlobalLoginListener;
import com.solvator.basiclib.sdkwrap.ShareWrap;
import com.solvator.basiclib.utils.ToastUtils;
import com.google.firebase.auth.FirebaseUser;

class ThirdLoginView$5 implements GlobalLoginListener {
    /**
     * The listener is read from the view on each callback, so one set after this object was built
     * still gets the result, and a null one turns every callback into a no-op.
     */
    final /* synthetic */ ThirdLoginView this$0;

    final /* synthetic */ String val$nodejsPlatformName;

    ThirdLoginView$5(ThirdLoginView thirdLoginView, String nodejsPlatformName) {
        this.this$0 = thirdLoginView;
        this.val$nodejsPlatformName = nodejsPlatformName;
    }

    public void loginSuccessWithUid(FirebaseUser firebaseUser, String token, String uid) {
        if (firebaseUser != null) {
            ShareWrap.AuthResultBean authResultBean = new ShareWrap.AuthResultBean();
            authResultBean.userId = uid;
            authResultBean.platformToken = token;
            authResultBean.nickName = firebaseUser.getDisplayName();
            authResultBean.nodejsPlatformName = this.val$nodejsPlatformName;
            Uri photoUrl = firebaseUser.getPhotoUrl();
            if (photoUrl != null) {
                authResultBean.avatarUrl = photoUrl.toString();
            }
            if (this.this$0.loginCompleteListener != null) {
                this.this$0.loginCompleteListener.loginSuccess(authResultBean);
                return;
            }
            return;
        }
        if (this.this$0.loginCompleteListener != null) {
            this.this$0.loginCompleteListener.loginFail();
        }
    }

    @Override
    public void loginFail(String str) {
        ToastUtils.show(str);
        if (this.this$0.loginCompleteListener != null) {
            this.this$0.loginCompleteListener.loginFail();
        }
    }

    @Override
    public void loginCancel() {
        if (this.this$0.loginCompleteListener != null) {
            this.this$0.loginCompleteListener.loginCancel();
        }
    }
}
