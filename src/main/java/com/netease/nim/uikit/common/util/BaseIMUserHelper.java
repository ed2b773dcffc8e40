/*
 * Reads user and team attributes for the chat UI kit from the extension map of NimUserInfo objects
 * and from the server extension JSON of teams. Account-string overloads fetch the UserInfo through
 * NimUIKit's user info provider and delegate to the UserInfo overloads. Team methods fetch the
 * Team through the team provider and parse getExtServer with fastjson into BaseTeamExtraModel or a
 * subclass. Missing or unparseable data falls back to a fixed result: "-1" for strings, -1 for
 * ids, roles and team type, 0 for the icon, false for flags and null for extra info. The class
 * holds no state and every method is static.
 */
package com.netease.nim.uikit.common.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.BaseTeamExtraModel;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Map;

public class BaseIMUserHelper {

    /**
     * 获取用户uid
     *
     * @param account
     * @return uid
     */
    public static int getUserId(String account) {
        // A null UserInfo from the provider passes through, and the UserInfo overload then returns
        // -1.
        return getUserId(NimUIKit.getUserInfoProvider().getUserInfo(account));
    }

    public static boolean isUserHasTopAttribute(String account) {
        // The result is true only when the stored value reads exactly "1". A missing key, an empty
        // account or a non-NimUserInfo all produce "-1", so they read as false.
        String code = getUserExtraCode(account, "top");
        if ("1".equals(code)) {
            return true;
        }
        return false;
    }

    public static boolean isHasTopAttribute(String sessionId, SessionTypeEnum sessionType) {
        // For P2P sessions the session id is the account, so the user flag is checked. For teams
        // the csgroup field of the team extension is checked instead, and any other session type
        // returns false.
        if (sessionType == SessionTypeEnum.P2P) {
            return isUserHasTopAttribute(sessionId);
        } else if (sessionType == SessionTypeEnum.Team) {
            BaseTeamExtraModel extraModel = getTeamExtraInfo(sessionId, BaseTeamExtraModel.class);
            if (extraModel != null) {
                // Comparing from the literal side keeps a null csgroup safe. For example, csgroup
                // "1" gives true, while "0" or an absent field gives false.
                return "1".equals(extraModel.getCsgroup());
            }
        }
        return false;
    }

    public static boolean isUserHasHideAttribute(String account) {

        String code = getUserExtraCode(account, "hide");
        if ("1".equals(code)) {
            return true;
        }
        return false;
    }

    public static boolean isOfficialAccount(String account) {
        // An unknown user or an unparsed role yields -1, so it is never treated as official.
        return getAccountRole(account) == 1;
    }

    public static boolean isUserVisitor(String account) {
        String code = getUserExtraCode(account, "visitor");
        if ("1".equals(code)) {
            return true;
        }
        return false;
    }

    /**
     * 获取用户特征数据
     *
     * @param account
     * @param extensionKey
     * @return
     */
    public static String getUserExtraCode(String account, String extensionKey) {
        // Empty input returns the same "-1" that is used for a missing key, without querying the
        // provider. Callers therefore cannot tell a stored "-1" apart from a missing value.
        if (TextUtils.isEmpty(account)) {
            return "-1";
        }
        if (TextUtils.isEmpty(extensionKey)) {
            return "-1";
        }
        return getUserExtraCode(NimUIKit.getUserInfoProvider().getUserInfo(account), extensionKey);
    }

    /**
     * 获取用户特征数据
     *
     * @return
     */
    public static String getUserExtraCode(UserInfo userInfo, String extensionKey) {
        if (userInfo != null && userInfo instanceof NimUserInfo) {
            // The user info is cast to NimUserInfo here after the instanceof check.
            Map extensionMap = ((NimUserInfo) userInfo).getExtensionMap();
            if (extensionMap != null && extensionMap.containsKey(extensionKey)) {
                // The value is turned into a String with toString, so a stored Integer 1 reads as
                // "1". This is why callers compare against string literals.
                return extensionMap.get(extensionKey).toString();
            } else {
                return "-1";
            }
        }
        return "-1";
    }

