/*
 * Turns screen requests into ARouter navigations. Each static method builds a Postcard for a route
 * path and attaches its arguments as extras under the keys the target reads. It then starts the
 * target from a given Context, from an Activity with a request code for a result, or with no
 * context at all. Many methods are thin wrappers that forward to a shared opener such as
 * openTraderDetail, openNormalWeb, openLastLoginThrottled or openSymbolDetail, so each route's
 * extras are filled in one place. The only shared state is lastClickTime, which the two throttled
 * login openers read and update to drop repeat jumps within one second. Some openers check a
 * condition first (login, socket connection, FollowMeApp.isFollowMeApp(), a stored preference) and
 * skip or redirect.
 */
package com.solvator.basiclib.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.data.viewmodel.BlogDetailModel;
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel;
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel;
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel;
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse;
import com.solvator.basiclib.data.viewmodel.SlTpViewModel;
import com.solvator.basiclib.event.NewsLetterTopicEvent;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest;
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse;
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse;
import com.solvator.basiclib.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Activity跳转集合
 */
public class ActivityRouterHelper {
    /**
     * Time in milliseconds of the last accepted throttled login jump. It is static and shared by
     * openLastLoginThrottled and openGlobalLoginThrottled, so a jump through either one blocks
     * both for a second. It starts at 0, so the first call in a process always passes the check.
     */
    private static long lastClickTime;

    /**
     * 跳转到历史交易
     */
    public static void openHistoryOrder(Activity activity) {
        // No extras are sent; passing the activity lets ARouter start the screen from it rather
        // than from its own context.
        ARouter.getInstance().build("/trade/history_order").navigation(activity);
    }

    /**
     * 跳转到品种持仓
     */
    public static void openSymbolOrder(Activity activity, String symbolName, int accountTypeId) {
        // The account type travels under the generic "type" key. navigation() is called without a
        // context, so ARouter starts the screen from the context it was initialised with.
        ARouter.getInstance()
                .build("/trade/symbol_order")
                .withString("symbolName", symbolName)
                .withInt("type", accountTypeId)
                .navigation();
    }

    public static void openInsertTradeRecord(Activity activity, String editData, int code) {
        // The screen's answer comes back to the activity's onActivityResult under code; editData
        // is passed unchanged as "mEditData".
        ARouter.getInstance().build("/social/insert_trade_record_act").withString("mEditData", editData)
                .navigation(activity, code);
    }

    public static void openNewSymbolTrade(Activity activity, String symbol, String tradeDirection) {
        // A null or empty symbol returns before any route is built, so nothing opens and the
        // caller gets no signal.
        if (TextUtils.isEmpty(symbol)) return;
        // tradeDirection goes under the plain "key" extra. The push-in and "not" animations take
        // effect because an Activity is passed; ARouter applies transitions only for Activity
        // contexts.
        ARouter.getInstance().build("/trade/new_symbol_trade")
                .withString("selectSymbol", symbol)
                .withString("key", tradeDirection)
                .withTransition(R.anim.translate_alpha_push_in, R.anim.not)
                .navigation(activity);
    }

    public static void openLastLogin(Context context) {
        // Unlike the throttled variants below, this opener neither checks nor updates
        // lastClickTime, so repeated calls each start a login screen.
        ARouter.getInstance().build("/user/last_login").navigation(context);
    }

    public static void openLastLoginNoContext() {
        // A null context is passed on, so ARouter uses its own context, and the call is subject to
        // the shared one-second throttle.
        openLastLoginThrottled(null);
    }

    // Ignores calls within one second of the previous login jump
    public static void openLastLoginThrottled(Context context) {
        // The comparison is strict. With lastClickTime at 10000, a call at 10800 or at 11000 is
        // dropped, and one at 11001 passes and stores 11001. If the system clock moves backwards,
        // calls fail until it passes the stored time plus a second.
        if (System.currentTimeMillis() > (lastClickTime + 1000)) {
            // The time is stored before navigating, so a second tap arriving while the first jump
            // is still in progress is already blocked.
            lastClickTime = System.currentTimeMillis();
            ARouter.getInstance().build("/user/last_login")
                    .withTransition(R.anim.not, R.anim.not)
                    .navigation(context);
        }
    }

    public static void openGlobalLoginThrottled(Context context) {
        // Reads and writes the same lastClickTime as openLastLoginThrottled, so a global login
        // jump within a second of a last-login jump is dropped, and the other way round.
        if (System.currentTimeMillis() > (lastClickTime + 1000)) {
            lastClickTime = System.currentTimeMillis();
            // CLEAR_TOP brings an existing global login screen in the task to the front and
            // finishes the screens above it, instead of stacking another copy. Both animations are
            // R.anim.not.
            ARouter.getInstance().build("/user/global_login")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withTransition(R.anim.not, R.anim.not)
                    .navigation(context);
        }
    }

    public static void openMainTab(Context context, int tabIndex) {
        // Only the tab index is sent. With no flags, the main screen starts normally on top of the
        // caller's task.
        ARouter.getInstance().build("/app/mainFragment")
                .withInt("tabIndex", tabIndex)
                .navigation(context);
    }

    public static void openMainOfType(Context context, int type) {
        // Fixes the tab at index 2 and forwards the caller's type, so openMainOfType(ctx, 5)
        // equals openMainWithTypeAndTab(ctx, 2, 5).
        openMainWithTypeAndTab(context, 2, type);
    }

