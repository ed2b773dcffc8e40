// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.contact.core.item;

/** A row of the search list; its type picks the holder that shows it (-1 is a group label). */
public abstract class AbsContactItem {
    public abstract int getItemType();
}
