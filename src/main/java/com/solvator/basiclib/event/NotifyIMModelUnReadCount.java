/*
 * Event carrying an unread count tagged with a type code, which stays TYPE_MSG when no constructor
 * or setter changes it.
 */
package com.solvator.basiclib.event;

public class NotifyIMModelUnReadCount {

    public static int TYPE_MSG = 0;
    public static int TYPE_MINE = 1;

    private int type = TYPE_MSG;
    private int unreadCount;

    public NotifyIMModelUnReadCount() {
    }

    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public NotifyIMModelUnReadCount(int count) {
        this.unreadCount = count;
    }

    /**
     * Calls the count constructor first and then overrides the default type. For example,
     * (TYPE_MINE, 3) gives type 1 and count 3.
     */
    public NotifyIMModelUnReadCount(int type, int count) {
        this(count);
        this.type = type;
    }
}
