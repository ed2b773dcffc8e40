/*
 * Trader settings as three int switches and a permission string, held in get and set pairs with no
 * checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TraderSettingBean {
    /**
     * The three enabled fields are ints rather than booleans, so any int is stored; nothing here
     * limits them to 0 and 1.
     */
    private int enabledSubscripte;
    private int enabledHidePositionToPublic;
    private int enabledAutoPostWeibo;
    /**
     * Permission kept as text, and nothing here parses it.
     */
    private String permission;

    public int getEnabledSubscripte() {
        return enabledSubscripte;
    }

    public void setEnabledSubscripte(int enabledSubscripte) {
        this.enabledSubscripte = enabledSubscripte;
    }

    public int getEnabledHidePositionToPublic() {
        return enabledHidePositionToPublic;
    }

    public void setEnabledHidePositionToPublic(int enabledHidePositionToPublic) {
        this.enabledHidePositionToPublic = enabledHidePositionToPublic;
    }

    public int getEnabledAutoPostWeibo() {
        return enabledAutoPostWeibo;
    }

    public void setEnabledAutoPostWeibo(int enabledAutoPostWeibo) {
        this.enabledAutoPostWeibo = enabledAutoPostWeibo;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
