package com.solvator.basiclib.net.model.newmodel.response;

public class TraderSettingBean {
    private String enabledSubscripte;
    private double enabledHidePositionToPublic;
    private String enabledAutoPostWeibo;
    private String permission;

    public String getEnabledSubscripte() {
        return enabledSubscripte;
    }

    public void setEnabledSubscripte(String enabledSubscripte) {
        this.enabledSubscripte = enabledSubscripte;
    }

    public double getEnabledHidePositionToPublic() {
        return enabledHidePositionToPublic;
    }

    public void setEnabledHidePositionToPublic(double enabledHidePositionToPublic) {
        this.enabledHidePositionToPublic = enabledHidePositionToPublic;
    }

    public String getEnabledAutoPostWeibo() {
        return enabledAutoPostWeibo;
    }

    public void setEnabledAutoPostWeibo(String enabledAutoPostWeibo) {
        this.enabledAutoPostWeibo = enabledAutoPostWeibo;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
