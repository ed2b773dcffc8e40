/*
 * Shows a user avatar with a badge image and opens the user's home page on tap. The private
 * setAvatar picks a path by accountRole: official (1) and certified roles load the image and set a
 * click through toCertificationDetailPage, and show a badge only when canShow and showSuffix are
 * both true. Other roles go through setAvatar(userId, nickName) and choose a badge from userType.
 * setAvatarImage loads either the URL given to setAvatarUrl or one built from the user id. Click
 * and long-click listeners set on the container are forwarded to the inner image. Account index,
 * showSuffix and the avatar URL must be set beforehand, since they are read when setAvatar runs or
 * on click.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.expand.view.ViewHelperKt;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.LogUtils;

/**
 *头像控件，显示头像和右下角类型
 */
public class AvatarImage extends FrameLayout {

    private ImageView avatar;
    private ImageView imageType;
    private Context mContext;
    public static final int NO_SHOW_SUFFIX = -1;
    int specialUserTypeShow = -99;
    private int accountIndex;
    private int accountRole;
    private String accountIndexPad;
    /**
     * 是否显示headimage后缀
     **/
    private boolean showSuffix = true;
    /**
    *获取图片地址
    ***/
    private String mAvatarUrl;

    public AvatarImage(Context context) {
        this(context, null);
    }

