/*
 * Holds one display entry: a title and description, an id and a type code, plus optional details
 * such as introduction, audit state, member count and status. Two constructors cover the short and
 * full forms. category and settledPermissions are set afterwards through setters, and every field
 * stays mutable.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel;

public class UserCenterGatherViewModel {
    private String title;
    private String desc;
    private String id;
    private int type;
    private String introduction;
    private int audit;
    private int memberCount;
    private int status;
    private int category;
    /**
     * A long, wider than the int codes. Neither constructor sets it, so it is 0 until
     * setSettledPermissions is called.
     */
    private long settledPermissions;

    /**
     * The short form: introduction stays null, and audit, memberCount, status, category and
     * settledPermissions stay 0.
     */
    public UserCenterGatherViewModel(String title, String desc, String id, int type) {
        this.title = title;
        this.desc = desc;
        this.id = id;
        this.type = type;
    }

    public UserCenterGatherViewModel(String title, String desc, String id, int type, String introduction, int audit,
                                     int memberCount, int status) {
        // Chains to the four-argument constructor first, so both forms set title, desc, id and
        // type the same way.
        this(title, desc, id, type);
        this.introduction = introduction;
        this.audit = audit;
        this.memberCount = memberCount;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getSettledPermissions() {
        return settledPermissions;
    }

    public void setSettledPermissions(long settledPermissions) {
        this.settledPermissions = settledPermissions;
    }
}
