/*
 * Holds one page of a mixed feed: the items list plus a total count and two blog-id markers stored
 * at different widths. Each ItemsBean is a wide flat record whose int type sits beside optional
 * nested beans for a blog, a recommended user and a service advert. Many of its other parts are
 * kept as raw Strings or String lists. BlogBean and its nested OrderDynamicBean repeat the ten
 * follower and trade fields that ItemsBean also carries at its top level, and each copy is stored
 * separately. All nested types are static, so any of them can be built without an outer instance,
 * and no setter checks its argument.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialRecommendFeedResponse {
    /**
     * Null until setItems runs; getItems returns the stored reference itself, so adding to that
     * list changes this response.
     */
    private List<ItemsBean> items;
    /**
     * A primitive int, so a response whose count was never set reads 0, which looks the same as an
     * empty result.
     */
    private int totalCount;
    /**
     * Held as a long while lastBlogId is an int. An id such as 3000000000 fits here but exceeds
     * the int maximum of 2147483647, so it could not be stored in lastBlogId or in
     * ItemsBean.blogId.
     */
    private long minBlogId;
    /**
     * Comparing it with minBlogId widens this int to a long first, so the comparison itself cannot
     * overflow.
     */
    private int lastBlogId;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getMinBlogId() {
        return minBlogId;
    }

    public void setMinBlogId(long minBlogId) {
        this.minBlogId = minBlogId;
    }

    public int getLastBlogId() {
        return lastBlogId;
    }

    public void setLastBlogId(int lastBlogId) {
        this.lastBlogId = lastBlogId;
    }

    /**
     * One feed entry, with fields for several variants side by side. Any field not set stays at
     * its default of null, 0 or 0.0, so readers should check a field before use.
     */
    public static class ItemsBean {
        /**
         * A plain int with no check in setType; it reads 0 when unset, so a 0 cannot be told apart
         * from a missing value.
         */
        private int type;
        /**
         * A nested record carrying its own copy of the follower and trade fields; null until
         * setBlog runs.
         */
        private BlogBean blog;
        /**
         * An int id beside the String id field further down; the two are stored independently and
         * nothing here keeps them in step.
         */
        private int blogId;
        /**
         * The entries are Strings, so anything numeric in them has to be parsed by the reader.
         */
        private List<String> tradeItems;
        private int sourceId;
        /**
         * rid and sourceId are plain ints that default to 0.
         */
        private int rid;
        /**
         * A String list, separate both from labels and from the LabelsBean type nested in
         * BlogBean.
         */
        private List<String> recommendLabels;
        /**
         * Both advert fields are single Strings, while the public service advert below is a
         * structured PublicServiceAdvBean.
         */
        private String brokerAdv;
        private String brokerBanner;
        /**
         * RecommendUserBean declares no fields, so this reference tells only whether it is set.
         */
        private RecommendUserBean recommendUser;
        /**
         * Null until setPublicServiceAdv runs; when set, it carries the image size, link and type
         * of one advert.
         */
        private PublicServiceAdvBean publicServiceAdv;
        /**
         * Starts the ten follower and trade fields that BlogBean and OrderDynamicBean repeat with
         * the same names and types. Setting one here leaves those copies untouched.
         */
        private double followersTotalProfit;
        /**
         * A String, not a count, so arithmetic on it needs parsing; followUserIds holds the ids as
         * a separate list.
         */
        private String followers;
        private List<String> followUserIds;
        private String symbolName;
        /**
         * A plain int, while SocialOrderDetailsModel.BaseinfoBean keeps accountIndex as a boxed
         * Integer that can be null.
         */
        private int accountIndex;
        /**
         * A plain int; the class attaches no meaning to its values, and setTradeType accepts any
         * value.
         */
        private int tradeType;
        /**
         * Stored as a String, so numeric use requires parsing, unlike openPrice and profit, which
         * are doubles.
         */
        private String volumn;
        private String brokerName;
        /**
         * openPrice and profit are doubles, so values such as 0.1 are held as binary
         * approximations, and exact decimal display needs formatting.
         */
        private double openPrice;
        private double profit;
        /**
         * A String, not a nested bean like the blog field.
         */
        private String evaluationBroker;
        /**
         * An int here, while SocialLablesListModel.ItemsBean keeps category as a String.
         */
        private int category;
        private String intro;
        /**
         * userBaseInfo, blogItem and commentItem are raw Strings, unlike SocialUserInfo.baseInfo,
         * which is a typed bean, so any structure in them must be decoded by the reader.
         */
        private String userBaseInfo;
        private String blogItem;
        private int eventCode;
        /**
         * The time is a String here, while SocialEveryDayOrderModel keeps its outer time as a
         * long.
         */
        private String createTime;
        private String commentItem;
        /**
         * A String id alongside the int blogId above.
         */
        private String id;
        /**
         * A single String here, whereas HotBean, nested in BlogBean, holds its files as a List of
         * FilesBean.
         */
        private String files;
        /**
         * topics, labels and title are all String lists. Because title is a list, a reader wanting
         * one heading must pick an entry and handle an empty or null list.
         */
        private List<String> topics;
        private List<String> labels;
        private List<String> title;
        /**
         * hotCommentInfo, statisticsInfo and userMapObjectInfo are raw Strings, like userBaseInfo.
         */
        private String hotCommentInfo;
        private String statisticsInfo;
        private String userMapObjectInfo;
        /**
         * A plain int that reads 0 when unset.
         */
        private int entityStatus;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public BlogBean getBlog() {
            return blog;
        }

        public void setBlog(BlogBean blog) {
            this.blog = blog;
        }

        public int getBlogId() {
            return blogId;
        }

        public void setBlogId(int blogId) {
            this.blogId = blogId;
        }

        public List<String> getTradeItems() {
            return tradeItems;
        }

        public void setTradeItems(List<String> tradeItems) {
            this.tradeItems = tradeItems;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public List<String> getRecommendLabels() {
            return recommendLabels;
        }

        public void setRecommendLabels(List<String> recommendLabels) {
            this.recommendLabels = recommendLabels;
        }

        public String getBrokerAdv() {
            return brokerAdv;
        }

        public void setBrokerAdv(String brokerAdv) {
            this.brokerAdv = brokerAdv;
        }

        public String getBrokerBanner() {
            return brokerBanner;
        }

        public void setBrokerBanner(String brokerBanner) {
            this.brokerBanner = brokerBanner;
        }

        public RecommendUserBean getRecommendUser() {
            return recommendUser;
        }

        public void setRecommendUser(RecommendUserBean recommendUser) {
            this.recommendUser = recommendUser;
        }

        public PublicServiceAdvBean getPublicServiceAdv() {
            return publicServiceAdv;
        }

        public void setPublicServiceAdv(PublicServiceAdvBean publicServiceAdv) {
            this.publicServiceAdv = publicServiceAdv;
        }

        public double getFollowersTotalProfit() {
            return followersTotalProfit;
        }

        public void setFollowersTotalProfit(double followersTotalProfit) {
            this.followersTotalProfit = followersTotalProfit;
        }

        public String getFollowers() {
            return followers;
        }

        public void setFollowers(String followers) {
            this.followers = followers;
        }

        public List<String> getFollowUserIds() {
            return followUserIds;
        }

        public void setFollowUserIds(List<String> followUserIds) {
            this.followUserIds = followUserIds;
        }

        public String getSymbolName() {
            return symbolName;
        }

        public void setSymbolName(String symbolName) {
            this.symbolName = symbolName;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public String getVolumn() {
            return volumn;
        }

        public void setVolumn(String volumn) {
            this.volumn = volumn;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public double getOpenPrice() {
            return openPrice;
        }

        public void setOpenPrice(double openPrice) {
            this.openPrice = openPrice;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public String getEvaluationBroker() {
            return evaluationBroker;
        }

        public void setEvaluationBroker(String evaluationBroker) {
            this.evaluationBroker = evaluationBroker;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getUserBaseInfo() {
            return userBaseInfo;
        }

        public void setUserBaseInfo(String userBaseInfo) {
            this.userBaseInfo = userBaseInfo;
        }

        public String getBlogItem() {
            return blogItem;
        }

        public void setBlogItem(String blogItem) {
            this.blogItem = blogItem;
        }

        public int getEventCode() {
            return eventCode;
        }

        public void setEventCode(int eventCode) {
            this.eventCode = eventCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCommentItem() {
            return commentItem;
        }

        public void setCommentItem(String commentItem) {
            this.commentItem = commentItem;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFiles() {
            return files;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public List<String> getTopics() {
            return topics;
        }

        public void setTopics(List<String> topics) {
            this.topics = topics;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public String getHotCommentInfo() {
            return hotCommentInfo;
        }

        public void setHotCommentInfo(String hotCommentInfo) {
            this.hotCommentInfo = hotCommentInfo;
        }

        public String getStatisticsInfo() {
            return statisticsInfo;
        }

        public void setStatisticsInfo(String statisticsInfo) {
            this.statisticsInfo = statisticsInfo;
        }

        public String getUserMapObjectInfo() {
            return userMapObjectInfo;
        }

        public void setUserMapObjectInfo(String userMapObjectInfo) {
            this.userMapObjectInfo = userMapObjectInfo;
        }

        public int getEntityStatus() {
            return entityStatus;
        }

        public void setEntityStatus(int entityStatus) {
            this.entityStatus = entityStatus;
        }

        /**
         * Holds only the ten follower and trade fields, with the same names and types as
         * ItemsBean's own. Its values are set separately from ItemsBean's.
         */
        public static class BlogBean {
            private double followersTotalProfit;
            private String followers;
            private List<String> followUserIds;
            private String symbolName;
            private int accountIndex;
            private int tradeType;
            private String volumn;
            private String brokerName;
            private double openPrice;
            private double profit;

            public double getFollowersTotalProfit() {
                return followersTotalProfit;
            }

            public void setFollowersTotalProfit(double followersTotalProfit) {
                this.followersTotalProfit = followersTotalProfit;
            }

            public String getFollowers() {
                return followers;
            }

            public void setFollowers(String followers) {
                this.followers = followers;
            }

            public List<String> getFollowUserIds() {
                return followUserIds;
            }

            public void setFollowUserIds(List<String> followUserIds) {
                this.followUserIds = followUserIds;
            }

            public String getSymbolName() {
                return symbolName;
            }

            public void setSymbolName(String symbolName) {
                this.symbolName = symbolName;
            }

            public int getAccountIndex() {
                return accountIndex;
            }

            public void setAccountIndex(int accountIndex) {
                this.accountIndex = accountIndex;
            }

            public int getTradeType() {
                return tradeType;
            }

            public void setTradeType(int tradeType) {
                this.tradeType = tradeType;
            }

            public String getVolumn() {
                return volumn;
            }

            public void setVolumn(String volumn) {
                this.volumn = volumn;
            }

            public String getBrokerName() {
                return brokerName;
            }

            public void setBrokerName(String brokerName) {
                this.brokerName = brokerName;
            }

            public double getOpenPrice() {
                return openPrice;
            }

            public void setOpenPrice(double openPrice) {
                this.openPrice = openPrice;
            }

            public double getProfit() {
                return profit;
            }

            public void setProfit(double profit) {
                this.profit = profit;
            }

            /**
             * Declared inside BlogBean, so outside code names it as
             * SocialRecommendFeedResponse.ItemsBean.BlogBean.HotBean.
             */
            public static class HotBean {

                /**
                 * Each file carries two URL pairs, a full-size URL and a thumbnail for each, plus
                 * an int type; all the String fields are null until set.
                 */
                public static class FilesBean {
                    private String avatarUrl;
                    private String avatarUrlThumbnail;
                    private String imageUrl;
                    private String imageUrlThumbnail;
                    /**
                     * A plain int with no check in setType; it reads 0 when unset.
                     */
                    private int type;

                    public String getAvatarUrl() {
                        return avatarUrl;
                    }

                    public void setAvatarUrl(String avatarUrl) {
                        this.avatarUrl = avatarUrl;
                    }

                    public String getAvatarUrlThumbnail() {
                        return avatarUrlThumbnail;
                    }

                    public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
                        this.avatarUrlThumbnail = avatarUrlThumbnail;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                    }

                    public String getImageUrlThumbnail() {
                        return imageUrlThumbnail;
                    }

                    public void setImageUrlThumbnail(String imageUrlThumbnail) {
                        this.imageUrlThumbnail = imageUrlThumbnail;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * A String, while ItemsBean.entityStatus is an int.
                 */
                private String status;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                private String body;

                public String getBody() {
                    return body;
                }

                public void setBody(String body) {
                    this.body = body;
                }

                /**
                 * A typed list of FilesBean, unlike ItemsBean.files, which is one String; null
                 * until setFiles runs.
                 */
                private List<FilesBean> files;

                public List<FilesBean> getFiles() {
                    return files;
                }

                public void setFiles(List<FilesBean> files) {
                    this.files = files;
                }
            }

            /**
             * A label record with its own String id and userId, reachable as
             * SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean.
             */
            public static class LabelsBean {
                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                private String name;
                private int labelType;
                private String userId;
                /**
                 * The field names isSelected and isLabelTop differ from the bean property names
                 * selected and labelTop that the accessors expose. Anything matching by field name
                 * therefore sees different keys from anything matching by accessor name.
                 */
                private boolean isSelected;
                private boolean isLabelTop;
                /**
                 * A long, as in SocialLablesListModel.ItemsBean, so values beyond the int range
                 * fit; it reads 0 when unset.
                 */
                private long settledPermissions;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getLabelType() {
                    return labelType;
                }

                public void setLabelType(int labelType) {
                    this.labelType = labelType;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public boolean isSelected() {
                    return isSelected;
                }

                /**
                 * Assigns through the bare field name, since the parameter selected does not
                 * shadow isSelected.
                 */
                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                public boolean isLabelTop() {
                    return isLabelTop;
                }

                /**
                 * Assigns isLabelTop through the bare name, as the parameter labelTop does not
                 * shadow it.
                 */
                public void setLabelTop(boolean labelTop) {
                    isLabelTop = labelTop;
                }

                public long getSettledPermissions() {
                    return settledPermissions;
                }

                public void setSettledPermissions(long settledPermissions) {
                    this.settledPermissions = settledPermissions;
                }
            }

            /**
             * The third copy of the follower and trade fields; it sits inside BlogBean but holds
             * its own values, not BlogBean's.
             */
            public static class OrderDynamicBean {
                private double followersTotalProfit;
                private String followers;
                private List<String> followUserIds;
                private String symbolName;
                private int accountIndex;
                private int tradeType;
                private String volumn;
                private String brokerName;
                private double openPrice;
                private double profit;

                public double getFollowersTotalProfit() {
                    return followersTotalProfit;
                }

                public void setFollowersTotalProfit(double followersTotalProfit) {
                    this.followersTotalProfit = followersTotalProfit;
                }

                public String getFollowers() {
                    return followers;
                }

                public void setFollowers(String followers) {
                    this.followers = followers;
                }

                public List<String> getFollowUserIds() {
                    return followUserIds;
                }

                public void setFollowUserIds(List<String> followUserIds) {
                    this.followUserIds = followUserIds;
                }

                public String getSymbolName() {
                    return symbolName;
                }

                public void setSymbolName(String symbolName) {
                    this.symbolName = symbolName;
                }

                public int getAccountIndex() {
                    return accountIndex;
                }

                public void setAccountIndex(int accountIndex) {
                    this.accountIndex = accountIndex;
                }

                public int getTradeType() {
                    return tradeType;
                }

                public void setTradeType(int tradeType) {
                    this.tradeType = tradeType;
                }

                public String getVolumn() {
                    return volumn;
                }

                public void setVolumn(String volumn) {
                    this.volumn = volumn;
                }

                public String getBrokerName() {
                    return brokerName;
                }

                public void setBrokerName(String brokerName) {
                    this.brokerName = brokerName;
                }

                public double getOpenPrice() {
                    return openPrice;
                }

                public void setOpenPrice(double openPrice) {
                    this.openPrice = openPrice;
                }

                public double getProfit() {
                    return profit;
                }

                public void setProfit(double profit) {
                    this.profit = profit;
                }
            }

            /**
             * Declares no members, so an instance carries no data beyond its presence.
             */
            public static class TopicsBean {
            }
        }

        /**
         * An advert with a link, id, size, image and type; its int fields default to 0 when unset.
         */
        public static class PublicServiceAdvBean {
            /**
             * The link is a plain String, and setActiveLink applies no format check.
             */
            private String activeLink;
            private int advertisementId;
            /**
             * To get an aspect ratio from imageWidth and imageHeight, divide as doubles. As ints,
             * 600 / 300 gives 2 but 300 / 600 gives 0, while 300.0 / 600 gives 0.5. An int
             * division by a zero height throws ArithmeticException, so check the height first.
             */
            private int imageHeight;
            private int imageWidth;
            private String imageUrl;
            private String title;
            /**
             * A plain int that reads 0 when never set.
             */
            private int type;

            public String getActiveLink() {
                return activeLink;
            }

            public void setActiveLink(String activeLink) {
                this.activeLink = activeLink;
            }

            public int getAdvertisementId() {
                return advertisementId;
            }

            public void setAdvertisementId(int advertisementId) {
                this.advertisementId = advertisementId;
            }

            public int getImageHeight() {
                return imageHeight;
            }

            public void setImageHeight(int imageHeight) {
                this.imageHeight = imageHeight;
            }

            public int getImageWidth() {
                return imageWidth;
            }

            public void setImageWidth(int imageWidth) {
                this.imageWidth = imageWidth;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Declares no members, so ItemsBean.recommendUser can serve only as a presence marker.
         */
        public static class RecommendUserBean {
        }
    }
}
