// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.api.model.contact;

public interface ContactProvider {
    /** The alias the signed-in account gave a friend, or null. */
    String getAlias(String account);
}
