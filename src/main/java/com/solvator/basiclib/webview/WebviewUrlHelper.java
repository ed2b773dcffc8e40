package com.solvator.basiclib.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 链接的跳转帮助类 --> 根据客户端的一些特性
 */
public class WebviewUrlHelper {

  /**
   * For these codes the address is built with an empty parameter map and only handed back through
   * the callback; nothing is opened here.
   */
  private static List<Integer> directOpenCodes = Arrays.asList(
    320001,
    320002,
    320003,
    320004,
    320005,
    320006,
    320007,
    320008
  );
  /**
   * For these codes the address is built with an empty parameter map and opened through
   * ActivityRouterHelper.openOpenAccountUrl instead of the web page.
   */
  private static List<Integer> routeOpenCodes = Arrays.asList(
          310002,
          310004,
          310005,
          310006,
          44102008,
          44102009
  );

  private static String getQueryParam(String url, String param){
    String ret = null;
    if(url.contains("?")){
      String[] split = url.split("\\?");
      if(split.length == 2){
        split = split[1].split("&");
        for(int i=0;i<split.length;++i){
          String[] kv = split[i].split("=");
          if(kv.length == 2 && kv[0].equals(param)){
            return Uri.encode(kv[1]);
          }
        }
      }
    }
    return ret;
  }

  /**
   * Uses the same split rules as getQueryParam; a later duplicate key overwrites an earlier one,
   * and a URL without a usable query gives an empty map rather than null.
   */
  private static Map<String, String> parseQueryParams(String url){
    Map<String, String> map = null;
    if(url.contains("?")){
      String[] split = url.split("\\?");
      if(split.length == 2){
        split = split[1].split("&");
        map = new HashMap<>();
        for(int i=0;i<split.length;++i){
          String[] kv = split[i].split("=");
          if(kv.length == 2){
            map.put(kv[0], Uri.encode(kv[1]));
          }
        }
      }
    }
    return map == null ? new HashMap<>() : map;
  }

  /**
   * Receives a map with the keys "jumpUrl" and "contentId"; contentId is null when the link has
   * none.
   */
  public interface UrlReturnCallBack{
    void callBack(Map<String, String> params);
  }

