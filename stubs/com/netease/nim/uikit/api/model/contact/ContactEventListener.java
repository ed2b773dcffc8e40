// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.api.model.contact;

import android.content.Context;

/** What the app does when a contact's avatar is tapped in a chat. */
public interface ContactEventListener {
    void onAvatarClick(Context context, String account);
}
