// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.api.model.contact;

import java.util.List;

public interface ContactChangedObserver {
    void onAddedOrUpdatedFriends(List<String> accounts);

    void onDeletedFriends(List<String> accounts);

    void onAddUserToBlackList(List<String> accounts);

    void onRemoveUserFromBlackList(List<String> accounts);
}
