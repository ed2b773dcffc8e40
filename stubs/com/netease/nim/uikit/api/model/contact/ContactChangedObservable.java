// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.api.model.contact;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContactChangedObservable {
    private final List<ContactChangedObserver> observers = new CopyOnWriteArrayList<>();

    public void registerObserver(ContactChangedObserver observer, boolean register) {
        observers.remove(observer);
        if (register && observer != null) {
            observers.add(observer);
        }
    }

    /** Tells the observers which accounts went onto (added) and off (removed) the black list. */
    public void notifyBlackListChanged(List<String> added, List<String> removed) {
        for (ContactChangedObserver o : new ArrayList<>(observers)) {
            if (!added.isEmpty()) {
                o.onAddUserToBlackList(added);
            }
            if (!removed.isEmpty()) {
                o.onRemoveUserFromBlackList(removed);
            }
        }
    }
}
