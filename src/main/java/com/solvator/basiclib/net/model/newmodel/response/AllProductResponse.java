/*
 * Holds one product record as plain mutable state: scalar figures for the product itself, plus
 * three nested beans for the profit mode, the retreat mode and the trader, and the trader bean
 * nests a further summary bean. Every member is a private field with a plain getter and setter.
 * The one computed member is getStatusType, which maps the free-text Status string onto the
 * StatusType enum. Nothing validates or links fields, so pairs such as Days and DaysLeft, or
 * ExpectStartTime and ExpectEndTime, are only as consistent as whatever set them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.text.TextUtils;

/**
 * Field names start with a capital letter while the accessors use JavaBean casing, so a rename has
 * to touch the field and its getter and setter separately; anything reading fields by name sees
 * the capitalized spelling.
 */
public class AllProductResponse {

    private int ID;
    private double Balance;
    private double Equity;
    private double ExpectROI;
    private int ExpectDays;
    private double ExpectFollowerProfit;
    private double ExpectTraderProfit;
    private int ExpectFollowerCount;
    /**
     * ExpectStartTime and ExpectEndTime, like StartTime, EndTime and CreateTime, are bare longs;
     * the class applies no unit or zone, and an unset value reads as 0.
     */
    private long ExpectStartTime;
    private long ExpectEndTime;
    private double Profit;
    private double MinFollowBalance;
    private double PositionSTDLots;
    private double PositionOrders;
    /**
     * Description, Status and Name are the only String fields at this level and start out null,
     * while the numeric fields start at zero and the booleans at false.
     */
    private String Description;
    private int Days;
    private int DaysLeft;
    /**
     * Status is kept as raw text and getStatusType is its typed view; setting it to anything other
     * than the four enum strings makes that view null.
     */
    private String Status;
    private long StartTime;
    private long EndTime;
    private double FollowerProfit;
    private int FollowerCount;
    private double ROI;
    /**
     * ProfitMode, RetreatMode and Trader are null until set, so a chain such as
     * getTrader().getSummary() needs a null check at each step.
     */
    private ProfitModeBean ProfitMode;
    private RetreatModeBean RetreatMode;
    private TraderBean Trader;
    /**
     * The accessors for IsFull and IsShowHistoryOrder are isFull/setFull and
     * isShowHistoryOrder/setShowHistoryOrder, which drop the Is prefix of the field name.
     */
    private boolean IsFull;
    private boolean IsShowHistoryOrder;
    private long CreateTime;
    private String Name;
    private double FollowerMaxRisk;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    public double getEquity() {
        return Equity;
    }

    public void setEquity(double Equity) {
        this.Equity = Equity;
    }

    public double getExpectROI() {
        return ExpectROI;
    }

    public void setExpectROI(double ExpectROI) {
        this.ExpectROI = ExpectROI;
    }

    public int getExpectDays() {
        return ExpectDays;
    }

    public void setExpectDays(int ExpectDays) {
        this.ExpectDays = ExpectDays;
    }

    public double getExpectFollowerProfit() {
        return ExpectFollowerProfit;
    }

    public void setExpectFollowerProfit(double ExpectFollowerProfit) {
        this.ExpectFollowerProfit = ExpectFollowerProfit;
    }

    public double getExpectTraderProfit() {
        return ExpectTraderProfit;
    }

    public void setExpectTraderProfit(double ExpectTraderProfit) {
        this.ExpectTraderProfit = ExpectTraderProfit;
    }

    public int getExpectFollowerCount() {
        return ExpectFollowerCount;
    }

    public void setExpectFollowerCount(int ExpectFollowerCount) {
        this.ExpectFollowerCount = ExpectFollowerCount;
    }

    public long getExpectStartTime() {
        return ExpectStartTime;
    }

    public void setExpectStartTime(long ExpectStartTime) {
        this.ExpectStartTime = ExpectStartTime;
    }

    public long getExpectEndTime() {
        return ExpectEndTime;
    }

    public void setExpectEndTime(long ExpectEndTime) {
        this.ExpectEndTime = ExpectEndTime;
    }

    public double getProfit() {
        return Profit;
    }

    public void setProfit(double Profit) {
        this.Profit = Profit;
    }

    public double getMinFollowBalance() {
        return MinFollowBalance;
    }

    public void setMinFollowBalance(double MinFollowBalance) {
        this.MinFollowBalance = MinFollowBalance;
    }

    public double getPositionSTDLots() {
        return PositionSTDLots;
    }

