// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** A round avatar loaded from a URL, or from the avatar of an IM account. */
public class HeadImageView extends AppCompatImageView {
    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the avatar at url; an empty url leaves the view empty. */
    public void loadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
            return;
        }
        Glide.with(getContext().getApplicationContext()).load(url).apply(RequestOptions.circleCropTransform()).into(this);
    }

    /** Shows the avatar of an IM account's user card. */
    public void loadBuddyAvatar(String account) {
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
        loadAvatar(user == null ? null : user.getAvatar());
    }

    /** Drops whatever the view showed, before it is reused for another row. */
    public void resetImageView() {
        Glide.with(getContext().getApplicationContext()).clear(this);
        setImageDrawable(null);
    }
}
