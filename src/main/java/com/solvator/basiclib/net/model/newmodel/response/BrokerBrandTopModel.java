/*
 * Holds one broker brand's profile as a plain mutable data tree: top-level scalar fields, nested
 * bean objects for label, statistics, evaluation, visitors, supervision, broker details and on/off
 * settings, plus lists of symbol and supervision entries. Every method only returns or assigns a
 * single field, with no validation, defaulting or derived values, so until the setters run, object
 * and list fields stay null, ints 0 and booleans false. Getters hand back the stored references,
 * so a caller that mutates a returned list or nested bean changes this object as well. Several
 * values appear at more than one level (broker id, MT4 account, symbol lists, fee) as independent
 * fields that nothing here keeps in step.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so the values are filled in through the
 * setters. Because equals, hashCode and toString are not overridden, two instances holding
 * identical contents still compare unequal.
 */
public class BrokerBrandTopModel {

    private String BrandInfoId;
    private String BrandName;
    private LabelInfoBean LabelInfo;
    /**
     * These int codes have no constants or range checks here, and an unset value reads as 0, which
     * is indistinguishable from an explicit 0.
     */
    private int BrandType;
    /**
     * Independent of TradeQuoteSettingBean.BrokerId and BrokerInfoBean.brokerId; nothing copies
     * one into another, so the three values can disagree.
     */
    private int BrokerId;
    private int Status;
    private int RefuseToPassCount;
    private String UserId;
    private String Avatar;
    /**
     * Kept apart from Avatar; neither value is computed from the other, so each must be set on its
     * own.
     */
    private String avatarUrlThumbnail;
    private String BackgroundImage;
    private String SimpleDesc;
    /**
     * An int here, while the per-symbol Fee in TradeQuoteSettingBean.SymbolItemsBean is a String,
     * so moving a value between the two needs explicit parsing or formatting.
     */
    private int Fee;
    private String SettingFlag;
    private int AuthStatus;
    private int AuthRefuseToPassCount;
    /**
     * Held as a 32-bit signed int, so it cannot exceed 2147483647, and no unit conversion is
     * applied when it is read or written.
     */
    private int AuthEndTime;
    private String CompanyEmail;
    private String CompanyWebsite;

    /**
     * Null until set, so code reading counts through getStatisticsInfo() must check it before
     * descending into the nested bean.
     */
    private StatisticsInfoBean statisticsInfo;
    private EvaluationInfoBean myEvaluationInfo;

    private VisitorInfoBean visitorInfo;
    /**
     * Typed with the top-level SymbolItemsBean, which carries only a symbol, not the fee-bearing
     * TradeQuoteSettingBean.SymbolItemsBean.
     */
    private List<SymbolItemsBean> SymbolItems;
    /**
     * The setter for this list takes a lower-case parameter, unlike the getters and setters for
     * the other fields in this class.
     */
    private List<SupervisionBean> SupervisionItems;

    private AccountConnectSettingBean AccountConnectSetting;

    private TraderSettingBean TraderSetting;

    private TradeQuoteSettingBean TradeQuoteSetting;

    private IMGroupSettingBean IMGroupSetting;

    private BrokerInfoBean BrokerInfo;

    private int relationStatus;

    /**
     * The field it reads is declared a few lines below; Java lets methods use fields declared
     * later in the class, so the order has no effect. This value is separate from
     * TradeQuoteSettingBean's own MT4Account.
     */
    public String getMT4Account() {
        return MT4Account;
    }

    public void setMT4Account(String MT4Account) {
        this.MT4Account = MT4Account;
    }

    private String MT4Account;

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public AccountConnectSettingBean getAccountConnectSetting() {
        return AccountConnectSetting;
    }

    public void setAccountConnectSetting(AccountConnectSettingBean AccountConnectSetting) {
        this.AccountConnectSetting = AccountConnectSetting;
    }

    public TraderSettingBean getTraderSetting() {
        return TraderSetting;
    }

    public void setTraderSetting(TraderSettingBean TraderSetting) {
        this.TraderSetting = TraderSetting;
    }

    public TradeQuoteSettingBean getTradeQuoteSetting() {
        return TradeQuoteSetting;
    }