    public void setPositionSTDLots(double PositionSTDLots) {
        this.PositionSTDLots = PositionSTDLots;
    }

    public double getPositionOrders() {
        return PositionOrders;
    }

    public void setPositionOrders(double PositionOrders) {
        this.PositionOrders = PositionOrders;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int Days) {
        this.Days = Days;
    }

    public int getDaysLeft() {
        return DaysLeft;
    }

    public void setDaysLeft(int DaysLeft) {
        this.DaysLeft = DaysLeft;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public long getStartTime() {
        return StartTime;
    }

    public void setStartTime(long StartTime) {
        this.StartTime = StartTime;
    }

    public long getEndTime() {
        return EndTime;
    }

    public void setEndTime(long EndTime) {
        this.EndTime = EndTime;
    }

    public double getFollowerProfit() {
        return FollowerProfit;
    }

    public void setFollowerProfit(double FollowerProfit) {
        this.FollowerProfit = FollowerProfit;
    }

    public int getFollowerCount() {
        return FollowerCount;
    }

    public void setFollowerCount(int FollowerCount) {
        this.FollowerCount = FollowerCount;
    }

    public double getROI() {
        return ROI;
    }

    public void setROI(double ROI) {
        this.ROI = ROI;
    }

    public ProfitModeBean getProfitMode() {
        return ProfitMode;
    }

    public void setProfitMode(ProfitModeBean ProfitMode) {
        this.ProfitMode = ProfitMode;
    }

    public RetreatModeBean getRetreatMode() {
        return RetreatMode;
    }

    public void setRetreatMode(RetreatModeBean RetreatMode) {
        this.RetreatMode = RetreatMode;
    }

    public TraderBean getTrader() {
        return Trader;
    }

    public void setTrader(TraderBean Trader) {
        this.Trader = Trader;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getFollowerMaxRisk() {
        return FollowerMaxRisk;
    }

    /**
     * The parameter differs from the field only in its first letter, so the unqualified assignment
     * still writes the field; setFull and setShowHistoryOrder below rely on the same thing.
     */
    public void setFollowerMaxRisk(double followerMaxRisk) {
        FollowerMaxRisk = followerMaxRisk;
    }

    public boolean isFull() {
        return IsFull;
    }

    public void setFull(boolean full) {
        IsFull = full;
    }

    public boolean isShowHistoryOrder() {
        return IsShowHistoryOrder;
    }

    public void setShowHistoryOrder(boolean showHistoryOrder) {
        IsShowHistoryOrder = showHistoryOrder;
    }

    /**
     * Compares Status with each constant's status string in declaration order, exactly and
     * case-sensitively. For example, "Settled" yields SETTLED, while "settled" or "Closed" match
     * nothing and yield null. Callers must handle null for an unrecognized value as well as for a
     * missing one.
     */
    public StatusType getStatusType() {
        // TextUtils.isEmpty is true for both null and the empty string, so an unset or empty
        // Status returns null before the loop runs.
        if (TextUtils.isEmpty(getStatus())) {
            return null;
        }

        for (StatusType type : StatusType.values()) {
            if (type.status.equals(getStatus())) {
                return type;
            }
        }
        // Reached only when no constant's status equals Status.
        return null;
    }

    /**
     * Each constant carries the exact text that getStatusType expects in Status, so editing one of
     * these strings changes which inputs map to that constant.
     */
    public enum StatusType {
        PENDING("Pending"),
        TRADING("Trading"),
        SETTLED("Settled"),
        INPROCESS("InProcess");

        /**
         * This field is public and not final, so a runtime assignment to it changes what
         * getStatusType matches for every instance.
         */
        public String status;

        StatusType(String status) {
            this.status = status;
        }
    }

    /**
     * The two ratios are stored side by side, with no check that either lies in a range or that
     * one bounds the other.
     */
    public static class ProfitModeBean {
        private double StopLossRatio;
        private double TakeProfitRatio;

        public double getStopLossRatio() {
            return StopLossRatio;
        }

        public void setStopLossRatio(double StopLossRatio) {
            this.StopLossRatio = StopLossRatio;
        }

        public double getTakeProfitRatio() {
            return TakeProfitRatio;
        }

        public void setTakeProfitRatio(double TakeProfitRatio) {
            this.TakeProfitRatio = TakeProfitRatio;
        }
    }

    /**
     * Like ProfitModeBean, this holds two independent ratios with no validation or derived value.
     */
    public static class RetreatModeBean {
        private double MaxRetreatRatio;
        private double StopOutRatio;

        public double getMaxRetreatRatio() {
            return MaxRetreatRatio;
        }

        public void setMaxRetreatRatio(double MaxRetreatRatio) {
            this.MaxRetreatRatio = MaxRetreatRatio;
        }

        public double getStopOutRatio() {
            return StopOutRatio;
        }

        public void setStopOutRatio(double StopOutRatio) {
            this.StopOutRatio = StopOutRatio;
        }
    }

    /**
     * Declared as a static nested class, so it can be created without an enclosing
     * AllProductResponse.
     */
    public static class TraderBean {
        private int BrokerID;
        private String BrokerName;
        private String Broker;
        private int UserID;
        private double JoinBalance;
        private double ExitBalance;
        private long JoinTime;
        private long ExitTime;
        private String ExitReason;
        private String Nickname;
        private String Type;
        private int AccountIndex;
        private String Signature;
        /**
         * Summary is null until set, so its getters need a null check first.
         */
        private SummaryBean Summary;

        public int getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(int BrokerID) {
            this.BrokerID = BrokerID;
        }

        public String getBrokerName() {
            return BrokerName;
        }

        public void setBrokerName(String BrokerName) {
            this.BrokerName = BrokerName;
        }

        public String getBroker() {
            return Broker;
        }

        public void setBroker(String Broker) {
            this.Broker = Broker;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public double getJoinBalance() {
            return JoinBalance;
        }

        public void setJoinBalance(double JoinBalance) {
            this.JoinBalance = JoinBalance;
        }

        public double getExitBalance() {
            return ExitBalance;
        }

        public void setExitBalance(double ExitBalance) {
            this.ExitBalance = ExitBalance;
        }

        public long getJoinTime() {
            return JoinTime;
        }

        public void setJoinTime(long JoinTime) {
            this.JoinTime = JoinTime;
        }

        public long getExitTime() {
            return ExitTime;
        }

        public void setExitTime(long ExitTime) {
            this.ExitTime = ExitTime;
        }

        public String getExitReason() {
            return ExitReason;
        }

        public void setExitReason(String ExitReason) {
            this.ExitReason = ExitReason;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public int getAccountIndex() {
            return AccountIndex;
        }

        public void setAccountIndex(int AccountIndex) {
            this.AccountIndex = AccountIndex;
        }

        public String getSignature() {
            return Signature;
        }

        public void setSignature(String Signature) {
            this.Signature = Signature;
        }

        public SummaryBean getSummary() {
            return Summary;
        }

        public void setSummary(SummaryBean Summary) {
            this.Summary = Summary;
        }

        /**
         * All values here are stored, not computed. ProductPassRate and AverageROI are not derived
         * from WinProductCount and ProductCount, so nothing makes them agree.
         */
        public static class SummaryBean {
            private int FollowerCount;
            private double FollowerProfit;
            private double Profit;
            private double Balance;
            private double AverageROI;
            private int WinProductCount;
            private int ProductCount;
            /**
             * For instance, setting WinProductCount to 3 and ProductCount to 4 leaves
             * ProductPassRate unchanged; it keeps whatever was last assigned.
             */
            private double ProductPassRate;
            private double ProductProfit;

            public int getFollowerCount() {
                return FollowerCount;
            }

            public void setFollowerCount(int FollowerCount) {
                this.FollowerCount = FollowerCount;
            }

            public double getFollowerProfit() {
                return FollowerProfit;
            }

            public void setFollowerProfit(double FollowerProfit) {
                this.FollowerProfit = FollowerProfit;
            }

            public double getProfit() {
                return Profit;
            }

            public void setProfit(double Profit) {
                this.Profit = Profit;
            }

            public double getBalance() {
                return Balance;
            }

            public void setBalance(double Balance) {
                this.Balance = Balance;
            }

            public double getAverageROI() {
                return AverageROI;
            }

            public void setAverageROI(double AverageROI) {
                this.AverageROI = AverageROI;
            }

            public int getWinProductCount() {
                return WinProductCount;
            }

            public void setWinProductCount(int WinProductCount) {
                this.WinProductCount = WinProductCount;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            public double getProductPassRate() {
                return ProductPassRate;
            }

            public void setProductPassRate(double ProductPassRate) {
                this.ProductPassRate = ProductPassRate;
            }

            public double getProductProfit() {
                return ProductProfit;
            }

            public void setProductProfit(double ProductProfit) {
                this.ProductProfit = ProductProfit;
            }
        }
    }
}
