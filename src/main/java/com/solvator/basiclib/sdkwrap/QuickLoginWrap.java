/*
 * Wraps the one-key phone login service: it builds the login page's extra views in code, hands
 * them to the service with layout and privacy settings, and runs pre-login and login for callers.
 * initLoginPage must run first, because it sets the initialized flag that preLogin checks and then
 * starts a pre-login with up to six retries. login stores the caller's click listener in a static
 * field, and the page's custom views call it at click time. All state is held in static fields, so
 * every instance shares it.
 */
package com.solvator.basiclib.sdkwrap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.quicklogin.QuickLoginService;
import com.solvator.quicklogin.bean.OneKeyLoginUiConfig;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import permissions.dispatcher.PermissionUtils;

/**
 * 一键登录封装类
 */
public class QuickLoginWrap {

  public static final String TAG = "QuickLoginWrap";
  /**
   * Created on the first getInstance call; it holds no state of its own, since every field it
   * reads is static.
   */
  private static QuickLoginWrap instance;
  /**
   * Set only after QuickLoginService.init has been called; until then preLogin returns at once
   * without contacting the service.
   */
  private static boolean initialized;
  /**
   * Only ever written from the pre-login callback, which runs only while this is false, so once
   * true it stays true and later preLogin calls return early.
   */
  private static boolean preLogged;
  /**
   * Read by the custom view click lambdas when a click happens, so the listener most recently
   * passed to login is the one notified.
   */
  private static OnLoginClickListener clickListener;

  public interface OnLoginClickListener {

    /**
     * Receives an integer code for the tapped control: 0 register, 3 login tab, 1, 2, 5 or 6 for
     * the third-party icons.
     */
    void onClick(int type);
  }

  private QuickLoginWrap() {

  }

  /**
   * Lazily creates the single instance on first call; callers reach preLogin, login and the other
   * instance methods through it.
   */
  public static QuickLoginWrap getInstance() {
    if (instance == null) {
      instance = new QuickLoginWrap();
    }
    return instance;
  }

