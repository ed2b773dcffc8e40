/*
 * Groups three parts of one response: a BlogBean from the feed package, an ActivityBean and an
 * ApplyBean, each a reference that stays null until set. ActivityBean nests BrandActivityInfoBean,
 * and ApplyBean nests ApplyActivityInfoBean, so reaching a leaf such as Email takes two getters
 * with a null check at each level. The three top-level fields are lowercase, unlike the
 * capitalized fields of the nested beans.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean;

public class BrandActivityDetailResponse {

    private BlogBean blog;
    private ActivityBean activity;
    private ApplyBean apply;

    public BlogBean getBlog() {
        return blog;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public ApplyBean getApply() {
        return apply;
    }

    public void setBlog(BlogBean blog) {
        this.blog = blog;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    /**
     * This has the same fields as the top level of BrandActivityResponse but is its own nested
     * type, so the two are not interchangeable and a change to one does not reach the other.
     */
    public static class ActivityBean {
        private String CreateActivityUserId;
        private String BlogId;
        /**
         * CreateTime and LastUpdateTime are Strings, and the class neither parses them nor checks
         * their order.
         */
        private String CreateTime;
        private String BrandActivityId;
        /**
         * CollectUserInfo is a String, not a boolean; its text gets no interpretation here.
         */
        private String CollectUserInfo;
        private String LastUpdateTime;
        private BrandActivityInfoBean BrandActivityInfo;
        /**
         * Status is an int here, whereas AllProductResponse keeps its Status as text, and no
         * constants for its values are defined in this file.
         */
        private int Status;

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

        public static class BrandActivityInfoBean {
            private String TimeZoneCode;
            private String ActivityName;
            /**
             * StartTimestamp and EndTimestamp are Strings kept beside TimeZoneCode; this class
             * neither converts them to times nor checks that start comes before end.
             */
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
    }


    /**
     * Wraps a single ApplyActivityInfoBean, which sits one level deeper than in
     * BrandActivityResponse.ApplyBean, where the same four strings are declared directly.
     */
    public static class ApplyBean {
        private ApplyActivityInfoBean ApplyActivityInfo;

        public ApplyActivityInfoBean getApplyActivityInfo() {
            return ApplyActivityInfo;
        }

        public void setApplyActivityInfo(ApplyActivityInfoBean applyActivityInfo) {
            ApplyActivityInfo = applyActivityInfo;
        }

        /**
         * Four independent Strings with no format checks. Phone and AreaCode are stored
         * separately, and nothing here joins them.
         */
        public static class ApplyActivityInfoBean {
            private String AreaCode;
            private String Email;
            private String FullName;
            private String Phone;

            public String getAreaCode() {
                return AreaCode;
            }

            public String getEmail() {
                return Email;
            }

            public String getFullName() {
                return FullName;
            }

            public String getPhone() {
                return Phone;
            }

            public void setAreaCode(String areaCode) {
                AreaCode = areaCode;
            }

            public void setEmail(String email) {
                Email = email;
            }

            public void setFullName(String fullName) {
                FullName = fullName;
            }

            public void setPhone(String phone) {
                Phone = phone;
            }
        }
    }
}