    /**
     * 获取用户头像
     *
     * @param account
     * @return
     */
    public static String getUserAvatar(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo != null) {
            return userInfo.getAvatar();
        }
        // An empty string, not null, is returned when the user is unknown.
        return "";
    }

    /**
     * 是否内部用户
     *
     * @param userInfo extensionMap.permission = 1
     * @return
     */
    public static boolean isInPermission(UserInfo userInfo) {
        if (userInfo != null && userInfo instanceof NimUserInfo) {
            Map extensionMap = ((NimUserInfo) userInfo).getExtensionMap();
            if (extensionMap != null && extensionMap.containsKey("permission")) {
                // The value is compared as a string after toString, matching the "1" convention of
                // getUserExtraCode.
                if (extensionMap.get("permission").toString().equals("1")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否内部用户
     *
     * @param account
     * @return
     */
    public static boolean isInPermission(String account) {
        return isInPermission(NimUIKit.getUserInfoProvider().getUserInfo(account));
    }

    /**
     * 是否是官方账号
     *
     * @param userInfo extensionMap.account_role = 1
     * @return
     */
    public static boolean isOfficialAccount(UserInfo userInfo) {
        if (userInfo != null) {
            int role = getAccountRole(userInfo);
            return role == 1;
        }
        return false;
    }

    /**
     * The uid is parsed from the "uid" extension entry. Any parse failure is swallowed and leaves
     * -1; for example "42" gives 42, while "abc" gives -1.
     */
    public static int getUserId(UserInfo userInfo) {
        int uid = -1;
        if (userInfo != null && userInfo instanceof NimUserInfo) {
            Map extensionMap = ((NimUserInfo) userInfo).getExtensionMap();
            if (extensionMap != null && extensionMap.containsKey("uid")) {
                try {
                    uid = Integer.parseInt(extensionMap.get("uid").toString());
                } catch (Exception e) {
                }
            }
        }
        return uid;
    }

    /**
     * This follows the same uid parsing as the UserInfo overload, but works on a raw map, so it
     * needs no provider lookup.
     */
    public static int getUserId(Map<String, Object> map) {
        int uid = -1;
        if (map != null) {
            if (map != null && map.containsKey("uid")) {
                try {
                    uid = Integer.parseInt(map.get("uid").toString());
                } catch (Exception e) {
                }
            }
        }
        return uid;
    }

    public static int getAccountRole(String account) {
        return getAccountRole(NimUIKit.getUserInfoProvider().getUserInfo(account));
    }

    /**
     * @param userInfo
     * @return account_role
     */
    public static int getAccountRole(UserInfo userInfo) {
        // A role that fails to parse stays at -1. This is why isOfficialAccount compares against 1
        // and does not rely on the exception.
        int accoutRole = -1;
        if (userInfo != null && userInfo instanceof NimUserInfo) {
            Map extensionMap = ((NimUserInfo) userInfo).getExtensionMap();
            if (extensionMap != null && extensionMap.containsKey("account_role")) {
                String desc = extensionMap.get("account_role").toString();
                try {
                    accoutRole = Integer.parseInt(desc);
                } catch (Exception e) {
                }
            }
        }
        return accoutRole;
    }

    /**
     * @param account
     * @return account_icon_resource_id
     */
    public static int getUserVIconResource(String account) {
        // A result of 0 means no icon applies. It is returned for unknown users, a missing
        // account_role, or unmapped role values.
        int iconResourceId = 0;
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo != null && userInfo instanceof NimUserInfo) {
            Map extensionMap = ((NimUserInfo) userInfo).getExtensionMap();
            if (extensionMap != null && extensionMap.containsKey("account_role")) {
                String desc = extensionMap.get("account_role").toString();
                int account_role = -1;
                // The mapping works in two steps: the raw role string becomes an internal code,
                // and the code then selects the icon. For example, "3" becomes 1 and picks
                // im_icon_lanv, "1" becomes 3 and picks im_icon_chengv, and "7" matches no case,
                // so the code stays -1 and the icon stays 0.
                switch (desc) {
                    case "1":
                        account_role = 3;
                        break;
                    case "2":
                        account_role = 0;
                        break;
                    case "3":
                        account_role = 1;
                        break;
                    case "4":
                        account_role = 2;
                        break;
                    case "5":
                        account_role = 4;
                        break;
                    case "6":
                        account_role = 5;
                        break;
                }

                switch (account_role) {
                    // Codes 0, 1 and 2, which come from raw roles "2", "3" and "4", share one
                    // icon.
                    case 0:
                    case 1:
                    case 2:
                        iconResourceId = R.mipmap.im_icon_lanv;
                        break;
                    case 3:
                        iconResourceId = R.mipmap.im_icon_chengv;
                        break;
                    case 4:
                        iconResourceId = R.mipmap.im_icon_lvv;
                        break;
                    case 5:
                        iconResourceId = R.mipmap.im_icon_huangv;
                        break;
                }
            }
        }
        return iconResourceId;
    }

    /**
     * @param sessionId
     * @return -1 没关联 0 普通 1 special
     */
    public static int getTeamType(String sessionId) {
        // -1 is returned both for an empty id and when the provider has no team with that id.
        int teamType = -1;
        if (TextUtils.isEmpty(sessionId)) return teamType;
        Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (team != null) {
            teamType = getTeamType(team);
        }
        return teamType;
    }

    public static int getTeamType(Team team) {
        int teamType = -1;
        if (team != null) {
            // Any existing team starts as 0, which is the ordinary type. It becomes 1 only when
            // the special field of the extension JSON equals "1".
            teamType = 0;
            String ext = team.getExtServer();
            if (!TextUtils.isEmpty(ext)) {
                BaseTeamExtraModel extraModel = JSON.parseObject(ext, BaseTeamExtraModel.class);
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getSpecial())) {
                    if (extraModel.getSpecial().equals("1")) {
                        teamType = 1;
                    }
                }
            }
        }
        return teamType;
    }

    /**
     * @param sessionId
     * @return team extra info
     */
    public static <T extends BaseTeamExtraModel> T getTeamExtraInfo(String sessionId, Class<T> clazz) {
        // Returns null for an empty id, an unknown team or an empty extension. Otherwise the whole
        // extension JSON is parsed into the requested class, so subclasses can read their own
        // fields from the same string.
        if (TextUtils.isEmpty(sessionId)) return null;
        Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (team != null) {
            String teamExt = team.getExtServer();
            if (!TextUtils.isEmpty(teamExt)) {
                return JSON.parseObject(teamExt, clazz);
            }
        }
        return null;
    }

}
