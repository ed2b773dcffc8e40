// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

import java.util.LinkedHashMap;
import java.util.Map;

/** Puts items into named groups; groups are listed by their order, each under its title. */
public abstract class ContactGroupStrategy {
    private final Map<String, Integer> orders = new LinkedHashMap<>();
    private final Map<String, String> titles = new LinkedHashMap<>();

    public void add(String group, int order, String title) {
        orders.put(group, order);
        titles.put(group, title);
    }

    /** The group of an item, or null for none. */
    public abstract String belongs(AbsContactItem item);

    public int order(String group) {
        Integer order = orders.get(group);
        return order == null ? Integer.MAX_VALUE : order;
    }

    public String title(String group) {
        return titles.get(group);
    }
}
