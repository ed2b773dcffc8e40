/*
 * Resolves display names for IM accounts from the NIM user and contact providers, and reads
 * per-account codes through getUserExtraCode. Names fall back in order: contact alias (display
 * name only), localized nickname from the extension map, NIM name, then the raw account. The
 * caller's own permission and role codes are cached in static strings, with "-1" as the
 * not-yet-read marker that reset restores.
 */
package com.solvator.basiclib.utils.im;

import android.text.TextUtils;

import com.solvator.basiclib.config.DemoCache;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.util.BaseIMUserHelper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Map;

/**
 * 用户信息帮助类
 */
public class IMUserHelper extends BaseIMUserHelper {

    /**
     * A cached code is kept until reset, so a later change in the user info is not picked up
     * before then.
     */
    private static String minePermissionCode = "-1";

    private static String mineAccountRoleCode = "-1";


    /**
     * Same fallback as getUserDisplayName without the contact alias step.
     */
    public static String getUserName(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        String nimName = getCustomName(userInfo);
        if (!TextUtils.isEmpty(nimName)) {
            return nimName;
        }
        return userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : account;
    }

    public static String getCustomName(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return getCustomName(userInfo);
    }

    public static String getCustomName(UserInfo userInfo) {
        // Only NimUserInfo carries the extension map. Any other UserInfo, or null, yields
        // no custom name.
        if ((userInfo == null) || !(userInfo instanceof NimUserInfo)) {
            return null;
        }
        Map<String, Object> map = ((NimUserInfo) userInfo).getExtensionMap();
        if (map == null) {
            return null;
        }
        // A localized nickname is used only when i18n_names parses to 1 and isEnglish, isTW or
        // isSimpleChinese holds. Any other language, a missing key or a non-numeric value yields
        // null, and the caller falls back to the NIM name. Example: i18n_names "1" with English
        // selected returns nickname_en.
        if (map.containsKey("i18n_names")) {
            try {
                Integer i18n_names = Integer.parseInt((String) map.get("i18n_names"));
                //i18n_names为1，表示使用国际化字段
                if (i18n_names == 1) {
                    if (MultiLanguageUtil.Companion.getInstance().isEnglish()){
                        return (String) map.get("nickname_en");
                    }else if (MultiLanguageUtil.Companion.getInstance().isTW()){
                        return (String) map.get("nickname_tw");
                    }else if (MultiLanguageUtil.Companion.getInstance().isSimpleChinese()){
                        return (String) map.get("nickname_cn");
                    }
                }
            } catch (Exception ignored) {}
        }
        return null;
    }

    public static String getUserDisplayName(String account) {
        String alias = NimUIKit.getContactProvider().getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        String nimName = getCustomName(userInfo);
        if (!TextUtils.isEmpty(nimName)) {
            return nimName;
        }
        return userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : account;
    }

    /**
     * 获取消息顶部Title栏的名称
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        String name = "";
        if (sessionType == SessionTypeEnum.P2P) {
            // A session with one's own account gets a fixed label instead of a user name.
            if (NimUIKit.getAccount() != null && NimUIKit.getAccount().equals(id)) {
                name = "我的电脑";
            } else {
                name = getUserDisplayName(id);
            }
        } else if (sessionType == SessionTypeEnum.Team) {
            name = TeamHelper.getTeamName(id);
        } else {
            name = id;
        }
        return name;

    }

    /**
     * 重置
     */
    public static void reset() {
        minePermissionCode = "-1";
        mineAccountRoleCode = "-1";
    }

    /**
     * 判断用户反垃圾权限是否打开
     *
     * @param account 需要判断的用户account
     *                true 表示打开
     */
    public static boolean isUserAntiSpamOptionEnable(String account) {
        // Logged out or with no account, the option counts as enabled; otherwise only a permission
        // code of "2" turns it off. Other users' codes are read fresh on each call, not cached.
        if (!UserManager.isLoggedIn()) {
            return true;
        }
        if (TextUtils.isEmpty(account)) {
            return true;
        }
        return !getUserExtraCode(NimUIKit.getUserInfoProvider().getUserInfo(account), "permission").equals("2");
    }

    /**
     * 判断自己的反垃圾权限是否打开
     *
     * @return true 表示打开
     */
    public static boolean isMineAntiSpamOptionEnable() {
        // Losing the login or account clears both cached codes, so the next user starts from the
        // unread marker.
        if (!UserManager.isLoggedIn()) {
            reset();
            return true;
        }
        String account = DemoCache.getAccount();
        if (TextUtils.isEmpty(account)) {
            reset();
            return true;
        }

        if ("-1".equals(minePermissionCode)) {
            minePermissionCode = getUserExtraCode(NimUIKit.getUserInfoProvider().getUserInfo(account), "permission");
        }
        return !minePermissionCode.equals("2");
    }

    /**
     * 判断自己的账户角色代码是否为1
     */
    public static boolean isMineAccountRole(){
        // Unlike the anti-spam check this ignores the login state and looks only at the stored
        // account; an empty account resets the cache and reports false.
        String account = DemoCache.getAccount();
        if(TextUtils.isEmpty(account)){
            reset();
            return false;
        }

        if ("-1".equals(mineAccountRoleCode)) {
            mineAccountRoleCode = getUserExtraCode(NimUIKit.getUserInfoProvider().getUserInfo(account), "account_role");
        }
        return mineAccountRoleCode.equals("1");
    }
}