    public AvatarImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWidget(context);
    }

    /**
     * 获取头像后缀图标
     ***/
    public static int getAccountRoleImage(int accountRole) {
        // Role 1 gives the official badge, roles 2 to 6 give the certification badge, and any
        // other role, for example 0, gives the transport image.
        int drawable = R.mipmap.transport;
        if(isOfficial(accountRole)){
            drawable = R.mipmap.icon_official_long;
        } else if(isCertification(accountRole)){
            drawable = R.mipmap.icon_attestation_long;
        }
        return drawable;
    }

    /**
     * 头像跳转个人主页
     *
     */
    public static void toRouterPage(Context context, String nickName, int userId, int accountIndex,
            String accountIndexPad) {
        // Routes with the nickname, id and account index only.
        ActivityRouterHelper.toUserHomePage(context,nickName, userId, accountIndex);
    }

    /**
     * 头像跳转个人主页
     *
     */
    public static void toRouterPage(Context context, String nickName, int userId, int accountIndex,
                                     String accountIndexPad,String sourceType) {
        // Same as the first overload, but also passes sourceType to the router.
        ActivityRouterHelper.toUserHomePageWithSource(context,nickName, userId, accountIndex,sourceType);
    }

    /**
     * 头像跳转个人主页
     */
    public static void toRouterPage(Context context, String nickName, int userId, int accountIndex,
                                    String accountIndexPad,int orderId) {
        // Takes the same route as the first overload.
        ActivityRouterHelper.toUserHomePage(context,nickName, userId, accountIndex);
    }


    private void initWidget(Context context) {
        // The layout is inflated into this container, so both images are its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_avatar_image, this);
        avatar = view.findViewById(R.id.avater);
        imageType = view.findViewById(R.id.type);
        mContext = context;
    }

    /**
     * 跳转指定用户Page
     */
    private void toCertificationDetailPage(final UserModel userBean) {
        // The nickname and id come from userBean, but accountIndex and accountIndexPad are read at
        // click time. A later setAccountIndex call therefore affects this listener.
        avatar.setOnClickListener(v -> {
            toRouterPage(mContext,userBean.getNickName(),userBean.getId(), accountIndex,
                    accountIndexPad);
        });

    }

    /**
     * 设置显示的账号信息
     */
    public void setAccountIndex(int account, String accountPad) {
        // Read by the click listeners when tapped, not when they were set.
        accountIndex = account;
        accountIndexPad = accountPad;
    }

    public void setAvatar(UserModel userModel, boolean canShow) {
        setAvatar(userModel.getId(),userModel.getNickName(),userModel.getUserType(),userModel.getAccountRole(), canShow);
    }

    public void setAvatar(int userId, String nickName, int userType, int accountRole) {
        // Always passes canShow false, so on this path official and certified avatars hide the
        // badge.
        setAvatar(userId, nickName, userType, accountRole, false);
    }

    public void setAvatarImage(int userId) {
        // Once a URL is set it persists, and every later call loads that URL and ignores userId.
        if (TextUtils.isEmpty(mAvatarUrl)) {
            String userPicture = getImageUrlById(userId);
            boolean isSelf= false;
            // isSelf is true only when a user is logged in and the ids match.
            if(UserManager.isLoggedIn()){
                isSelf = UserManager.getUserId() == userId;
            }
            ViewHelperKt.loadAvatar(avatar, userPicture, this, isSelf, true, R.color.color_15_000000, 1, R.mipmap.followme_v2_my_head_h);
        } else {
            ViewHelperKt.loadAvatar(avatar, mAvatarUrl, mContext, false, true, -1, -1, R.mipmap.followme_v2_my_head_h);
        }
    }

    public void setAvatarUrl(String url){
        mAvatarUrl = url;
    }

    public void setAvatar(int userId) {
        setAvatar(userId, null);
    }

    public void setAvatar(int userId, String nickName) {
        setAvatarImage(userId);
        // Replaces any listener that setOnClickListener gave the inner image.
        avatar.setOnClickListener(v -> {
            toRouterPage(mContext,nickName,userId, accountIndex,
                    accountIndexPad);
        });
    }

    /**
     * 获取图片
     *
     * @param userId userId
     */
    public static String getImageUrlById(int userId) {
        String avatarMainUrl = Config.getAvatarUrl();
        // For user 42 the result is the configured base followed by 42/164/164.
        String avatarUrl = avatarMainUrl + userId + "/164/164";
        LogUtils.i("avatar = " + avatarUrl);
        return avatarUrl;
    }

    /**
     * 获取图片
     *
     * @param userId userId
     */
    public static String getImageSmallUrlById(int userId) {
        String avatarMainUrl = Config.getAvatarUrl();
        // Same pattern as getImageUrlById, but with a 34/34 suffix.
        String avatarUrl = avatarMainUrl + userId + "/34/34";
        LogUtils.i("image url = " + avatarUrl);
        return avatarUrl;
    }

    private void setAvatar(int userId, String nickName, int userType, int accountRole,
            boolean canShow) {
        try {
            // Strips highlight markup, so "<span class=\"highlight\">Tom</span>" becomes "Tom". A
            // null nickName throws inside the try and stays null.
            nickName = nickName.replaceAll("<span class=\"highlight\">", "")
                    .replaceAll("</span>", "");
        } catch (Exception e) {
        }
        // The model only carries values into the click route.
        UserModel model = new UserModel();
        model.setUserType(userType);
        model.setNickName(nickName);
        model.setId(userId);
        model.setAccountRole(accountRole);
        // Stored for setUserTypeVisibility.
        this.accountRole=accountRole;
        if (isOfficial(accountRole)) {
            toCertificationDetailPage(model);
            setAvatarImage(userId);
            if (canShow) {
                // INVISIBLE, rather than GONE, keeps the badge's space in the layout.
                imageType.setVisibility(showSuffix?View.VISIBLE:View.INVISIBLE);
                imageType.setImageResource(R.mipmap.followme_v2_official_head_icon);
            } else {
                imageType.setVisibility(View.INVISIBLE);
            }
        } else if (isCertification(accountRole)) {
            toCertificationDetailPage(model);
            setAvatarImage(userId);
            if (canShow) {
                imageType.setVisibility(showSuffix?View.VISIBLE:View.INVISIBLE);
                imageType.setImageResource(R.mipmap.followme_v2_attestation_head_icon);
            } else {
                imageType.setVisibility(View.INVISIBLE);
            }
        } else {
            // This path also loads the image and sets the click. userType 1 maps to the trader
            // badge, 0, 2 and 3 to the investor badge, and anything else to the transport image.
            setAvatar(userId, nickName);
            //不显示后缀时隐藏后缀
            int source = R.mipmap.transport;
            if (userType == 1){
                source = R.mipmap.followme_v2_icon_trader_big;
            }else if (userType == 2 ||  userType == 0 || userType == 3){
                source = R.mipmap.followme_v2_icon_investor_big;
            }

            imageType.setImageResource(source);

            if(showSuffix){
                imageType.setVisibility(View.VISIBLE);
            }else {
                imageType.setVisibility(View.INVISIBLE);
            }

        }

    }

    public static boolean isOfficial(int accountRole) {
        return accountRole == 1;
    }

    public static boolean isCertification(int accountRole) {
        // Roles 2, 3, 4, 5 and 6 count as certified; role 1 is handled by isOfficial.
        return accountRole == 2 || accountRole == 5 || accountRole == 4 || accountRole == 6
                || accountRole == 3;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Forwards to the inner image, which takes clicks itself. The null check covers calls made
        // before initWidget has run, and a later setAvatar replaces the forwarded listener.
        super.setOnClickListener(l);
        if (avatar != null) {
            avatar.setOnClickListener(l);
        }
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        if(avatar!=null){
            avatar.setOnLongClickListener(l);
        }
        super.setOnLongClickListener(l);
    }

    @Override
    public boolean callOnClick() {
        // Delegates to the inner image, whose listener holds the routing.
        return avatar.callOnClick();
    }

    @Override
    public boolean performClick() {
        return avatar != null ? avatar.performClick() : super.performClick();
    }

    /**
     * 设置头像是否可点击
     */
    public void setCanClick(boolean canClick) {
        avatar.setEnabled(canClick);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // The inner image is made non-clickable whatever the argument. Setting a click listener on
        // it, as every setAvatar path does, makes it clickable again.
        avatar.setClickable(false);
    }

    public void setUserTypeVisibility(int visibility) {
        // While the last role set is official, the badge is removed with GONE whatever visibility
        // is passed; accountRole starts at 0.
        if(accountRole == 1){//判断当前是否是官方
            imageType.setVisibility(View.GONE);
        }else if (imageType != null) {
            imageType.setVisibility(visibility);
        }
    }

    public void setShowUserTypeSpecial(int userType) {
        specialUserTypeShow = userType;
    }

    /**
     * 是否显示后缀
     *
     * @param showSuffix 显示后缀
     */
    public void showSuffix(boolean showSuffix) {
        // Read only while setAvatar runs, so it must be set before setAvatar.
        this.showSuffix = showSuffix;
    }

}
