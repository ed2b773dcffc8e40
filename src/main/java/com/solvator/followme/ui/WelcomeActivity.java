/*
 * Decides at launch whether to show a one-time guide. When the version_name preference already
 * equals 5.7.3 it forwards straight to SplashActivity. Otherwise it builds a full-screen
 * FrameLayout holding a WebView that loads the bundled guide page, with a splash image stacked on
 * top. When the page reaches full progress the splash fades out and is removed, exposing the
 * guide. The page calls back through the followmewebview JavaScript interface to record the
 * version and then continue to SplashActivity or open registration.
 */
package com.solvator.followme.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.followme.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class WelcomeActivity extends RxAppCompatActivity {

    /**
     * Stays null when the guide is skipped; onPause, onResume and onDestroy check for that.
     */
    private WebView webView;

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE makes the guide load fresh each time rather than from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Below API 17 these built-in named objects are dropped, leaving followmewebview as the
        // one Java object this code exposes to the page.
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

        StartAppJavaScriptInterface sajsi = new StartAppJavaScriptInterface(webView, this);
        // Page scripts call startApp and startRegister through the global name followmewebview;
        // renaming it breaks those calls.
        webView.addJavascriptInterface(sajsi, "followmewebview");
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only full progress starts the fade, a 300 ms alpha change from 1 to 0.
                if (newProgress == 100) {
                    AlphaAnimation anim = new AlphaAnimation(1f, 0f);
                    anim.setDuration(300L);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // AlphaAnimation does not keep its end state unless fillAfter is set,
                            // so without this removal the image would reappear at full opacity
                            // after the fade.
                            rootLayout.removeView(splashImage);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    splashImage.startAnimation(anim);
                }
            }

        });

        webView.loadUrl("file:///android_asset/guide/index.html");
    }

    private void setupViews() {
        // Both views are built in code, not inflated, and both fill the parent.
        webView = new WebView(this);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        splashImage = new ImageView(this);
        splashImage.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
        splashImage.setImageResource(R.mipmap.splash_image);

        // The order sets the stacking: splashImage is added last, so it draws over the WebView
        // until the fade removes it.
        rootLayout.addView(webView);
        rootLayout.addView(splashImage);

        // Loading starts only after both views are in the layout, so even a fast progress callback
        // finds splashImage attached.
        configureWebView();
    }

    /**
     * Reached from the skip path in onCreate and from the page's startApp call; finish keeps this
     * activity off the back stack.
     */
    private void toMainActivity() {
        Intent intent = new Intent();
        intent.setClass(WelcomeActivity.this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    private FrameLayout rootLayout;
    private ImageView splashImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);

        // The empty default means a first install or cleared preferences always shows the guide.
        String localVersionName = SPUtils.getInstance().getString("version_name", "");

        // This literal must match the one written by StartAppJavaScriptInterface. When the version
        // string changes in both places, users who saw an older guide see the new one once.
        if ("5.7.3".equals(localVersionName)) {
            toMainActivity();
        } else {
            setupViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate took the skip path, so there is nothing to tear down.
        if (webView == null)
            return;

        // The WebView is detached from its parent first, because destroy expects it to be out of
        // the view hierarchy.
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }

        // Stopping the load and turning off JavaScript keep the page from calling back into the
        // interface during teardown.
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();

        if (rootLayout != null) {
            // The delay equals the zoom-controls timeout, and the posted run returns early when
            // the activity is finishing.
            rootLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    try {
                        webView.destroy();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }, ViewConfiguration.getZoomControlsTimeout());
        }
    }

    @Override
    protected void onPause() {
        // Forwarded before super, and only when the guide WebView exists.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * A static nested class, so it reaches the activity only through the context passed in;
     * startApp casts that context, so it must be a WelcomeActivity.
     */
    private static final class StartAppJavaScriptInterface {

        WebView webView;
        Context context;

        StartAppJavaScriptInterface(WebView webView, Context context) {
            this.webView = webView;
            this.context = context;
        }

        /**
         * Called from the guide page on a WebView background thread, not the main thread. Saving
         * the version first makes the next launch skip the guide.
         */
        @JavascriptInterface
        public void startApp() {
            SPUtils.getInstance().put("version_name", "5.7.3");
            ((WelcomeActivity) context).toMainActivity();
        }

        @JavascriptInterface
        public void startRegister() {
            // The guide is recorded as seen before handing off to registration; unlike startApp,
            // this activity is not finished.
            SPUtils.getInstance().put("version_name", "5.7.3");
            ActivityRouterHelper.openRegisterFlow(context);
        }

    }

}
