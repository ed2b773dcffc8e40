// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.contact.core.model;

/** Something the search list can show: a friend (type 1) or a team (type 2). */
public interface IContact {
    String getContactId();

    String getDisplayName();

    int getContactType();
}