    public void setTradeQuoteSetting(TradeQuoteSettingBean TradeQuoteSetting) {
        this.TradeQuoteSetting = TradeQuoteSetting;
    }

    public IMGroupSettingBean getIMGroupSetting() {
        return IMGroupSetting;
    }

    public void setIMGroupSetting(IMGroupSettingBean IMGroupSetting) {
        this.IMGroupSetting = IMGroupSetting;
    }

    public BrokerInfoBean getBrokerInfo() {
        return BrokerInfo;
    }

    public void setBrokerInfo(BrokerInfoBean BrokerInfo) {
        this.BrokerInfo = BrokerInfo;
    }

    public StatisticsInfoBean getStatisticsInfo() {
        return statisticsInfo;
    }

    public void setStatisticsInfo(StatisticsInfoBean statisticsInfo) {
        this.statisticsInfo = statisticsInfo;
    }

    public EvaluationInfoBean getMyEvaluationInfo() {
        return myEvaluationInfo;
    }

    public void setMyEvaluationInfo(EvaluationInfoBean myEvaluationInfo) {
        this.myEvaluationInfo = myEvaluationInfo;
    }


    public VisitorInfoBean getVisitorInfo() {
        return visitorInfo;
    }

    public void setVisitorInfo(VisitorInfoBean visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public String getBrandInfoId() {
        return BrandInfoId;
    }

    public void setBrandInfoId(String BrandInfoId) {
        this.BrandInfoId = BrandInfoId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public LabelInfoBean getLabelInfo() {
        return LabelInfo;
    }

    public void setLabelInfo(LabelInfoBean LabelInfo) {
        this.LabelInfo = LabelInfo;
    }

    public int getBrandType() {
        return BrandType;
    }

    public void setBrandType(int BrandType) {
        this.BrandType = BrandType;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(int BrokerId) {
        this.BrokerId = BrokerId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getRefuseToPassCount() {
        return RefuseToPassCount;
    }

    public void setRefuseToPassCount(int RefuseToPassCount) {
        this.RefuseToPassCount = RefuseToPassCount;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getAvatarUrlThumbnail() {
        return avatarUrlThumbnail;
    }

    public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
        this.avatarUrlThumbnail = avatarUrlThumbnail;
    }

    public String getBackgroundImage() {
        return BackgroundImage;
    }

    public void setBackgroundImage(String BackgroundImage) {
        this.BackgroundImage = BackgroundImage;
    }

    public String getSimpleDesc() {
        return SimpleDesc;
    }

    public void setSimpleDesc(String SimpleDesc) {
        this.SimpleDesc = SimpleDesc;
    }

    public int getFee() {
        return Fee;
    }

    public void setFee(int Fee) {
        this.Fee = Fee;
    }

    public String getSettingFlag() {
        return SettingFlag;
    }

    public void setSettingFlag(String SettingFlag) {
        this.SettingFlag = SettingFlag;
    }

    public int getAuthStatus() {
        return AuthStatus;
    }

    public void setAuthStatus(int AuthStatus) {
        this.AuthStatus = AuthStatus;
    }

    public int getAuthRefuseToPassCount() {
        return AuthRefuseToPassCount;
    }

    public void setAuthRefuseToPassCount(int AuthRefuseToPassCount) {
        this.AuthRefuseToPassCount = AuthRefuseToPassCount;
    }

    public int getAuthEndTime() {
        return AuthEndTime;
    }

    public void setAuthEndTime(int AuthEndTime) {
        this.AuthEndTime = AuthEndTime;
    }

    public String getCompanyEmail() {
        return CompanyEmail;
    }

    public void setCompanyEmail(String CompanyEmail) {
        this.CompanyEmail = CompanyEmail;
    }

    public String getCompanyWebsite() {
        return CompanyWebsite;
    }

    public void setCompanyWebsite(String CompanyWebsite) {
        this.CompanyWebsite = CompanyWebsite;
    }


    public List<SymbolItemsBean> getSymbolItems() {
        // May return null when no list was ever set, so iterate only after a null check.
        return SymbolItems;
    }

    public void setSymbolItems(List<SymbolItemsBean> SymbolItems) {
        this.SymbolItems = SymbolItems;
    }

    public List<SupervisionBean> getSupervisionItems() {
        return SupervisionItems;
    }

    /**
     * The parameter differs in case from the field, so the unqualified assignment targets the
     * field; giving the parameter the field's exact name would turn this into a self-assignment
     * that leaves the field unchanged.
     */
    public void setSupervisionItems(List<SupervisionBean> supervisionItems) {
        SupervisionItems = supervisionItems;
    }


    /**
     * Declared static, so instances can be created without an enclosing BrokerBrandTopModel.
     */
    public static class LabelInfoBean {

        private int LabelId;
        private String LabelName;

        public int getLabelId() {
            return LabelId;
        }

        public void setLabelId(int LabelId) {
            this.LabelId = LabelId;
        }

        public String getLabelName() {
            return LabelName;
        }

        public void setLabelName(String LabelName) {
            this.LabelName = LabelName;
        }
    }

    /**
     * Most counters here are Strings while PopularityCount is an int, so a String count must be
     * parsed before arithmetic: Integer.parseInt("12") gives 12, while a null or non-numeric value
     * throws NumberFormatException.
     */
    public static class StatisticsInfoBean {

        private String AttentionCount;
        private String FansCount;
        private String VisitCount;
        private String TopicCount;
        private String BlogCount;
        private String FavoriteCount;
        private String LikeCount;
        /**
         * Unrelated to BaseInfo.Popularity; neither value is copied from the other.
         */
        private int PopularityCount;
        private BaseInfoBean BaseInfo;

        public String getAttentionCount() {
            return AttentionCount;
        }

        public void setAttentionCount(String AttentionCount) {
            this.AttentionCount = AttentionCount;
        }

        public String getFansCount() {
            return FansCount;
        }

        public void setFansCount(String FansCount) {
            this.FansCount = FansCount;
        }

        public String getVisitCount() {
            return VisitCount;
        }

        public void setVisitCount(String VisitCount) {
            this.VisitCount = VisitCount;
        }

        public String getTopicCount() {
            return TopicCount;
        }

        public void setTopicCount(String TopicCount) {
            this.TopicCount = TopicCount;
        }

        public String getBlogCount() {
            return BlogCount;
        }

        public void setBlogCount(String BlogCount) {
            this.BlogCount = BlogCount;
        }

        public String getFavoriteCount() {
            return FavoriteCount;
        }

        public void setFavoriteCount(String FavoriteCount) {
            this.FavoriteCount = FavoriteCount;
        }

        public String getLikeCount() {
            return LikeCount;
        }

        public void setLikeCount(String LikeCount) {
            this.LikeCount = LikeCount;
        }

        public int getPopularityCount() {
            return PopularityCount;
        }

        public void setPopularityCount(int PopularityCount) {
            this.PopularityCount = PopularityCount;
        }

        public BaseInfoBean getBaseInfo() {
            return BaseInfo;
        }

        public void setBaseInfo(BaseInfoBean BaseInfo) {
            this.BaseInfo = BaseInfo;
        }

        /**
         * Also used as the user record inside VisitorInfoBean.ItemsBean, so a change to this
         * class's fields reshapes both places.
         */
        public static class BaseInfoBean {

            private String UserId;
            private String NickName;
            private String Intro;
            private String AvatarUrl;
            private String avatarUrlThumbnail;
            private String Certifications;    // 认证信息
            private String RegisterTime;
            private int RealAccountCount;
            private int PersonalTopCount;
            private int ReportedViolationCount;
            private int AccountRole;
            private int UserType;
            /**
             * The wildcard element type means entries can only be read as Object, and nothing but
             * null can be added through this reference.
             */
            private List<?> TagList;

            /**
             * 人气值
             */
            private int Popularity;

            public int getPopularity() {
                return Popularity;
            }

            /**
             * The lower-case parameter lets the unqualified name resolve to the field, so this
             * assignment stores into Popularity.
             */
            public void setPopularity(int popularity) {
                Popularity = popularity;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getIntro() {
                return Intro;
            }

            public void setIntro(String Intro) {
                this.Intro = Intro;
            }

            public String getAvatarUrl() {
                return AvatarUrl;
            }

            public void setAvatarUrl(String AvatarUrl) {
                this.AvatarUrl = AvatarUrl;
            }

            public String getAvatarUrlThumbnail() {
                return avatarUrlThumbnail;
            }

            public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
                this.avatarUrlThumbnail = avatarUrlThumbnail;
            }

            public String getCertifications() {
                return Certifications;
            }

            public void setCertifications(String Certifications) {
                this.Certifications = Certifications;
            }

            public String getRegisterTime() {
                return RegisterTime;
            }

            public void setRegisterTime(String RegisterTime) {
                this.RegisterTime = RegisterTime;
            }

            public int getRealAccountCount() {
                return RealAccountCount;
            }

            public void setRealAccountCount(int RealAccountCount) {
                this.RealAccountCount = RealAccountCount;
            }

            public int getPersonalTopCount() {
                return PersonalTopCount;
            }

            public void setPersonalTopCount(int PersonalTopCount) {
                this.PersonalTopCount = PersonalTopCount;
            }

            public int getReportedViolationCount() {
                return ReportedViolationCount;
            }

            public void setReportedViolationCount(int ReportedViolationCount) {
                this.ReportedViolationCount = ReportedViolationCount;
            }

            public int getAccountRole() {
                return AccountRole;
            }

            public void setAccountRole(int AccountRole) {
                this.AccountRole = AccountRole;
            }

            public int getUserType() {
                return UserType;
            }

            public void setUserType(int UserType) {
                this.UserType = UserType;
            }

            public List<?> getTagList() {
                return TagList;
            }

            public void setTagList(List<?> TagList) {
                this.TagList = TagList;
            }
        }
    }

    /**
     * When these values are never set, canEvaluate reads false and evaluationType reads 0.
     */
    public static class EvaluationInfoBean {

        private int evaluationType;
        private boolean canEvaluate;

        public int getEvaluationType() {
            return evaluationType;
        }

        public void setEvaluationType(int evaluationType) {
            this.evaluationType = evaluationType;
        }

        public boolean isCanEvaluate() {
            return canEvaluate;
        }

        public void setCanEvaluate(boolean canEvaluate) {
            this.canEvaluate = canEvaluate;
        }
    }


    /**
     * TotalCount is a String that is never derived from Items, so it need not equal Items.size();
     * a TotalCount of "50" can sit beside a list holding 10 entries.
     */
    public static class VisitorInfoBean {

        private String TotalCount;
        private List<ItemsBean> Items;

        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public static class ItemsBean {

            private String UserId;
            private int RelationshipWithObserver;
            /**
             * Shares the BaseInfoBean shape from StatisticsInfoBean rather than declaring its own
             * user type.
             */
            private StatisticsInfoBean.BaseInfoBean UserInfo;
            private String VisitTime;

            public String getUserId() {
                return UserId;
            }

            /**
             * These setters rely on the parameter's lower-case first letter so that the bare field
             * name on the left refers to the field.
             */
            public void setUserId(String userId) {
                UserId = userId;
            }

            public int getRelationshipWithObserver() {
                return RelationshipWithObserver;
            }

            public void setRelationshipWithObserver(int relationshipWithObserver) {
                RelationshipWithObserver = relationshipWithObserver;
            }

            public StatisticsInfoBean.BaseInfoBean getUserInfo() {
                return UserInfo;
            }

            public void setUserInfo(StatisticsInfoBean.BaseInfoBean userInfo) {
                UserInfo = userInfo;
            }

            public String getVisitTime() {
                return VisitTime;
            }

            public void setVisitTime(String visitTime) {
                VisitTime = visitTime;
            }
        }
    }

    /**
     * Carries only a symbol; inside TradeQuoteSettingBean the simple name SymbolItemsBean instead
     * means that class's own nested type, which shadows this one.
     */
    public static class SymbolItemsBean {

        private String Symbol;

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String Symbol) {
            this.Symbol = Symbol;
        }
    }

    public static class SupervisionBean {

        private String SupervisionName;
        /**
         * The setter stores the caller's list as given, so later edits by the caller show up here.
         */
        private List<String> FCAFiles;

        public String getSupervisionName() {
            return SupervisionName;
        }

        public void setSupervisionName(String SupervisionName) {
            this.SupervisionName = SupervisionName;
        }

        public List<String> getFCAFiles() {
            return FCAFiles;
        }

        public void setFCAFiles(List<String> FCAFiles) {
            this.FCAFiles = FCAFiles;
        }
    }

    /**
     * This class, TraderSettingBean and IMGroupSettingBean each wrap a single boolean Enable but
     * are distinct types, so one cannot be passed where another is expected.
     */
    public static class AccountConnectSettingBean {

        private boolean Enable;

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }
    }

    public static class TraderSettingBean {

        private boolean Enable;

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }
    }

    /**
     * Its MT4Account and BrokerId are separate from the identically named top-level fields;
     * setting one leaves the other unchanged.
     */
    public static class TradeQuoteSettingBean {

        private String MT4Account;
        private int BrokerId;

        public String getMT4Account() {
            return MT4Account;
        }

        public void setMT4Account(String MT4Account) {
            this.MT4Account = MT4Account;
        }

        public int getBrokerId() {
            return BrokerId;
        }

        public void setBrokerId(int BrokerId) {
            this.BrokerId = BrokerId;
        }

        /**
         * Inside this class SymbolItemsBean resolves to the nested class declared below, so this
         * list holds entries that carry a Fee; outside code must write
         * TradeQuoteSettingBean.SymbolItemsBean to name it.
         */
        private List<SymbolItemsBean> SymbolItems;

        public List<SymbolItemsBean> getSymbolItems() {
            return SymbolItems;
        }

        public void setSymbolItems(List<SymbolItemsBean> SymbolItems) {
            this.SymbolItems = SymbolItems;
        }

        public static class SymbolItemsBean {
            /**
             * Stored as text, unlike the top-level int Fee, so numeric use needs parsing first.
             */
            private String Fee;
            private String Symbol;

            public String getFee() {
                return Fee;
            }

            public void setFee(String Fee) {
                this.Fee = Fee;
            }

            public String getSymbol() {
                return Symbol;
            }

            public void setSymbol(String Symbol) {
                this.Symbol = Symbol;
            }
        }
    }

    public static class IMGroupSettingBean {
        private boolean Enable;

        public boolean isEnable() {
            return Enable;
        }

        /**
         * The lower-case parameter keeps the unqualified assignment aimed at the field Enable.
         */
        public void setEnable(boolean enable) {
            Enable = enable;
        }
    }

    /**
     * The two brokerIdHas... values are ints rather than booleans, and no mapping to true or false
     * happens here, so readers decide which codes count as enabled.
     */
    public static class BrokerInfoBean {

        private int RealAccountCount;
        private int brokerId;
        private String Name;
        private String OpenAccountUrl;
        private int brokerIdHasOpenAccountEnable;
        private int brokerIdHasBindAccountEnable;
        /**
         * Elements are boxed Integers and may be null; unboxing a null element into an int throws
         * NullPointerException.
         */
        private List<Integer> SubBrokerIds;

        public int getRealAccountCount() {
            return RealAccountCount;
        }

        public void setRealAccountCount(int RealAccountCount) {
            this.RealAccountCount = RealAccountCount;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public String getName() {
            return Name;
        }

        /**
         * The setters for Name and OpenAccountUrl assign without this., which works only because
         * each parameter's first letter is lower-case.
         */
        public void setName(String name) {
            Name = name;
        }

        public String getOpenAccountUrl() {
            return OpenAccountUrl;
        }

        public void setOpenAccountUrl(String openAccountUrl) {
            OpenAccountUrl = openAccountUrl;
        }

        public List<Integer> getSubBrokerIds() {
            return SubBrokerIds;
        }

        public void setSubBrokerIds(List<Integer> SubBrokerIds) {
            this.SubBrokerIds = SubBrokerIds;
        }

        public int getBrokerIdHasOpenAccountEnable() {
            return brokerIdHasOpenAccountEnable;
        }

        public void setBrokerIdHasOpenAccountEnable(int brokerIdHasOpenAccountEnable) {
            this.brokerIdHasOpenAccountEnable = brokerIdHasOpenAccountEnable;
        }

        public int getBrokerIdHasBindAccountEnable() {
            return brokerIdHasBindAccountEnable;
        }

        public void setBrokerIdHasBindAccountEnable(int brokerIdHasBindAccountEnable) {
            this.brokerIdHasBindAccountEnable = brokerIdHasBindAccountEnable;
        }
    }
}
