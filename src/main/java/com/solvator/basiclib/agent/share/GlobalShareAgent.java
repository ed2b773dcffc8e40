/*
 * Signs a user in through Facebook or Google, exchanges the provider token for a Firebase
 * credential and reports the outcome to a GlobalLoginListener. login stores the listener and
 * starts one flow. Both flows finish in the hosting activity's onActivityResult, which must
 * forward to this class's onActivityResult. After each Firebase attempt, Firebase and the provider
 * are signed out again, so only the user object and token handed to the listener outlive the call.
 */
package com.solvator.basiclib.agent.share;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.solvator.basiclib.R;
import com.solvator.basiclib.agent.share.listener.GlobalLoginListener;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

public class GlobalShareAgent {

    /**
     * Request code for the Google sign-in intent, matched again in onActivityResult.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;
    /**
     * Firebase 用户登录鉴权
     */
    private FirebaseAuth firebaseAuth;

    /**
     * Google 登录参数
     */
    private GoogleSignInOptions googleSignInOptions;

    /**
     * Facebook 登录回调管理
     */
    private CallbackManager callbackManager;

    /**
     * Listener from the most recent login call; each login replaces it, and every callback checks
     * it for null first.
     */
    GlobalLoginListener loginListener;

    /**
     * Looks up default_web_client_id by name at runtime, so that string must exist in the app
     * package or getString throws; the Google ID token is requested for this client ID.
     */
    public GlobalShareAgent() {
        firebaseAuth = FirebaseAuth.getInstance();

        Resources resources = FollowMeApp.getInstance().getResources();

        String webClientText = resources.getString(resources.getIdentifier("default_web_client_id", "string", FollowMeApp.getInstance().getPackageName()));

        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientText)
                .requestEmail()
                .build();

        // Created once and reused, so the callback registered in loginWithFacebook receives the
        // results passed in by onActivityResult.
        callbackManager = CallbackManager.Factory.create();

        initFacebookSdk();
    }

    /**
     * 通过 Facebook 第三方授权 Token 获取 Firebase 授权
     * @param token facebook 第三方授权 Token
     * @param activity Activity
     */
    final void handleFacebookToken(AccessToken token, Activity activity) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        // The completion listener is scoped to the activity, so it is removed if the activity
        // stops before sign-in finishes.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(activity,task -> {
            if (task.isSuccessful()) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (loginListener != null) {
                    loginListener.loginSuccess(user,token.getToken());
                }
            } else {
                if (loginListener != null) {
                    loginListener.loginFail(ResUtils.getString2(R.string.login_fail));
                }
            }

            // Sign-out runs whatever the result and after the listener has been called; the
            // listener receives the Facebook token, not a Firebase token.
            firebaseAuth.signOut();

            LoginManager.getInstance().logOut();
        });
    }


    /**
     * 通过 Google 第三方授权 获取 Firebase 授权
     * @param acct Google 第三方用户信息
     * @param activity Activity
     */
    private void handleGoogleAccount(GoogleSignInAccount acct, Activity activity) {
        // Only the Google ID token is used; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(),null);
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(activity,task -> {
            if (task.isSuccessful()) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (loginListener != null) {
                    loginListener.loginSuccess(user,acct.getIdToken());
                }
            } else {
                if (loginListener != null) {
                    loginListener.loginFail(ResUtils.getString2(R.string.login_fail));
                }
            }

            firebaseAuth.signOut();

            //Clean up Google account.
            GoogleSignIn.getClient(activity,googleSignInOptions).signOut();
        });
    }

    /**
     * 初始化 Facebook Sdk
     */
    public static void initFacebookSdk() {
        // Sets the application ID before initializing with the application context; the
        // constructor calls this each time an agent is created.
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(FollowMeApp.getInstance());
    }


    /**
     * Facebook 登录
     */
    private void loginWithFacebook(Activity activity) {
        // An off-screen LoginButton is created only to be clicked, so the Facebook SDK runs its
        // login with email and public_profile permissions and reports to callbackManager.
        LoginButton button = new LoginButton(activity);

        button.setReadPermissions("email","public_profile");
        button.registerCallback(callbackManager,new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookToken(loginResult.getAccessToken(),activity);
            }

            @Override
            public void onCancel() {
                if (loginListener != null) {
                    loginListener.loginCancel();
                }
            }

            @Override
            public void onError(FacebookException e) {
                if (loginListener != null) {
                    loginListener.loginFail(ResUtils.getString2(R.string.login_fail));
                }
            }
        });
        button.performClick();
    }

    /**
     * Google 登录
     */
    private void loginWithGoogle(Activity activity) {
        // Opens the Google sign-in screen; its result comes back through onActivityResult with
        // RC_GOOGLE_SIGN_IN.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(activity,googleSignInOptions);
        if (signInClient != null) {
            Intent signInIntent = signInClient.getSignInIntent();
            activity.startActivityForResult(signInIntent,RC_GOOGLE_SIGN_IN);
        }

    }

    public GoogleSignInOptions getGoogleSignInOptions() {
        return googleSignInOptions;
    }

    public GlobalLoginListener getLoginListener() {
        return loginListener;
    }

    /**
     * 是否存在谷歌服务
     * @param activity Activity
     */
    public boolean isGoogleServiceAvailable(Activity activity){
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data,Activity context) {
        // Each result goes to the Facebook callback manager first, and that manager acts only on
        // its own request codes; the Google branch then handles its code.
        callbackManager.onActivityResult(requestCode,resultCode,data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, and both cases
                // are reported as a login failure, not a cancel.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                handleGoogleAccount(account,context);
            } catch (ApiException e) {
                if (loginListener != null) {
                    loginListener.loginFail(ResUtils.getString2(R.string.login_fail));
                }
            }
        }
    }

    public void setGoogleSignInOptions(GoogleSignInOptions googleSignInOptions) {
        this.googleSignInOptions = googleSignInOptions;
    }

    public void login(int shareType, Activity context, GlobalLoginListener listener) {
        loginListener = listener;
        // Google Play services are required before either flow starts; without them a message is
        // shown and the listener is never called.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS){
            ToastUtils.show(R.string.no_google_service);
            return;
        }
        // 6 selects Facebook and 5 selects Google; any other value stores the listener and does
        // nothing else.
        if (shareType == 6) {
            loginWithFacebook(context);
        } else if (shareType == 5) {
            loginWithGoogle(context);
        }
    }
}