  /**
   * 参数检查,调用相应的方法
   *
   * @param context       上下文
   * @param url           要链接的地址
   * @param title         传入的标题
   * @param isBrandDetail 是特定品牌相关的加载
   */
  public static void openUrl(Context context, int code, String url, String title, boolean isBrandDetail, UrlReturnCallBack callBack) {
    // 目前仅对未登录情况进行二次判断
    // 其他情况下，主要还是由上层进行校验
    if (!UserManager.isLoggedIn()) {
      ActivityRouterHelper.openSplash(context);
      return;
    }

    if (!TextUtils.isEmpty(url)) {
      try {
        // Only this scheme test ignores case; the equals and startsWith checks below compare the
        // URL exactly as given.
        if (url.toLowerCase().startsWith("followmeapp://")) {
          String jumpUrl = "";
          int urlCode = 0;

          if (url.toLowerCase().startsWith("followmeapp://app-config/open-webview")) {
            Map<String, String> params = parseQueryParams(url);
            // Without _code nothing is opened, but the callback still receives an empty jumpUrl.
            if (params.containsKey("_code")) {
              // A non-numeric _code throws here, and the catch below swallows it, so the callback
              // is skipped as well.
              urlCode = Integer.parseInt(params.get("_code"));
              // This first build passes every query parameter, including _code; both listed code
              // groups rebuild without parameters.
              jumpUrl = (UrlManager.Url.buildUrl(urlCode, params, false));

              if (directOpenCodes.contains(urlCode)) {
                // 只生成地址，不在这里打开
                jumpUrl = UrlManager.Url.buildUrl(urlCode, new HashMap<>(), false);

              } else if (routeOpenCodes.contains(urlCode)) {
                jumpUrl = UrlManager.Url.buildUrl(urlCode, new HashMap<>(), false);
                // 不该在web中处理的路由打开
                ActivityRouterHelper.openOpenAccountUrl(jumpUrl);
              } else {
                NormalWebActivity.Companion.launchWebPageWithCode(jumpUrl, urlCode, title, isBrandDetail, context);
              }
            }
            if (callBack != null) {
              Map<String, String> map = new HashMap<>();
              map.put("jumpUrl", jumpUrl);
              map.put("contentId", getQueryParam(url, "contentId"));
              callBack.callBack(map);
            }
            // Returning here keeps the fixed followmeapp routes below from also matching this
            // link.
            return;
          }

          if (url.equals("followmeapp://openap")) {
            openMainFragment(context);
          } else if (url.startsWith("followmeapp://order")) {
            ActivityRouterHelper.openNewOrder(context);
          } else if (url.equals("followmeapp://social/financialcalendar")) {
            ActivityRouterHelper.openMainOfType(context, 1);
          } else if (url.equals("followmeapp://social/firewirenews")) {
            ActivityRouterHelper.openMainOfType(context, 2);
          } else if (url.equals("followmeapp://social/socialhome")) {
            ActivityRouterHelper.openMainOfType(context, 0);
          } else if (url.startsWith("followmeapp://brand")) {
            // 专题聚合页面
            String topicId = getQueryParam(url, "topicId");
            if (!TextUtils.isEmpty(topicId)) {
              // A non-numeric topicId throws and is swallowed by the catch, so nothing opens.
              ActivityRouterHelper.openTopicGather(context, Integer.parseInt(topicId), "其他");
            }
          } else if (url.startsWith("followmeapp://newbrand")) {
            // 品牌商/券商详情
            String brokerId = getQueryParam(url, "userId");
            if (!TextUtils.isEmpty(brokerId)) {
              ActivityRouterHelper.openBrokerBrand(context, Integer.parseInt(brokerId), "其他");
            }
          } else if (url.contains("followmeapp://topic?topicId=")) {
            // split[1] keeps everything after "topicId="; the id ends at the next "&".
            String[] split = url.split("topicId=");
            if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
              ActivityRouterHelper.openTopicGather(context, Integer.parseInt(split[1].split("&")[0]), "其他");
            }
          } else if (url.contains("followmeapp://page/activity?blogId=")) {
            // blogId is everything after "blogId=" up to the next "&".
            String[] split = url.split("blogId=");
            if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
              ActivityRouterHelper.openBrandActivitiesDetail(context, split[1].split("&")[0], "");
            }
          } else {
            // 其他app-link, 根据工程定制
            Uri uri = Uri.parse(normalizeUrl(url));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
          }
        } else {
          // 其他适用于WebView链接的地址
          url = normalizeUrl(url);
          NormalWebActivity.Companion.launchWebPageWithCode(url, code, title, isBrandDetail, context);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The code is used both to build the address and as the page code, unlike the other overloads,
   * which pass 0.
   */
  public static void openWebPageWithTitle(Context context,int code, String title, boolean isBrandDetail) {
    openUrl(context, code, UrlManager.Url.buildUrl(code, new HashMap<>(), false), title, isBrandDetail, null);
  }

  public static void openUrlSimple(Context context, String url) {
    openUrl(context, 0,url, "", false, null);
  }

  public static void openUrlWithCallback(Context context, String url, UrlReturnCallBack callBack){
    openUrl(context, 0,url, "", false, callBack);
  }

  public static void openUrlWithTitle(Context context, String url, String title, boolean isBrandDetail) {
    openUrl(context, 0,url, title, isBrandDetail, null);
  }


  public static void openUrlWithTitleAndCallback(Context context, String url, String title, boolean isBrandDetail, UrlReturnCallBack callBack){
    openUrl(context, 0, url, title, isBrandDetail, callBack);
  }

  private static void openMainFragment(Context context) {
    // The main screen is launched only when FollowMeApp reports that its main activity is not
    // already present.
    if (!FollowMeApp.isContainsMainFragmentActivity()) {
      FollowMeApp.toMainFragmentActivity(context);
    }
  }

  /**
   * 用过URL的 规范化处理 统一入口
   *
   * @param url 需要规范化的url
   */
  private static String normalizeUrl(String url) {
    return url;
  }
}