  /**
   * Builds the custom views with the top activity as their Context, configures the service, then
   * marks it initialized and starts pre-login.
   */
  public static void initLoginPage(Application application) {
    // Inside the main app the agreement and privacy links come from UrlManager; otherwise bundled
    // asset pages are used.
    String userAgreementUrl = FollowMeApp.isFollowMeApp() ? UrlManager.getAgreementUrl() : "file:///android_asset/web/user.html";
    String privacyUrl = FollowMeApp.isFollowMeApp() ? UrlManager.getPrivacyUrl() : "file:///android_asset/web/privacy.html";
    Activity topActivity = ActivityUtils.getTopActivity();
    // With no top activity there is no Context for the views, so the method returns before init
    // and initialized stays false.
    if (topActivity == null) {
      return;
    }
    //顶部欢迎文字
    TextView descView = new TextView(topActivity);
    descView.setText(ResUtils.getString2(R.string.welcome_login_desc));
    descView.setTextColor(ResUtils.getColor(R.color.color_333333));
    descView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;
    layoutParams.setMargins(ConvertUtils.dp2px(30), ConvertUtils.dp2px(40), ConvertUtils.dp2px(30), 0);
    descView.setLayoutParams(layoutParams);

    //注册/登录切换栏
    LinearLayout topTabLayout = new LinearLayout(topActivity);
    topTabLayout.setOrientation(LinearLayout.HORIZONTAL);
    topTabLayout.setGravity(Gravity.CENTER);
    RelativeLayout.LayoutParams topTabLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    topTabLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    // The register/login tab row is centered horizontally and placed 330dp below the top of the
    // page's RelativeLayout.
    topTabLayoutParams.setMargins(0, ConvertUtils.dp2px(330), 0, 0);
    topTabLayout.setLayoutParams(topTabLayoutParams);

    TextView registerView = new TextView(topActivity);
    registerView.setText(ResUtils.getString2(R.string.user_login_register_upper_case));
    registerView.setTextColor(ResUtils.getColor(R.color.color_333333));
    registerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x30));
    LinearLayout.LayoutParams registerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    registerParams.setMargins(0, 0, ConvertUtils.dp2px(10), 0);
    registerView.setLayoutParams(registerParams);

    View splitLine = new View(topActivity);
    splitLine.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc));
    // A 1dp by 10dp vertical divider sits between the register and login labels, which each keep
    // 10dp of space on the divider's side.
    LinearLayout.LayoutParams splitLineParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(1), ConvertUtils.dp2px(10));
    splitLineParams.setMargins(0, 0, 0, 0);
    splitLine.setLayoutParams(splitLineParams);

    TextView loginView = new TextView(topActivity);
    loginView.setText(ResUtils.getString2(R.string.user_login_login_upper_case));
    loginView.setTextColor(ResUtils.getColor(R.color.color_333333));
    loginView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x30));
    LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    loginParams.setMargins(ConvertUtils.dp2px(10), 0, 0, 0);
    loginView.setLayoutParams(loginParams);

    topTabLayout.addView(registerView);
    topTabLayout.addView(splitLine);
    topTabLayout.addView(loginView);

    //其他登录方式标题
    LinearLayout otherLoginLayout = new LinearLayout(topActivity);
    otherLoginLayout.setOrientation(LinearLayout.HORIZONTAL);
    otherLoginLayout.setGravity(Gravity.CENTER);
    RelativeLayout.LayoutParams otherLoginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    otherLoginLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    // -1 is RelativeLayout.TRUE, so the row is pinned to the bottom of the parent.
    otherLoginLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
    // This title row sits 160dp above the bottom and the icon row 100dp above it, which leaves
    // 60dp for the icons under the title.
    otherLoginLayoutParams.setMargins(0, 0, 0, ConvertUtils.dp2px(160));
    otherLoginLayout.setLayoutParams(otherLoginLayoutParams);

    View leftLine = new View(topActivity);
    leftLine.setBackgroundColor(ResUtils.getColor(R.color.color_f4f4f4));
    LinearLayout.LayoutParams leftLineParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(40), ConvertUtils.dp2px(1));
    leftLine.setLayoutParams(leftLineParams);

    View rightLine = new View(topActivity);
    rightLine.setBackgroundColor(ResUtils.getColor(R.color.color_f4f4f4));
    // Both rules share one params object, so both lines are 40dp by 1dp.
    rightLine.setLayoutParams(leftLineParams);

    TextView otherLoginView = new TextView(topActivity);
    otherLoginView.setText(ResUtils.getString2(R.string.user_login_other_login));
    otherLoginView.setTextColor(ResUtils.getColor(R.color.color_cccccc));
    otherLoginView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x21));
    LinearLayout.LayoutParams otherLoginViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    otherLoginViewParams.setMargins(ConvertUtils.dp2px(7), 0, ConvertUtils.dp2px(7), 0);
    otherLoginView.setLayoutParams(otherLoginViewParams);

    otherLoginLayout.addView(leftLine);
    otherLoginLayout.addView(otherLoginView);
    otherLoginLayout.addView(rightLine);

    //第三方登录图标
    LinearLayout iconLayout = new LinearLayout(topActivity);
    iconLayout.setOrientation(LinearLayout.HORIZONTAL);
    iconLayout.setGravity(Gravity.CENTER);
    RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
    iconLayoutParams.setMargins(0, 0, 0, ConvertUtils.dp2px(100));
    iconLayout.setLayoutParams(iconLayoutParams);
    ImageView firstIcon = new ImageView(topActivity);
    LinearLayout.LayoutParams layoutParamsQuickLoginIcon = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParamsQuickLoginIcon.setMargins(0, 0, ConvertUtils.dp2px(20), 0);
    firstIcon.setLayoutParams(layoutParamsQuickLoginIcon);
    ImageView secondIcon = new ImageView(topActivity);
    secondIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    ImageView thirdIcon = new ImageView(topActivity);
    LinearLayout.LayoutParams layoutParamsQuickLoginIcon2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParamsQuickLoginIcon2.setMargins(ConvertUtils.dp2px(20), 0, 0, 0);
    thirdIcon.setLayoutParams(layoutParamsQuickLoginIcon2);
    iconLayout.addView(firstIcon);
    iconLayout.addView(secondIcon);
    iconLayout.addView(thirdIcon);
    //如果是简体中文
    if (MultiLanguageUtil.Companion.getInstance().isChineseSimplified()) {
      //设置微信登录
      firstIcon.setImageResource(R.mipmap.user_icon_quick_login_wechat);
      //设置QQ登录
      thirdIcon.setImageResource(R.mipmap.user_icon_quick_login_qq);
      // In Simplified Chinese only two icons are shown, so the middle slot is removed from the
      // layout.
      secondIcon.setVisibility(View.GONE);
    } else {
      //设置Google登录
      firstIcon.setImageResource(R.mipmap.user_icon_quick_login_google);
      //设置Facebook登录
      secondIcon.setImageResource(R.mipmap.user_icon_quick_login_facebook);
      //设置WeChat登录
      thirdIcon.setImageResource(R.mipmap.user_icon_quick_login_wechat);
      secondIcon.setVisibility(View.VISIBLE);
    }


    // The offsets in the config are passed as bare numbers; the boolean and the config are
    // consumed by the login library.
    QuickLoginService.init(application, true, new OneKeyLoginUiConfig.Builder().
        setNavColor(Color.WHITE).//设置标题栏背景颜色
        setNavText("").//标题栏标题
        setNavReturnImgPath("icon_quick_login_back").//标题栏返回按钮
        setLogoHidden(true).//隐藏logo
        setLogoOffsetY(170).//logo位于屏幕的Y轴偏移
        setLogoImgPath("logo").//logo图片
        setNumFieldOffsetY(195).//号码文本框距离顶部偏移量
        setNumberColor(ResUtils.getColor(R.color.grey_33)).//号码文本框字体颜色
        setSloganTextColor(ResUtils.getColor(R.color.color_cccccc)).//slogan标语字体颜色
        setSloganOffsetY(230).//slogan标语的Y轴偏移量
        setLogBtnOffsetY(270).//一键登录按钮距离顶部的偏移量
        setLogBtnText(ResUtils.getString2(R.string.quick_login)).//一键登录按钮文字
        setLogBtnTextColor(ResUtils.getColor(R.color.white)).//一键登录按钮字体颜色
        setLogBtnImgPath("icon_quick_login_btn").//一键登录按钮图片路径
        setPrivacyOffsetY(20).//隐私条款文本框的偏移量
        setAppPrivacyOne(ResUtils.getString2(R.string.user_agreement), userAgreementUrl).//用户协议名称和URL
        setAppPrivacyColor(ResUtils.getColor(R.color.color_cccccc), ResUtils.getColor(R.color.color_666666)).//隐私条款字体颜色
        setAppPrivacyTwo(ResUtils.getString2(R.string.user_login_privacy_protocol), privacyUrl).
        addCustomView(descView, false, null).
        addCustomView(topTabLayout, true, view -> {
        }).
        addCustomView(otherLoginLayout, true, view -> {
        }).
        addCustomView(iconLayout, true, view -> {
        }).
        addCustomView(registerView, true, view -> {
          // clickListener stays null until login is called, so taps before then are ignored.
          if (null != clickListener) {
            clickListener.onClick(0);//注册
          }
        }).
        addCustomView(loginView, true, view -> {
          if (null != clickListener) {
            clickListener.onClick(3);
          }
        }).
        addCustomView(firstIcon, true, view -> {
          if (null != clickListener) {
            // Simplified Chinese maps this icon to WeChat (2), other languages to Google (5),
            // matching the images set above.
            if (MultiLanguageUtil.Companion.getInstance().isChineseSimplified()) {
              clickListener.onClick(2);//简体中文的用户点了微信登录
            } else {
              clickListener.onClick(5);//google登录
            }
          }
        }).
        addCustomView(secondIcon, true, view -> {
          if (null != clickListener) {
            clickListener.onClick(6);//Facebook
          }
        }).
        addCustomView(thirdIcon, true, view -> {
          if (null != clickListener) {
            // Simplified Chinese maps this icon to QQ (1), other languages to WeChat (2).
            if (MultiLanguageUtil.Companion.getInstance().isChineseSimplified()) {
              clickListener.onClick(1);//简体中文的用户点了QQ登录
            } else {
              clickListener.onClick(2);//微信登录
            }
          }
        }).
            build());
    // The flag must be set before preLogin, or that call would return at its first check.
    initialized = true;
    // A count of 6 allows one attempt and up to six retries one second apart: 6, 5, … 0, so seven
    // attempts in all.
    getInstance().preLogin(6, null);
  }

  private void retryPreLogin(int ct, QuickLoginListener quickLoginListener) {
    // Waits one second, then calls preLogin with the count reduced by one; errors from the timer
    // are swallowed.
    Observable.timer(1, TimeUnit.SECONDS).subscribe(
        aLong -> preLogin(
            ct - 1, quickLoginListener
        ),
        throwable -> {
        });
  }

  /**
   * Reports whether a pre-login callback has signalled success.
   */
  public boolean getPreLogged() {
    return preLogged;
  }

  /**
   * Delegates closing of the one-key login page to the service.
   */
  public void closeLoginPage() {
    QuickLoginService.closeOneKeyLoginPage();
  }

  /**
   * 一键登录预登录，失败时每秒重试，最多重试ct次
   */
  public void preLogin(int ct, QuickLoginListener quickLoginListener) {
    // Not initialized, no READ_PHONE_STATE permission, or already pre-logged all end here, and the
    // listener gets the same message and code 3 as a successful pre-login.
    if (!initialized || !hasPhoneStatePermission() || preLogged) {
      if (null != quickLoginListener) {
        quickLoginListener.loginResult("预登录成功", 3);
      }
      return;
    }
    // The service is asked first whether its network check passes; if not, the attempt is treated
    // as failed and retried while the count is above zero.
    boolean networkVerify = QuickLoginService.isNetworkVerify();
    if (networkVerify) {
      // The request is given 5000 as its first argument; the callback may arrive on a later
      // thread.
      QuickLoginService.preLogin(5000, (map, eventType, routeType) -> {
        // The third callback argument decides success; on failure the flag stays false, so the
        // retry is not skipped by the early return.
        preLogged = routeType;
        if (routeType) {
          if (null != quickLoginListener) {
            quickLoginListener.loginResult("预登录成功", 3);
          }
        } else {
          // Retries continue until ct reaches 0; after the last failure the listener is never
          // called.
          if (ct > 0) {
            retryPreLogin(ct, quickLoginListener);
          }
        }
      });
    } else {
      if (ct > 0) {
        retryPreLogin(ct, quickLoginListener);
      }
    }
  }

  public boolean hasPhoneStatePermission() {
    // Checks the permission against the current top activity, so it depends on an activity being
    // in the foreground.
    return PermissionUtils.hasSelfPermissions(ActivityUtils.getTopActivity(), Manifest.permission.READ_PHONE_STATE);
  }

  /**
   * 一键登录
   */
  public void login(QuickLoginListener quickLoginListener, OnLoginClickListener onLoginClickListener) {
    // The click listener is stored before the null check, so the page's custom views get it even
    // when no result listener is given.
    clickListener = onLoginClickListener;
    if (null == quickLoginListener) {
      return;
    }
    // Maps the service's result code to the listener: 6000 passes the "loginToken" entry with code
    // 0, 6002 the "msg" entry with code 4, and any other code the "msg" entry with code 1.
    QuickLoginService.loginAuth((eventReturn, eventReturnType, routeType) -> {
      if (eventReturnType == 6000) {
        quickLoginListener.loginResult(eventReturn.get("loginToken"), 0);
      } else if (eventReturnType == 6002) {
        quickLoginListener.loginResult(eventReturn.get("msg"), 4);
      } else {
        //其他结果
        quickLoginListener.loginResult(eventReturn.get("msg"), 1);
      }
    });
  }
}
