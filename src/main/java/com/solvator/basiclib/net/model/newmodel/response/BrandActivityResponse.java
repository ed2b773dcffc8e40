/*
 * Holds one activity record in flat form: ids, String timestamps, an int Status, a nested
 * BrandActivityInfoBean and an ApplyBean, through plain getters and setters with no logic. It
 * repeats the fields of BrandActivityDetailResponse.ActivityBean but uses its own copies of the
 * nested types, so the two classes share no type and must be edited separately.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandActivityResponse {

    private String CreateActivityUserId;
    private String BlogId;
    private String CreateTime;
    private String BrandActivityId;
    private String CollectUserInfo;
    private String LastUpdateTime;
    private BrandActivityInfoBean BrandActivityInfo;
    /**
     * Status is an int that reads 0 when never set, and no named values for it appear here.
     */
    private int Status;
    /**
     * apply is the only lowercase field here; it is declared last but gets the first accessors,
     * and it stays null until setApply is called.
     */
    private ApplyBean apply;

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public String getCreateActivityUserId() {
        return CreateActivityUserId;
    }

    public String getBlogId() {
        return BlogId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getBrandActivityId() {
        return BrandActivityId;
    }

    public String getCollectUserInfo() {
        return CollectUserInfo;
    }

    public String getLastUpdateTime() {
        return LastUpdateTime;
    }

    public BrandActivityInfoBean getBrandActivityInfo() {
        return BrandActivityInfo;
    }

    public int getStatus() {
        return Status;
    }

    public void setCreateActivityUserId(String createActivityUserId) {
        CreateActivityUserId = createActivityUserId;
    }

    public void setBlogId(String blogId) {
        BlogId = blogId;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setBrandActivityId(String brandActivityId) {
        BrandActivityId = brandActivityId;
    }

    public void setCollectUserInfo(String collectUserInfo) {
        CollectUserInfo = collectUserInfo;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    public void setBrandActivityInfo(BrandActivityInfoBean brandActivityInfo) {
        BrandActivityInfo = brandActivityInfo;
    }

    public void setStatus(int status) {
        Status = status;
    }


    /**
     * Although its fields match the BrandActivityInfoBean nested in
     * BrandActivityDetailResponse.ActivityBean, it is a separate type, so values cannot be
     * assigned across without copying each field.
     */
    public static class BrandActivityInfoBean {
        private String TimeZoneCode;
        private String ActivityName;
        private String StartTimestamp;
        private String ActivityFile;
        private String SimpleDesc;
        private String EndTimestamp;
        private String ActivityLink;

        public String getTimeZoneCode() {
            return TimeZoneCode;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public String getStartTimestamp() {
            return StartTimestamp;
        }

        public String getActivityFile() {
            return ActivityFile;
        }

        public String getSimpleDesc() {
            return SimpleDesc;
        }

        public String getEndTimestamp() {
            return EndTimestamp;
        }

        public String getActivityLink() {
            return ActivityLink;
        }

        public void setTimeZoneCode(String timeZoneCode) {
            TimeZoneCode = timeZoneCode;
        }

        public void setActivityName(String activityName) {
            ActivityName = activityName;
        }

        public void setStartTimestamp(String startTimestamp) {
            StartTimestamp = startTimestamp;
        }

        public void setActivityFile(String activityFile) {
            ActivityFile = activityFile;
        }

        public void setSimpleDesc(String simpleDesc) {
            SimpleDesc = simpleDesc;
        }

        public void setEndTimestamp(String endTimestamp) {
            EndTimestamp = endTimestamp;
        }

        public void setActivityLink(String activityLink) {
            ActivityLink = activityLink;
        }
    }

    /**
     * Declares AreaCode, FullName, Phone and Email directly, where the detail response nests them
     * one level down in ApplyActivityInfoBean.
     */
    public static class ApplyBean {

        private String AreaCode;
        private String FullName;
        private String Phone;
        private String Email;


    }
}