    public static void openMainWithBundle(Context context, Bundle bundle) {
        // The caller's bundle is used whole as the extras, so the main screen reads whatever keys
        // it holds. NEW_TASK is added as well.
        ARouter.getInstance().build("/app/mainFragment")
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    public static void openMainWithTypeAndTab(Context context, int tabIndex, int type) {
        ARouter.getInstance().build("/app/mainFragment")
                .withInt("tabIndex", tabIndex)
                .withInt("type", type)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    public static void openMainNewTask(Context context) {
        // CLEAR_TOP rather than NEW_TASK: when a main screen already exists in the task, the
        // screens above it are finished and it comes to the front. afterLoginSuccess relies on
        // this.
        ARouter.getInstance().build("/app/mainFragment")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(context);
    }

    public static void openTraderDetailByIndex(Context context, int userId) {
        // Opens a trader by user id alone: empty nickname, source and sub-tab, -1 for both account
        // indexes and tab 0, all through openTraderDetail.
        openTraderDetail(context,"" , userId, -1, -1, 0,"" ,"" );

    }

    public static void openTraderDetailByName(Context context, String nickName) {
        // Opens a trader by nickname alone; userId and both account indexes go as -1.
        openTraderDetail(context, nickName, -1, -1, -1, 0, "","" );
    }

    public static void openTraderDetailWithNameOnly(Context context, String nickName, String source) {
        openTraderDetail(context, nickName, -1, -1, -1, 0, source,"" );
    }

    public static void openTraderDetailWithNameAndSource(Context context, String nickName, int userId, String source) {
        openTraderDetail(context, nickName, userId, -1, -1, 0, source,"" );
    }

    public static void openTraderDetailWithSourceAndAccount(Context context, String nickName, int userId, int accountIndex, String source) {
        openTraderDetail(context, nickName, userId, accountIndex, -1, 0,source , "");
    }

    public static void openTraderDetailWithAccountAndName(Context context, String nickName, int userId, int accountIndex) {
        openTraderDetail(context, nickName, userId, accountIndex, -1, 0, "", "");
    }

    public static void openTraderDetailWithSourceAndTab(Context context, String nickName, int userId, int accountIndex, int subAccountIndex, int tabIndex, String source) {
       openTraderDetail(context, nickName, userId, accountIndex, subAccountIndex, tabIndex, source, "");
    }

    public static void openTraderDetailWithTabAndName(Context context, String nickName, int userId, int accountIndex, int tabIndex) {
        openTraderDetail(context, nickName, userId, accountIndex, -1, tabIndex, "", "");
    }

    public static void openTraderDetailWithTab(Context context, int userId, int accountIndex, int tabIndex) {
        // Builds the route directly rather than through openTraderDetail. The "subTabType" and
        // "source" extras are therefore absent here instead of empty strings, and the nickname is
        // always empty.
        ARouter.getInstance()
                .build("/followtraders/traderdetail")
                .withString("nickName", "")
                .withInt("mUserId", userId)
                .withInt("accountIndex", accountIndex)
                .withInt("tabIndex", tabIndex)
                .navigation(context);
    }

    public static void openTraderDetailWithSubTab(Context context, String nickName, int userId, int accountIndex, int tabIndex, String subTabType) {
        openTraderDetail(context, nickName, userId, accountIndex, -1, tabIndex, "",subTabType);
    }

    public static void openTraderDetailWithAccount(Context context, int userId, int tabIndex) {
        openTraderDetail(context, "", userId, -1, -1, tabIndex, "", "");
    }

    public static void openTraderDetailWithSource(Context context, int userId, String source) {
        openTraderDetail(context, "", userId, -1, -1, 0, source, "");
    }

    /**
     * Every openTraderDetail overload except openTraderDetailWithTab ends here, as do the
     * toUserHome, toTraderDetail and toAccountDetail aliases further down. It writes the extras
     * nickName, mUserId, accountIndex, tabIndex, subTabType and source.
     */
    public static void openTraderDetail(Context context, String nickName, int userId, int accountIndex, int subAccountIndex, int tabIndex, String source, String subTabType) {
        ARouter.getInstance()
                .build("/followtraders/traderdetail")
                .withString("nickName", nickName)
                .withInt("mUserId", userId)
                .withInt("accountIndex", accountIndex)
                .withInt("tabIndex", tabIndex)
                .withString("subTabType", subTabType)
                .withString("source", source)
                .navigation(context);
    }

    public static void openEntranceWithEvent(Context context, NewsLetterTopicEvent event) {
        // The event goes as a Parcelable under "event"; openThemePage sends its own event on the
        // same route.
        ARouter.getInstance().build("/social/entranceActivity")
                .withParcelable("event", event)
                .navigation(context);
    }

    public static void openNewOrder(Context context) {
        ARouter.getInstance().build("/trade/neworder").navigation(context);
    }

    public static void openOpenAccountWeb(Context context) {
        // The open-account page opens only when FollowMeApp.isFollowMeApp() is true; otherwise the
        // call does nothing and the caller is not told.
        if (FollowMeApp.isFollowMeApp()) {
            ARouter.getInstance().build("/user/open_account_web").navigation(context);
        }
    }

    public static void openOpenAccountWebWithType(Context context, int type) {
        if (FollowMeApp.isFollowMeApp()) {
            ARouter.getInstance()
                    .build("/user/open_account_web")
                    .withInt("userType", type)
                    .navigation(context);
        }
    }

    public static void openOpenAccountUrl(String url) {
        // Same isFollowMeApp() gate as openOpenAccountWeb. Here the page URL is passed as "url"
        // and no context is used.
        if (FollowMeApp.isFollowMeApp()) {
            ARouter.getInstance()
                    .build("/user/open_account_web")
                    .withString("url", url)
                    .navigation();
        }
    }

    public static void openVerifyCode(String phone, String areaCode, String action, String type, String signature, String nationName) {
        // The six strings are passed unchanged under their own names; toVerifyCode forwards here
        // with the same argument order.
        ARouter.getInstance()
                .build("/user/verify_code")
                .withString("phone", phone)
                .withString("areaCode", areaCode)
                .withString("action", action)
                .withString("type", type)
                .withString("signature", signature)
                .withString("nationName", nationName)
                .navigation();
    }

    public static void openPersonalCenter() {
        ARouter.getInstance()
                .build("/user/personal")
                .navigation();
    }

    public static void openVerifyWeb() {
        ARouter.getInstance().build("/user/verify_web").navigation();
    }

    public static void openPhoneContact() {
        ARouter.getInstance().build("/caht/phone_cantact").navigation();
    }

    public static void openNormalWeb(String url, String title, Boolean isNewTask, Context context, Boolean isShowTitleBar) {
        // isShowTitleBar is a boxed Boolean that withBoolean unboxes, so null throws
        // NullPointerException while the postcard is built.
        Postcard postcard = ARouter.getInstance()
                .build("/base/normalWebActivity")
                .withString("mUrl", url)
                .withString("mTitle", title)
                .withBoolean("isShowTitleBar", isShowTitleBar);
        // isNewTask is unboxed here, so null throws as well. NEW_TASK is added only on request;
        // with an Activity context and false, the web screen joins the caller's task.
        if (isNewTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation(context);
    }

    public static void openQrScanner(Activity activity) {
        ARouter.getInstance().build("/user/scanQRCodeActivity").navigation(activity);
    }

    public static void openNormalWebForResult(String url, String title, Boolean isNewTask, Context context, Boolean isShowTitleBar, String webBgUrl, int requestCode) {
        // Same web extras as openNormalWeb plus the "background" URL; the same boxed Boolean rules
        // apply.
        Postcard postcard = ARouter.getInstance()
                .build("/base/normalWebActivity")
                .withString("mUrl", url)
                .withString("mTitle", title)
                .withBoolean("isShowTitleBar", isShowTitleBar)
                .withString("background", webBgUrl);
        if (isNewTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A result is requested only when the context is an Activity and requestCode is above 0. A
        // code of 7 from an activity starts the screen for a result. A code of 0, a negative code,
        // or a non-Activity context falls back to a plain start with no onActivityResult callback.
        if (context instanceof Activity&&requestCode>0){
            postcard.navigation((Activity) context,requestCode);
        }else {
            postcard.navigation(context);
        }
    }

    public static void openNormalWebWithOptions(String url, String title, int requestCode, Boolean isNewTask, Context context, Boolean isShowTitleBar, String webBgUrl) {
        // The request code is carried only as the "mCode" extra for the web screen to read; the
        // screen itself is started with a plain navigation, not for a result.
        Postcard postcard = ARouter.getInstance()
                .build("/base/normalWebActivity")
                .withString("mUrl", url)
                .withInt("mCode", requestCode)
                .withString("mTitle", title)
                .withBoolean("isShowTitleBar", isShowTitleBar)
                .withString("background", webBgUrl);
        if (isNewTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation(context);
    }

    public static void openNormalWebWithShare(String url, String title, String shareTitle, String shareContent, Boolean isNewTask, Context context, Boolean isShowTitleBar, String webBgUrl) {
        // isShowShare is always true here, and the share title and content travel as "mShareTitle"
        // and "mShareContent".
        Postcard postcard = ARouter.getInstance()
                .build("/base/normalWebActivity")
                .withString("mUrl", url)
                .withString("mTitle", title)
                .withBoolean("isShowTitleBar", isShowTitleBar)
                .withString("background", webBgUrl)
                .withBoolean("isShowShare", true)
                .withString("mShareTitle", shareTitle)
                .withString("mShareContent", shareContent);
        if (isNewTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation(context);
    }

    public static void openRegisterFlow(Context context) {
        openRegisterPage();
    }

    public static void openWelcomeRegister(Context mContext) {
        ARouter.getInstance().build("/app/welcomeLogin_register").navigation(mContext);
    }

    public static void openRegisterPage() {
        ARouter.getInstance().build("/user/register").navigation();
    }

    public static void logout(boolean autoLogin, boolean showCheckTradeDialog) {
        // Logging out is handed to the FollowMeApp singleton with both flags unchanged; this class
        // does no clean-up of its own.
        FollowMeApp.getInstance().loginOut(autoLogin, showCheckTradeDialog);
    }

    public static void openProfitAndLoss(Activity activity, int requestCode, SlTpViewModel model) {
        // withObject turns the model into a string through ARouter's SerializationService, so the
        // app must register one. The target reads the model from "bean". The screen is started for
        // a result under requestCode with the push-in animation.
        ARouter.getInstance()
                .build("/trade/profit_and_loss")
                .withObject("bean", model).withTransition(R.anim.translate_alpha_push_in, R.anim.not).navigation(
                activity, requestCode);
    }

    public static void openSelectPcOrder(Activity activity, int requestCode) {
        ARouter.getInstance().build("/social/select_pc_order_act").navigation(activity,requestCode);
    }

    public static void openFansAndAttention(Context context, String startTime,
                                            String endTime, int blogId, int userId,
                                            int accountIndex) {
        // The source page is fixed to "OrderDetails", and the time range, blog, user and account
        // index pass unchanged; toBlogPerformance and openPerformanceRecord forward here.
        ARouter.getInstance().build("/social/fansandattention_new")
                .withString("pageSourceAct", "OrderDetails")
                .withString("startTime", startTime)
                .withString("endTime", endTime)
                .withInt("blogId", blogId)
                .withInt("userId", userId)
                .withInt("accountIndex", accountIndex)
                .navigation(context);
    }

    public static void openAddSignal(Activity activity, String uid) {
        ARouter.getInstance().build("/followtraders/addsignal_activity")
                .withString("uid", uid)
                .navigation(activity);
    }

    public static void openSelectTimeRange(Activity activity, String account, int requestCode) {
        ARouter.getInstance().build("/social/select_time_rang_act")
                .withString("account", account)
                .navigation(activity, requestCode);
    }

    public static void openAddThemes(Activity activity, String pageType, int requestCode) {
        ARouter.getInstance().build("/social/add_themes_act").withString("pageType",pageType)
                .navigation(activity,requestCode);
    }

    public static void openSplash(Context context) {
        ARouter.getInstance().build("/app/splashActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context);
    }

    public static void openFansWithTopic(Context context, int fansCount, int userId, int type, int topicId) {
        // Shares the "/social/fans" route with openFansWithBlog; this form sends the topic under
        // "mTopicId" and no "mBlogId" key.
        ARouter.getInstance().build("/social/fans")
                .withInt("mType", type)
                .withInt("fansCount", fansCount)
                .withInt("mUserId", userId)
                .withInt("mTopicId", topicId)
                .navigation(context);
    }

    public static void openFansWithBlog(Context context, int fansCount, int userId, int type, int blogId) {
        ARouter.getInstance().build("/social/fans")
                .withInt("mType", type)
                .withInt("fansCount", fansCount)
                .withInt("mUserId", userId)
                .withInt("mBlogId", blogId)
                .navigation(context);
    }

    public static void openFansWithDefault(Context context, int fansCount, int userId, int type) {
        // Passes -1 as the blog id, so the fans screen receives "mBlogId" = -1 rather than a
        // missing key.
        openFansWithBlog(context,fansCount,userId,type,-1);
    }

    public static void openSendBlogWithId(Activity activity, String topicName, int topicId, int requestCode) {
        // The topic id is sent under the "blogId" key and the topic name as the prefilled
        // "defaultBody".
        ARouter.getInstance().build("/social/sendBlog")
                .withString("defaultBody", topicName)
                .withInt("blogId", topicId)
                .navigation(activity, requestCode);
    }

    public static void openSendBlogFromContext(Context context, int topicId, String topicName) {
        ARouter.getInstance().build("/social/sendBlog")
                .withString("defaultBody", topicName)
                .withInt("blogId", topicId)
                .navigation(context);
    }

    public static void openSendBlogDefault(Context context, String defaultBody) {
        // The single string goes into the topicName slot, which lands in "defaultBody", and the id
        // slot gets -1.
        openSendBlogFromContext(context,-1,defaultBody);

    }

    public static void openBindInfo(String action, String type, String signature) {
        // The strings go out unchanged; toAccountInput forwards its three arguments here.
        ARouter.getInstance().build("/user/bind_info")
                .withString("action", action)
                .withString("type", type)
                .withString("signature", signature)
                .navigation();
    }

    public static void openSendBlogWithLabels(LabelsSelectViewModel viewModel) {
        ARouter.getInstance().build("/social/sendBlog")
                .withParcelable("labelsSelectViewModel", viewModel)
                .navigation();
    }

    public static void openSendBlogWithLabelsSource(LabelsSelectViewModel viewModel, int sourceId) {
        ARouter.getInstance().build("/social/sendBlog")
                .withParcelable("labelsSelectViewModel", viewModel)
                .withInt("saveSource", sourceId)
                .navigation();
    }

    public static void openSendBlogFull(Activity activity, int blogId, String defaultBody, LabelsSelectViewModel labelsSelectViewModel, int brokerUserId, int userType, int labelId, int brokerId, int brandType, String brokerName, boolean isHideTheme, boolean isIgnoreInsertTheme, int saveSource, boolean isRbYesOrNo) {
        // The thirteen arguments after the activity become extras of the same names. The screen is
        // always started for a result with request code 101, the same number as
        // ActivityRequestCode.REQUEST_CODE_PRIMARY.
        ARouter.getInstance().build("/social/sendBlog")
                .withString("defaultBody", defaultBody)
                .withInt("blogId", blogId)
                .withParcelable("labelsSelectViewModel", labelsSelectViewModel)
                .withInt("brokerUserId", brokerUserId)
                .withInt("userType", userType)
                .withInt("labelId", labelId)
                .withInt("brokerId", brokerId)
                .withInt("brandType", brandType)
                .withString("brokerName", brokerName)
                .withBoolean("isHideTheme", isHideTheme)
                .withBoolean("isIgnoreInsertTheme", isIgnoreInsertTheme)
                .withBoolean("isRbYesOrNo", isRbYesOrNo)
                .withInt("saveSource", saveSource)
                .navigation(activity, 101);
    }

    public static void openBindPhoneDialog(Activity activity, int requestCode) {
        // An empty "tips" string is sent so the key is always present; openBindPhoneDialogWithTips
        // sends the caller's text instead.
        ARouter.getInstance().build("/user/bind_phone_dialog")
                .withString("tips", "")
                .navigation(activity, requestCode);
    }

    public static void openBindPhoneDialogWithTips(Activity activity, String tips, int requestCode) {
        ARouter.getInstance().build("/user/bind_phone_dialog")
                .withString("tips", tips)
                .navigation(activity, requestCode);
    }

    public static void openBindPhoneDialogFromContext(Context context, String tips) {
        ARouter.getInstance().build("/user/bind_phone_dialog")
                .withString("tips", tips)
                .navigation(context);
    }

    public static void openBindPhoneOrEmail(boolean isPhone, Activity activity, int requestCode) {
        // The boolean becomes the screen's page type: 2 when isPhone is true, otherwise 1.
        int pageType = isPhone ? 2 : 1;
        ARouter.getInstance().build("/user/bind_phone_or_email")
                .withInt("pageType", pageType)
                .navigation(activity, requestCode);
    }

    public static void openSendLongBlog(Activity activity, int requestCode) {
        ARouter.getInstance().build("/social/sendLongBlog").navigation(activity, requestCode);
    }

    public static void openBlogSynchronizeDialog(Activity activity, String blogTitle, int requestCode) {
        // The preference defaults to true, so the dialog opens unless
        // "add_blog_synchronize_notification" has been stored as false. When it is false, the call
        // does nothing and no result comes back.
        if (SPUtils.getInstance().getBoolean("add_blog_synchronize_notification", true)) {
            ARouter.getInstance()
                    .build("/social/blog_synchronize_dialog_act")
                    .withString("content", blogTitle)
                    .navigation(activity, requestCode);
        }
    }

    public static void openSendLongBlogWithId(Activity activity, int blogId, int requestCode) {
        ARouter.getInstance().build("/social/sendLongBlog")
                .withInt("blogId", blogId)
                .navigation(activity, requestCode);
    }

    public static void openBlogDetail(Activity activity, BlogDetailModel model, int requestCode) {
        // A null activity returns quietly. The model, however, is read without a check and must
        // not be null.
        if (activity == null) {
            return;
        }

        Postcard postcard = ARouter.getInstance().build("/social/detailWebActivity")
                .withInt("mBlogId", model.getBlogId())
                .withInt("mSourceId", model.getSourceId())
                .withString("mSourcePage", model.getPageSource())
                .withBoolean("mComment", model.getComment())
                .withString("mTitle", model.getTitle())
                .withParcelable("blogInfo", model.getBlogInfo())
                .withBoolean("isShowTitleBar", model.isShowTitleBar());
        // NEW_TASK is added only when the model asks for it; the screen is still started for a
        // result under requestCode.
        if (model.isNewTask()) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation(activity, requestCode);
    }

    public static void openSendLongBlogWithLabels(Activity activity, LabelsSelectViewModel viewModel, int requestCode, int saveSource) {
        ARouter.getInstance().build("/social/sendLongBlog")
                .withParcelable("labelsSelectViewModel", viewModel)
                .withInt("saveSource", saveSource)
                .navigation(activity, requestCode);
    }

    public static void openBrandActivitiesDetail(Context context, String blogId, String source) {
        ARouter.getInstance().build("/social/brand_activities_detail")
                .withString("BlogId", blogId)
                .withString("source", source)
                .navigation(context);
    }

    public static void openSetFollow(Context context, Bundle bundle) {
        // The context is cast to Activity so the screen can be started for result 101; any other
        // Context throws ClassCastException here. The caller's bundle is used whole as the extras.
        ARouter.getInstance().build("/followtraders/setFollow")
                .with(bundle)
                .navigation(((Activity) context), 101);
    }

    public static void openBrandBriefHistory(int brandId) {
        ARouter.getInstance().build("/social/brand_brief_history")
                .withInt("brandId", brandId)
                .withTransition(0, 0)
                .navigation();
    }

    public static void openSetNick() {
        ARouter.getInstance().build("/user/set_nick").navigation();
    }

    public static void openBrandList(ArrayList<BrandListResponse.ItemsBean> result) {
        // The brand list goes through withObject, so it reaches the dialog as a string produced by
        // ARouter's SerializationService.
        ARouter.getInstance().build("/app/band_list_dialog")
                .withObject("brandList", result)
                .navigation();
    }

    public static void openSetPassword(String signature, String phone, String code, String nation, String action, String type, String nationName) {
        // toSetPassword forwards its seven arguments here in the same order.
        ARouter.getInstance().build("/user/set_password")
                .withString("signature", signature)
                .withString("phone", phone)
                .withString("code", code)
                .withString("nation", nation)
                .withString("action", action)
                .withString("type", type)
                .withString("nationName", nationName)
                .navigation();
    }

    public static void openBrokerBrand(Context mContext, int userId, String source) {
        ARouter.getInstance().build("/social/broker_brand_new")
                .withInt("userId", userId)
                .withString("source", source)
                .navigation(mContext);
    }

    public static void openShareOrders(Activity activity, int requestCode) {
        ARouter.getInstance().build("/trade/share_orders")
                .withTransition(R.anim.translate_alpha_push_in, R.anim.not)
                .navigation(activity, requestCode);
    }

    public static void openShareOrdersWithPic(Activity activity, int mShareMaxNum, boolean isGeneratedPic, int requestCode) {
        ARouter.getInstance().build("/trade/share_orders")
                .withTransition(R.anim.translate_alpha_push_in, R.anim.not)
                .withInt("mShareMaxNum", mShareMaxNum)
                .withBoolean("isGeneratedPic", isGeneratedPic)
                .navigation(activity, requestCode);
    }

    public static void openBuzzOrderDetail(Activity activity, CommonOrderDetailModel model, int typeOfPage, int requestCode) {
        ARouter.getInstance().build("/trade/buzz_order_detail")
                .withObject("bean", model)
                .withInt("typeOfPage", typeOfPage)
                .navigation(activity, requestCode);
    }

    public static void openScreenShot(Context context, ScreenShotResponse screenShotResponse, boolean isScreenShot) {
        // The extras are assembled in a plain Bundle and handed over whole with with(bundle); the
        // target reads "response" and "isScreensShot".
        Bundle bundle = new Bundle();
        bundle.putParcelable("response", screenShotResponse);
        bundle.putBoolean("isScreensShot", isScreenShot);
        ARouter.getInstance().build("/app/screenshot").with(bundle).navigation(context);
    }

    public static void openBlogSearch(Context context) {
        ARouter.getInstance().build("/social/blogSearch").navigation(context);
    }

    public static void openChooseContact(ChatContactDataModel viewModel) {
        // Only a logged-in user reaches the contact picker. Otherwise the user goes to the
        // last-login screen through the one-second throttle, and the view model is dropped.
        if (UserManager.isLoggedIn()) {
            ARouter.getInstance()
                    .build("/caht/choose_cantact")
                    .withParcelable("chatContactDataModel", viewModel)
                    .navigation();
        } else {
            openLastLoginNoContext();
        }
    }

    public static void openSignalScreening(Activity context) {
        ARouter.getInstance().build("/followtraders/trade_signalscreening").navigation(context);
    }

    public static void openChooseInviteMember(String teamId) {
        // Same login gate and fallback as openChooseContact.
        if (UserManager.isLoggedIn()) {
            ARouter.getInstance()
                    .build("/caht/choose_invite_member")
                    .withString("teamId", teamId)
                    .navigation();
        } else {
            openLastLoginNoContext();
        }
    }

    public static void openRouteWithConfigs(String path, Activity activity, int version, int position, ArrayList<ConditionConfigResponse.ConfigsBean> resultList, int requestCode) {
        // The route path comes from the caller, so any screen that reads "version", "position" and
        // "resultList" can be opened this way, for a result under requestCode.
        ARouter.getInstance().build(path)
                .withInt("version", version)
                .withInt("position", position)
                .withParcelableArrayList("resultList", resultList)
                .navigation(activity, requestCode);
    }

    public static void openCreateChangeGroup(Activity context, int requestCode, int type, String uid, String groupName, FollowManyGroupsRequest request) {
        ARouter.getInstance().build("/followtraders/create_change_group_activity")
                .withInt("type", type)
                .withString("uid", uid)
                .withString("groupName", groupName)
                .withParcelable("request", request)
                .navigation(context, requestCode);
    }

    public static void openChat(String account, int sessionType) {
        // Only session types 0 and 1 open anything: 0 picks "/chat/p2p" and 1 picks "/chat/team".
        // Any other value is ignored.
        if (sessionType == 0 || sessionType == 1) {
            String path = sessionType == 0 ? "/chat/p2p" : "/chat/team";
            ARouter.getInstance().build(path)
                    .withString("account", account)
                    .navigation();
        }
    }

    public static void openChatWithData(String account, Object object, int sessionType) {
        // Unlike openChat, every type other than 0 goes to "/chat/team", so 2 also opens the team
        // route. object is cast to Serializable, so a non-Serializable value throws
        // ClassCastException; null passes the cast.
        String path = sessionType == 0 ? "/chat/p2p" : "/chat/team";
        ARouter.getInstance().build(path)
                .withString("account", account).withSerializable("data", (Serializable) object)
                .navigation();
    }

    public static void openSubComment(Activity activity, int blogId, String blog, String commentItem, int userId) {
        ARouter.getInstance().build("/social/sub_comment")
                .withString("blog", blog)
                .withInt("blogId", blogId)
                .withString("commentItem", commentItem)
                .withInt("userId", userId)
                .navigation(activity);
    }

    public static void openFindTeam(Context context) {
        ARouter.getInstance().build("/chat/find_team").navigation(context);
    }

    public static void openSuggestionFeedback(Context context) {
        ARouter.getInstance().build("/user/suggestionfeedback").navigation(context);
    }

    public static void openFriendList(Activity context, int userId, int position) {
        ARouter.getInstance().build("/user/followstar/friend_list")
                .withInt("position", position)
                .withInt("userId", userId)
                .navigation(context);
    }

    public static void openSymbolChart(Activity activity, String symbol, int requestCode) {
        // When the socket manager reports no connection, a toast shows the disconnect message and
        // the chart is not opened. openSymbolChartShare and openSymbolChartDemo make the same
        // check.
        if (!NewAppSocket.Manager.Companion.getInstance().isConnected()) {
            ToastUtils.show(ResUtils.getString2(R.string.trade_service_disconnect));
            return;
        }
        ARouter.getInstance().build("/trade/symbol_chart")
                .withString("selectSymbol", symbol)
                .navigation(activity, requestCode);
    }

    public static void openFollowDetail(Context context, int subId, int targetUserId, int subscribeAccountIndex, int myAccountIndex, int userType, String type, int myBrokerId, int subscribeBrokerId) {
        ARouter.getInstance()
                .build("/followtraders/follow_detail")
                .withInt("subId", subId)
                .withInt("targetUserId", targetUserId)
                .withInt("subscribeAccountIndex", subscribeAccountIndex)
                .withInt("myAccountIndex", myAccountIndex)
                .withInt("userType", userType)
                .withString("type", type)
                .withInt("myBrokerId", myBrokerId)
                .withInt("subscribeBrokerId", subscribeBrokerId)
                .navigation(context);
    }

    public static void openSymbolChartShare(Activity activity, boolean isShareType, int requestCode) {
        if (!NewAppSocket.Manager.Companion.getInstance().isConnected()) {
            ToastUtils.show(ResUtils.getString2(R.string.trade_service_disconnect));
            return;
        }
        // The share variant sends only "isShareType", with no symbol.
        ARouter.getInstance().build("/trade/symbol_chart")
                .withBoolean("isShareType", isShareType)
                .navigation(activity, requestCode);
    }

    public static void openTopicGather(Context context, int topicId, String source) {
        ARouter.getInstance()
                .build("/social/topicgather")
                .withInt("id", topicId)
                .withString("pageSource", source)
                .navigation(context);
    }

    public static void openSymbolChartDemo(Activity activity, String symbol, int requestCode) {
        if (!NewAppSocket.Manager.Companion.getInstance().isConnected()) {
            ToastUtils.show(ResUtils.getString2(R.string.trade_service_disconnect));
            return;
        }
        // The demo route reads the symbol under "showSymbol", not "selectSymbol".
        ARouter.getInstance().build("/trade/symbol_chart_demo")
                .withString("showSymbol", symbol)
                .navigation(activity, requestCode);
    }

    public static void openGroupManagement(Activity activity) {
        ARouter.getInstance().build("/followtraders/group_management_activity").navigation(activity);
    }

    public static void openSymbolDetail(String symbol) {
        // A null symbol becomes the empty string so the replace calls below cannot throw; the
        // detail screen then gets "standardName" = "".
        if (symbol == null) {
            symbol = "";
        }
        // Every "$" and "#" is removed, so "#EURUSD$" becomes "EURUSD". openTopic, toTopic,
        // toLabelSearch and toSymbolDetail all arrive here.
        ARouter.getInstance().build("/trade/symbol_detail_new")
                .withString("standardName", symbol.replace("$", "").replace("#", ""))
                .navigation();
    }

    /**
     * Shared request codes. 101 is also the literal used by openSendBlogFull, openSetFollow and
     * toNewSetFollowActivity, so results from those screens can be matched against
     * REQUEST_CODE_PRIMARY.
     */
    public static class ActivityRequestCode {
        public static final int REQUEST_CODE_PRIMARY = 101;
        public static final int REQUEST_CODE_SECONDARY = 136;
    }

    // ---- Entries the screens call by these names; each opens the route its name gives. ----

    /** After a login: the main screen, and the login screen closes. */
    public static void afterLoginSuccess(Activity activity) {
        // Main is started first, then the login activity is finished, so activity must not be
        // null. Because openMainNewTask uses CLEAR_TOP, an existing main screen in the task is
        // brought forward with the screens above it cleared.
        openMainNewTask(activity);
        activity.finish();
    }

    /**
     * Every login entry in this group goes through openLastLoginThrottled, so they all share the
     * one-second guard in lastClickTime. The forms with no context let ARouter use its own.
     */
    public static void openLogin(Context context) {
        openLastLoginThrottled(context);
    }

    public static void openLoginNoContext() {
        openLastLoginThrottled(null);
    }

    public static void openLoginForResult(Activity activity) {
        openLastLoginThrottled(activity);
    }

    public static void toLogin() {
        openLastLoginThrottled(null);
    }

    public static void toLogin(Context context) {
        openLastLoginThrottled(context);
    }

    /** The session ended (unauthorized): sign in again. */
    public static void reLogin() {
        openLastLoginThrottled(null);
    }

    public static void toRegister() {
        // Both toRegister forms go to openRegisterPage, which navigates without a context.
        openRegisterPage();
    }

    public static void toRegister(Context context) {
        openRegisterPage();
    }

    public static void toSetPassword(String signature, String phone, String code, String nation, String action, String type, String nationName) {
        openSetPassword(signature, phone, code, nation, action, type, nationName);
    }

    public static void toVerifyCode(String phone, String areaCode, String action, String type, String signature, String nationName) {
        openVerifyCode(phone, areaCode, action, type, signature, nationName);
    }

    public static void toAccountInput(String action, String type, String signature) {
        openBindInfo(action, type, signature);
    }

    public static void toMainActivity(Context context, int tabIndex) {
        openMainTab(context, tabIndex);
    }

    /** The main screen was opened from the splash screen: no further route. */
    public static void onMainOpened() {
    }

    /**
     * openWebPage, openPage, openRouterUrl, navigateByUrl, toConfigWebActivity and toWebView all
     * forward their five arguments unchanged to openNormalWeb, so they open the same web route
     * with the same extras and the same null rules.
     */
    public static void openWebPage(String url, String title, Boolean isNewTask, Context context, Boolean isShowTitleBar) {
        openNormalWeb(url, title, isNewTask, context, isShowTitleBar);
    }

    public static void openPage(String url, String title, Boolean isNewTask, Context context, Boolean isShowTitleBar) {
        openNormalWeb(url, title, isNewTask, context, isShowTitleBar);
    }

    public static void openRouterUrl(String url, String title, Boolean isNewTask, Context context, Boolean isShowTitleBar) {
        openNormalWeb(url, title, isNewTask, context, isShowTitleBar);
    }

    public static void navigateByUrl(String url, String title, Boolean isNewTask, Context context, Boolean isShowTitleBar) {
        openNormalWeb(url, title, isNewTask, context, isShowTitleBar);
    }

    public static void toConfigWebActivity(String url, String title, Boolean isNewTask, Context context, Boolean isShowTitleBar) {
        openNormalWeb(url, title, isNewTask, context, isShowTitleBar);
    }

    public static void toWebView(String url, String title, Boolean isNewTask, Context context, Boolean isShowTitleBar) {
        openNormalWeb(url, title, isNewTask, context, isShowTitleBar);
    }

    public static void toWebActivity(String url) {
        // Sends an empty title, no NEW_TASK and a visible title bar. The context is null, so
        // ARouter starts the page from its own context.
        openNormalWeb(url, "", false, null, true);
    }

    public static void toWebForResult(Activity activity, String url, int requestCode) {
        // Forwards with an empty title and background and a visible title bar; the request code
        // reaches the web screen only as "mCode".
        openNormalWebWithOptions(url, "", requestCode, false, activity, true, "");
    }

    public static void openUserPage(Context context, String url) {
        openNormalWeb(url, "", false, context, true);
    }

    public static void openNotStablePage(Context context) {
        // The URL is read from UrlManager.getIndexUrl() at call time and shown with an empty
        // title.
        openNormalWeb(UrlManager.getIndexUrl(), "", false, context, true);
    }

    /**
     * The three-argument (nickName, userId, accountIndex) forms of openUserHome, toUserHome and
     * toUserHomePage go through openTraderDetailWithAccountAndName. The id-only forms go through
     * openTraderDetailWithSource, with an empty nickName, accountIndex -1, and an empty source
     * when none is given.
     */
    public static void openUserHome(Context context, String nickName, int userId, int accountIndex) {
        openTraderDetailWithAccountAndName(context, nickName, userId, accountIndex);
    }

    public static void openUserHome(Context context, int userId, String source) {
        openTraderDetailWithSource(context, userId, source);
    }

    public static void openUserHomePage(Context context, int userId) {
        openTraderDetailWithSource(context, userId, "");
    }

    public static void toUserHome(Context context, int userId) {
        openTraderDetailWithSource(context, userId, "");
    }

    public static void toUserHome(Context context, int userId, String source) {
        openTraderDetailWithSource(context, userId, source);
    }

    public static void toUserHomePage(Context context, int userId) {
        openTraderDetailWithSource(context, userId, "");
    }

    public static void toUserHomePage(Context context, int userId, String source) {
        openTraderDetailWithSource(context, userId, source);
    }

    public static void toUserHomePage(Context context, String nickName, int userId, int accountIndex) {
        openTraderDetailWithAccountAndName(context, nickName, userId, accountIndex);
    }

    public static void toUserHomePageById(Context context, int userId) {
        openTraderDetailWithSource(context, userId, "");
    }

    public static void toUserHomePageWithSource(Context context, String nickName, int userId, int accountIndex, String source) {
        openTraderDetailWithSourceAndAccount(context, nickName, userId, accountIndex, source);
    }

    public static void toTraderDetail(Context context, String nickName, int userId, int accountIndex) {
        openTraderDetailWithAccountAndName(context, nickName, userId, accountIndex);
    }

    public static void toTraderDetail(Context context, String nickName, int userId, int accountIndex, int tabIndex) {
        // toTraderDetail with a tab, jumpToTraderDetail, toTraderAccount, toTradeAccountDetail and
        // the five-argument toAccountDetail all open the trader detail at the given tab through
        // openTraderDetailWithTabAndName.
        openTraderDetailWithTabAndName(context, nickName, userId, accountIndex, tabIndex);
    }

    public static void jumpToTraderDetail(Context context, String nickName, int userId, int accountIndex, int tabIndex) {
        openTraderDetailWithTabAndName(context, nickName, userId, accountIndex, tabIndex);
    }

    public static void toTraderAccount(Context context, String nickName, int userId, int accountIndex, int tabIndex) {
        openTraderDetailWithTabAndName(context, nickName, userId, accountIndex, tabIndex);
    }

    public static void toTradeAccountDetail(Context context, String nickName, int userId, int accountIndex, int tabIndex) {
        openTraderDetailWithTabAndName(context, nickName, userId, accountIndex, tabIndex);
    }

    public static void toAccountDetail(Context context, String nickName, int userId, int accountIndex, int tabIndex) {
        openTraderDetailWithTabAndName(context, nickName, userId, accountIndex, tabIndex);
    }

    public static void toAccountDetail(Context context, String nickName, int userId, int accountIndex, int brokerId, int tabIndex, String source) {
        openTraderDetail(context, nickName, userId, accountIndex, 0, tabIndex, source, "");
    }

    public static void toMamAccountDetail(String userId, int accountIndex) {
        // userId is sent as a String here, while the trader detail routes send "mUserId" as an
        // int.
        ARouter.getInstance().build("/user/account_detail_activity").withString("userId", userId).withInt("accountIndex", accountIndex).navigation();
    }

    public static void openFromTraderDetail() {
        ARouter.getInstance().build("/user/my_account_activity").navigation();
    }

    public static void toBrandHomePage(Context context, int userId, String source) {
        // toBrandHomePage, toBrandPage and openDetail are identical forwards to openBrokerBrand.
        openBrokerBrand(context, userId, source);
    }

    public static void toBrandPage(Context context, int userId, String source) {
        openBrokerBrand(context, userId, source);
    }

    public static void openDetail(Context context, int userId, String source) {
        openBrokerBrand(context, userId, source);
    }

    public static void openTheme(Context context, int topicId) {
        // Opens the topic collection with an empty page source.
        openTopicGather(context, topicId, "");
    }

    public static void toThemeList(Context context, int fansCount, int userId, int type, int topicId) {
        // Forwards unchanged to openFansWithTopic.
        openFansWithTopic(context, fansCount, userId, type, topicId);
    }

    /** A "#NAME$" label names a symbol: its detail page. */
    public static void openTopic(String topic) {
        openSymbolDetail(topic);
    }

    public static void toTopic(String topic) {
        openTopic(topic);
    }

    public static void toLabelSearch(String label) {
        openTopic(label);
    }

    public static void openThemePage() {
        // Builds a new NewsLetterTopicEvent with -1 and two empty strings and sends it as "event",
        // the key openEntranceWithEvent uses; no context is passed.
        ARouter.getInstance().build("/social/entranceActivity")
                .withParcelable("event", new NewsLetterTopicEvent(-1, "", ""))
                .navigation();
    }

    public static void openHeaderFirstAction() {
        // mType 0 is sent here and by toReplyRemindActivity, and mType 1 by openHeaderSecondAction
        // and toFansRemindActivity, so each pair sends identical extras.
        ARouter.getInstance().build("/social/messageblogcomment").withInt("mType", 0).navigation();
    }

    public static void openHeaderSecondAction() {
        ARouter.getInstance().build("/social/messageblogcomment").withInt("mType", 1).navigation();
    }

    public static void openMessageCenter(Context context) {
        ARouter.getInstance().build("/user/messageList").navigation(context);
    }

    public static void toMessageActivity(Context context) {
        openMessageCenter(context);
    }

    /** The mentions of the user (the "a" remind): MessageBlogCommentActivity.TYPE_AT. */
    public static void toFansRemindActivity(Context context) {
        ARouter.getInstance().build("/social/messageblogcomment").withInt("mType", 1).navigation(context);
    }

    /** The comments to and from the user (the "c" remind): MessageBlogCommentActivity.TYPE_COMMENT. */
    public static void toReplyRemindActivity(Context context) {
        ARouter.getInstance().build("/social/messageblogcomment").withInt("mType", 0).navigation(context);
    }

    public static void toFansAndAttention(Context context, int contentType, int userId, int type) {
        // Uses "/social/fansandattention", not the "_new" route of openFansAndAttention; only type
        // and mUserId are sent.
        ARouter.getInstance().build("/social/fansandattention").withInt("type", type).withInt("mUserId", userId).navigation(context);
    }

    public static void toBlogDetail(Activity activity, BlogDetailModel model, int requestCode) {
        openBlogDetail(activity, model, requestCode);
    }

    public static void toBlogDetailActivity(Activity activity, BlogDetailModel model, int requestCode) {
        openBlogDetail(activity, model, requestCode);
    }

    public static void gotoBlogDetail(Activity activity, BlogDetailModel model, int requestCode) {
        openBlogDetail(activity, model, requestCode);
    }

    public static void toLinkBlogPage(Activity activity, String blogId, String source) {
        // blogId goes through parseInt below, so a null or non-numeric id such as "12a" becomes 0
        // instead of throwing, while "42" becomes 42.
        ARouter.getInstance().build("/social/detailWebActivity").withInt("mBlogId", parseInt(blogId)).withString("mSourcePage", source).navigation(activity);
    }

    public static void toEditLongBlog(Context context, int blogId, int requestCode) {
        // context is cast to Activity to start for a result; a non-Activity context throws
        // ClassCastException. toEditShortBlog does the same.
        ARouter.getInstance().build("/social/sendLongBlog").withInt("blogId", blogId).navigation((Activity) context, requestCode);
    }

    public static void toEditShortBlog(Context context, String defaultBody, int blogId, int requestCode) {
        ARouter.getInstance().build("/social/sendBlog").withString("defaultBody", defaultBody).withInt("blogId", blogId).navigation((Activity) context, requestCode);
    }

    public static void toBlogPerformance(Context context, String startTime, String endTime, int blogId, int userId, int accountIndex) {
        openFansAndAttention(context, startTime, endTime, blogId, userId, accountIndex);
    }

    public static void openPerformanceRecord(Context context, String startTime, String endTime, int blogId, int userId, int accountIndex) {
        openFansAndAttention(context, startTime, endTime, blogId, userId, accountIndex);
    }

    public static void toChatContact(ChatContactDataModel viewModel) {
        openChooseContact(viewModel);
    }

    public static void toChatSession(String account, int sessionType) {
        openChat(account, sessionType);
    }

    public static void toCreateGroupActivity(Activity activity, int requestCode, int type, String uid, String groupName, FollowManyGroupsRequest request) {
        openCreateChangeGroup(activity, requestCode, type, uid, groupName, request);
    }

    public static void toSymbolDetail(String symbol) {
        openSymbolDetail(symbol);
    }

    public static void toSymbolDiscuss(String symbol) {
        // The symbol is passed as given under "standardSymbolName". Unlike openSymbolDetail, "$"
        // and "#" are not stripped.
        ARouter.getInstance().build("/trade/symbol_gather").withString("standardSymbolName", symbol).navigation();
    }

    public static void toSymbolInfo(Context context, String symbol, String chartPeriod) {
        // Sent under "standardName" together with the chart period, again without stripping "$" or
        // "#".
        ARouter.getInstance().build("/trade/symbol_trade").withString("standardName", symbol).withString("chartPeriod", chartPeriod).navigation(context);
    }

    public static void toFullScreenChart(Activity activity, String symbol, int requestCode) {
        // Goes through openSymbolChart, so the socket check and disconnect toast apply.
        openSymbolChart(activity, symbol, requestCode);
    }

    public static void toOrderList(Context context) {
        openNewOrder(context);
    }

    public static void toOpenAccount(Context context) {
        // Both toOpenAccount and toAddAccount pass through the isFollowMeApp() gate in
        // openOpenAccountWeb.
        openOpenAccountWeb(context);
    }

    public static void toAddAccount(Context context) {
        openOpenAccountWeb(context);
    }

    public static void toAccountInfo(boolean isShowAccountSetting, Object accountListModel) {
        // accountListModel is typed Object and cast to Parcelable. A non-Parcelable value throws
        // ClassCastException here; null passes the cast.
        ARouter.getInstance().build("/user/single_account_setting_activity").withBoolean("isShowAccountSetting", isShowAccountSetting).withParcelable("accountListModel", (android.os.Parcelable) accountListModel).navigation();
    }

    public static void toSubscribe(Context context, Object subscribeModel) {
        ARouter.getInstance().build("/user/subscribe_risk_control_activity").withParcelable("subscribeModel", (android.os.Parcelable) subscribeModel).navigation(context);
    }

    public static void toEditSubscribe(Context context, Object subscribeModel) {
        toSubscribe(context, subscribeModel);
    }

    /** The subscription's risk page; its edited model comes back to the subscribe page with request code 101. */
    public static void toNewSetFollowActivity(Context context, Object subscribeModel) {
        // context is cast to Activity for the result and the model to Parcelable; either cast
        // throws ClassCastException on the wrong type.
        ARouter.getInstance().build("/followtraders/setFollow/new_setfollow_activity").withParcelable("subscribeModel", (android.os.Parcelable) subscribeModel).navigation((Activity) context, 101);
    }

    public static void toSubscriptionPriceSetting(Context context, int accountIndex) {
        ARouter.getInstance().build("/user/SubscribePriceSetActivity").withInt("accountIndex", accountIndex).navigation(context);
    }

    public static void toFollowFeeDetail(Context context) {
        ARouter.getInstance().build("/followtraders/servicefee").navigation(context);
    }

    public static void toMamProductDetail(Context context, int productId, String productName, boolean isSelfProduct, int userId) {
        // productId is widened to long and sent with withLong, so the screen reads a long: 7 goes
        // out as 7L.
        ARouter.getInstance().build("/followtraders/mam").withLong("productId", productId).withInt("userId", userId).navigation(context);
    }

    public static void toHistoryProductDetail(Context context, int productId, String productStatus, boolean isShowHistoryOrder, int userId) {
        // Same route and long productId as toMamProductDetail, plus the status string and the
        // "IsShowHistoryOrder" flag.
        ARouter.getInstance().build("/followtraders/mam").withLong("productId", productId).withString("productStatus", productStatus).withBoolean("IsShowHistoryOrder", isShowHistoryOrder).withInt("userId", userId).navigation(context);
    }

    public static void launchMamState(Context context, long productId, boolean isTrader, int status) {
        ARouter.getInstance().build("/followtraders/mamStatus").withLong("productId", productId).withBoolean("isTrader", isTrader).withInt("mStatus", status).navigation(context);
    }

    public static void goToTradingTimeSetting(Activity activity, int traderUserId, int traderAccountIndex, Object traderRiskModel, int requestCode) {
        // The risk model is cast to Serializable; a model that is not Serializable throws
        // ClassCastException before navigation.
        ARouter.getInstance().build("/followtraders/set_follow_time").withInt("traderUserId", traderUserId).withInt("traderAccountIndex", traderAccountIndex).withSerializable("traderRiskSettingsModel", (Serializable) traderRiskModel).navigation(activity, requestCode);
    }

    public static void goToSymbolRiskSetting(Activity activity, Object traderModel, Object traderRiskModel, Object accountRiskModel, Object followModel, int requestCode) {
        // The three models must be Serializable and followModel must be Parcelable; each cast
        // throws ClassCastException on the wrong type.
        ARouter.getInstance().build("/followtraders/set_symbol_risk_control_activity").withSerializable("model", (Serializable) traderModel).withSerializable("traderRiskModel", (Serializable) traderRiskModel).withSerializable("accountRiskModel", (Serializable) accountRiskModel).withParcelable("followModel", (android.os.Parcelable) followModel).navigation(activity, requestCode);
    }

    public static void goToRiskValueSetting(Activity activity, String title, String value, int inputType, String description, float maxValue, Object model, String methodName, Object traderModel, int requestCode) {
        // maxValue is a float widened to double by withDouble, so 0.1f arrives as
        // 0.10000000149011612. The screen's answer comes back under requestCode.
        ARouter.getInstance().build("/followtraders/edittext_input_activity").withString("title", title).withString("value", value).withInt("inputType", inputType).withString("description", description).withDouble("maxValue", maxValue).withSerializable("model", (Serializable) model).withString("methodname", methodName).withSerializable("traderModel", (Serializable) traderModel).navigation(activity, requestCode);
    }

    public static void toRebindAccount(Activity activity, int accountType, int appId, int itemType, int brokerId, String title, String brokerName, String mt4Account, int accountIndex, int requestCode) {
        // The MT4 account travels under "MT4Account" in capitals; the other ints and strings pass
        // unchanged, and the screen is started for a result.
        ARouter.getInstance().build("/user/follower_setting_activity").withInt("accountType", accountType).withInt("appId", appId).withInt("itemType", itemType).withInt("brokerId", brokerId).withString("title", title).withString("brokerName", brokerName).withString("MT4Account", mt4Account).withInt("accountIndex", accountIndex).navigation(activity, requestCode);
    }

    public static void toRebindTraderAccount(Activity activity, int accountType, int appId, int itemType, int brokerId, String title, String brokerName, String mt4Account, String strategyDescription, int accountIndex, int requestCode) {
        // Same extras as toRebindAccount plus "strategyDescription", on the trader setting route.
        ARouter.getInstance().build("/user/trader_setting_activity").withInt("accountType", accountType).withInt("appId", appId).withInt("itemType", itemType).withInt("brokerId", brokerId).withString("title", title).withString("brokerName", brokerName).withString("MT4Account", mt4Account).withString("strategyDescription", strategyDescription).withInt("accountIndex", accountIndex).navigation(activity, requestCode);
    }

    public static void openBrandAccountButton(Context context, Object brandInfo, int buttonId) {
        ARouter.getInstance().build("/social/set_brand_item").navigation(context);
    }

    /**
     * Returns 0 when value is null or not a decimal int within range, such as "abc" or
     * "99999999999"; Integer.parseInt throws NumberFormatException in those cases.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
