/*
 * Holds one signal message as a tree of plain beans: a top-level object with an int SignalType and
 * five nested parts for account assets, identity, a reminder text, symbol settings and a trade
 * signal. No method computes or checks anything. Each getter returns the field as stored and each
 * setter overwrites it, so the object holds whatever the caller last set through the setters.
 * Object-typed parts and lists start as null, and numeric or boolean fields start as zero or false
 * until set, so readers must null-check each nested bean before walking further down the tree.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Nothing ties SignalType to which nested parts are filled, so any combination can be stored,
 * including every part left null.
 */
public class NewSocketSignalResponse {

    /**
     * Null until setAsset is called. getAsset returns that same reference, so changes made through
     * the returned bean show up in this response.
     */
    private AssetBean Asset;
    private IdentityBean Identity;
    private RemindBean Remind;
    /**
     * A plain int that reads 0 when never set. The class gives its values no meaning and does not
     * check them against the nested parts.
     */
    private int SignalType;
    private SymbolBean Symbol;
    /**
     * Holds the action code and trade details, and stays null when nothing sets it.
     */
    private TradeSignalBean TradeSignal;

    public AssetBean getAsset() {
        return Asset;
    }

    public IdentityBean getIdentity() {
        return Identity;
    }

    public RemindBean getRemind() {
        return Remind;
    }

    public int getSignalType() {
        return SignalType;
    }

    public SymbolBean getSymbol() {
        return Symbol;
    }

    public TradeSignalBean getTradeSignal() {
        return TradeSignal;
    }

    /**
     * Replaces the reference only: the previous AssetBean is neither copied nor cleared, and null
     * is accepted.
     */
    public void setAsset(AssetBean asset) {
        Asset = asset;
    }

    public void setIdentity(IdentityBean identity) {
        Identity = identity;
    }

    public void setRemind(RemindBean remind) {
        Remind = remind;
    }

    public void setSignalType(int signalType) {
        SignalType = signalType;
    }

    public void setSymbol(SymbolBean symbol) {
        Symbol = symbol;
    }

    public void setTradeSignal(TradeSignalBean tradeSignal) {
        TradeSignal = tradeSignal;
    }

    /**
     * Account figures kept as separate doubles with no link between them. Setting Balance or
     * Profit does not recompute Equity, Margin, MarginFree or MarginLevel, so each value is simply
     * the last one stored.
     */
    public static class AssetBean {

        private double Balance;
        private double Credit;
        private double Equity;
        private double GrossProfit;
        private double GrossProfitLoss;
        private double GrossSwap;
        private double Leverage;
        private double Margin;
        private double MarginFree;
        private double MarginLevel;
        private double Profit;
        /**
         * Account-level quote of type QuoteBean, whose Digits is a double, unlike the per-position
         * QuoteBeanX.
         */
        private QuoteBean Quote;
        private double Volume;
        /**
         * Stored by reference: setPositionAssets keeps the caller's list and getPositionAssets
         * hands back that same list. Adding to or clearing it from outside therefore changes this
         * bean.
         */
        private List<PositionAssetsBean> PositionAssets;

        public double getBalance() {
            return Balance;
        }

        public double getCredit() {
            return Credit;
        }

        public double getEquity() {
            return Equity;
        }

        public double getGrossProfit() {
            return GrossProfit;
        }

        public double getGrossProfitLoss() {
            return GrossProfitLoss;
        }

        public double getGrossSwap() {
            return GrossSwap;
        }

        public double getLeverage() {
            return Leverage;
        }

        public double getMargin() {
            return Margin;
        }

        public double getMarginFree() {
            return MarginFree;
        }

        public double getMarginLevel() {
            return MarginLevel;
        }

        public double getProfit() {
            return Profit;
        }

        public QuoteBean getQuote() {
            return Quote;
        }

        public double getVolume() {
            return Volume;
        }

        public void setBalance(double balance) {
            Balance = balance;
        }

        public void setCredit(double credit) {
            Credit = credit;
        }

        public void setEquity(double equity) {
            Equity = equity;
        }

        public void setGrossProfit(double grossProfit) {
            GrossProfit = grossProfit;
        }

        public void setGrossProfitLoss(double grossProfitLoss) {
            GrossProfitLoss = grossProfitLoss;
        }

        public void setGrossSwap(double grossSwap) {
            GrossSwap = grossSwap;
        }

        public void setLeverage(double leverage) {
            Leverage = leverage;
        }

        public void setMargin(double margin) {
            Margin = margin;
        }

        public void setMarginFree(double marginFree) {
            MarginFree = marginFree;
        }

        public void setMarginLevel(double marginLevel) {
            MarginLevel = marginLevel;
        }

        public void setProfit(double profit) {
            Profit = profit;
        }

        public void setQuote(QuoteBean quote) {
            Quote = quote;
        }

        public void setVolume(double volume) {
            Volume = volume;
        }

        /**
         * Returns null when no list was ever set, so a loop over the result needs a null check
         * first; null is never turned into an empty list.
         */
        public List<PositionAssetsBean> getPositionAssets() {
            return PositionAssets;
        }

        public void setPositionAssets(List<PositionAssetsBean> positionAssets) {
            PositionAssets = positionAssets;
        }

        /**
         * Price snapshot with ask, bid, symbol name and a long time. The numbers are stored as
         * given: no spread is derived and nothing is rounded to Digits.
         */
        public static class QuoteBean {

            private double Ask;
            private double Bid;
            /**
             * Declared double, so a digit count of 5 is held as 5.0. QuoteBeanX keeps the same
             * field as an int, so code reading both types gets different return types from
             * getDigits.
             */
            private double Digits;
            private String Symbol;
            /**
             * A long here, while QuotesBean in NewSymbolSocketPriceResponse stores Time as a
             * double. Code moving values between them must convert.
             */
            private long Time;

            public double getAsk() {
                return Ask;
            }

            public double getBid() {
                return Bid;
            }

            public double getDigits() {
                return Digits;
            }

            public String getSymbol() {
                return Symbol;
            }

            public long getTime() {
                return Time;
            }

            public void setAsk(double ask) {
                Ask = ask;
            }

            public void setBid(double bid) {
                Bid = bid;
            }

            public void setDigits(double digits) {
                Digits = digits;
            }

            public void setSymbol(String symbol) {
                Symbol = symbol;
            }

            public void setTime(long time) {
                Time = time;
            }
        }

        /**
         * Per-position costs and profit keyed by an int TradeID. Commission, Swap, Taxes and
         * Profit are held apart and never summed here, so any net figure has to be worked out by
         * the caller.
         */
        public static class PositionAssetsBean {

            private double Commission;
            private double Profit;
            private QuoteBeanX Quote;
            private double Swap;
            private double Taxes;
            /**
             * An int, so it cannot hold values above 2147483647. InfoBean.TradeID has the same
             * type, which lets the two be compared with == without conversion.
             */
            private int TradeID;

            public double getCommission() {
                return Commission;
            }

            public double getProfit() {
                return Profit;
            }

            public QuoteBeanX getQuote() {
                return Quote;
            }

            public double getSwap() {
                return Swap;
            }

            public double getTaxes() {
                return Taxes;
            }

            public int getTradeID() {
                return TradeID;
            }

            public void setCommission(double commission) {
                Commission = commission;
            }

            public void setProfit(double profit) {
                Profit = profit;
            }

            public void setQuote(QuoteBeanX quote) {
                Quote = quote;
            }

            public void setSwap(double swap) {
                Swap = swap;
            }

            public void setTaxes(double taxes) {
                Taxes = taxes;
            }

            public void setTradeID(int tradeID) {
                TradeID = tradeID;
            }

            /**
             * Same shape as QuoteBean except that Digits is an int. Being a separate class, a
             * QuoteBean cannot be passed where a QuoteBeanX is expected, or the other way round.
             */
            public static class QuoteBeanX {

                private double Ask;
                private double Bid;
                private int Digits;
                private String Symbol;
                private long Time;

                public double getAsk() {
                    return Ask;
                }

                public double getBid() {
                    return Bid;
                }

                public int getDigits() {
                    return Digits;
                }

                public String getSymbol() {
                    return Symbol;
                }

                public long getTime() {
                    return Time;
                }

                public void setAsk(double ask) {
                    Ask = ask;
                }

                public void setBid(double bid) {
                    Bid = bid;
                }

                public void setDigits(int digits) {
                    Digits = digits;
                }

                public void setSymbol(String symbol) {
                    Symbol = symbol;
                }

                public void setTime(long time) {
                    Time = time;
                }
            }
        }
    }

    /**
     * Account string, numeric account and broker IDs, and a list of group names. It has no Demo
     * flag, unlike the IdentityBean in NewSymbolSocketPriceResponse; the two are distinct types
     * despite sharing a simple name.
     */
    public static class IdentityBean {

        private String Account;
        private int AccountID;
        private int BrokerID;
        /**
         * Kept by reference and null until set. The class never turns null into an empty list.
         */
        private List<String> Groups;

        public String getAccount() {
            return Account;
        }

        public int getAccountID() {
            return AccountID;
        }

        public int getBrokerID() {
            return BrokerID;
        }

        public List<String> getGroups() {
            return Groups;
        }

        public void setAccount(String account) {
            Account = account;
        }

        public void setAccountID(int accountID) {
            AccountID = accountID;
        }

        public void setBrokerID(int brokerID) {
            BrokerID = brokerID;
        }

        public void setGroups(List<String> groups) {
            Groups = groups;
        }
    }

    /**
     * Wraps a single string that is kept as raw text and never parsed here.
     */
    public static class RemindBean {

        private String Json;

        public String getJson() {
            return Json;
        }

        public void setJson(String json) {
            Json = json;
        }
    }

    /**
     * Trading settings for one symbol: prices, lot limits, tick data and enable flags. Spread is a
     * double here, while NewSymbolItem keeps it as an int and adds fields such as Open and
     * PipCost, so the two do not map onto each other field for field.
     */
    public static class SymbolBean {

        private double Ask;
        private double Bid;
        private int CalculationMode;
        private boolean CloseEnable;
        private int ContractSize;
        /**
         * Read through isDefault, following the is-prefix used for every boolean getter in this
         * class.
         */
        private boolean Default;
        private String Description;
        private int Digits;
        private int ExpirationType;
        private int FillingPolicy;
        private int FreezeLevel;
        private int GTCMode;
        private String Group;
        private String ID;
        /**
         * Limit, MaxNum, MinNum and NumStep are stored independently. Nothing checks that MinNum
         * is at most MaxNum or that NumStep is positive.
         */
        private double Limit;
        private double MaxNum;
        private double MinNum;
        private double NumStep;
        private boolean OpenEnable;
        private int ProfitMode;
        private boolean ShowEnable;
        private double Spread;
        /**
         * A String sitting next to the double Spread, so the two cannot be assigned to each other
         * without conversion.
         */
        private String SpreadBalance;
        private int StopsLevel;
        private String Symbol;
        private double TickSize;
        private double TickValue;
        private boolean TradeEnable;
        private int TradeMode;
        private int TradeType;

        public double getAsk() {
            return Ask;
        }

        public double getBid() {
            return Bid;
        }

        public int getCalculationMode() {
            return CalculationMode;
        }

        public int getContractSize() {
            return ContractSize;
        }

        public String getDescription() {
            return Description;
        }

        public int getDigits() {
            return Digits;
        }

        public int getExpirationType() {
            return ExpirationType;
        }

        public int getFillingPolicy() {
            return FillingPolicy;
        }

        public int getFreezeLevel() {
            return FreezeLevel;
        }

        public int getGTCMode() {
            return GTCMode;
        }

        public String getGroup() {
            return Group;
        }

        public String getID() {
            return ID;
        }

        public double getLimit() {
            return Limit;
        }

        public double getMaxNum() {
            return MaxNum;
        }

        public double getMinNum() {
            return MinNum;
        }

        public double getNumStep() {
            return NumStep;
        }

        public int getProfitMode() {
            return ProfitMode;
        }

        public double getSpread() {
            return Spread;
        }

        public String getSpreadBalance() {
            return SpreadBalance;
        }

        public int getStopsLevel() {
            return StopsLevel;
        }

        public String getSymbol() {
            return Symbol;
        }

        public double getTickSize() {
            return TickSize;
        }

        public double getTickValue() {
            return TickValue;
        }

        public int getTradeMode() {
            return TradeMode;
        }

        public int getTradeType() {
            return TradeType;
        }

        public boolean isCloseEnable() {
            return CloseEnable;
        }

        public boolean isDefault() {
            return Default;
        }

        public boolean isOpenEnable() {
            return OpenEnable;
        }

        public boolean isShowEnable() {
            return ShowEnable;
        }

        public boolean isTradeEnable() {
            return TradeEnable;
        }

        public void setAsk(double ask) {
            Ask = ask;
        }

        public void setBid(double bid) {
            Bid = bid;
        }

        public void setCalculationMode(int calculationMode) {
            CalculationMode = calculationMode;
        }

        public void setCloseEnable(boolean closeEnable) {
            CloseEnable = closeEnable;
        }

        public void setContractSize(int contractSize) {
            ContractSize = contractSize;
        }

        /**
         * The parameter has the same name as the field, so this. is required. A bare Default =
         * Default would assign the parameter to itself and leave the field unchanged.
         */
        public void setDefault(boolean Default) {
            this.Default = Default;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setDigits(int digits) {
            Digits = digits;
        }

        public void setExpirationType(int expirationType) {
            ExpirationType = expirationType;
        }

        public void setFillingPolicy(int fillingPolicy) {
            FillingPolicy = fillingPolicy;
        }

        public void setFreezeLevel(int freezeLevel) {
            FreezeLevel = freezeLevel;
        }

        /**
         * As in setDefault, this. selects the field over the parameter of the same name; setID
         * below relies on the same rule.
         */
        public void setGTCMode(int GTCMode) {
            this.GTCMode = GTCMode;
        }

        public void setGroup(String group) {
            Group = group;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setLimit(double limit) {
            Limit = limit;
        }

        public void setMaxNum(double maxNum) {
            MaxNum = maxNum;
        }

        public void setMinNum(double minNum) {
            MinNum = minNum;
        }

        public void setNumStep(double numStep) {
            NumStep = numStep;
        }

        public void setOpenEnable(boolean openEnable) {
            OpenEnable = openEnable;
        }

        public void setProfitMode(int profitMode) {
            ProfitMode = profitMode;
        }

        public void setShowEnable(boolean showEnable) {
            ShowEnable = showEnable;
        }

        public void setSpread(double spread) {
            Spread = spread;
        }

        public void setSpreadBalance(String spreadBalance) {
            SpreadBalance = spreadBalance;
        }

        public void setStopsLevel(int stopsLevel) {
            StopsLevel = stopsLevel;
        }

        public void setSymbol(String symbol) {
            Symbol = symbol;
        }

        public void setTickSize(double tickSize) {
            TickSize = tickSize;
        }

        public void setTickValue(double tickValue) {
            TickValue = tickValue;
        }

        public void setTradeEnable(boolean tradeEnable) {
            TradeEnable = tradeEnable;
        }

        public void setTradeMode(int tradeMode) {
            TradeMode = tradeMode;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }
    }

    /**
     * Pairs an int Action code with an InfoBean of trade details. The class does not interpret
     * Action, so a code outside any expected set is stored like any other.
     */
    public static class TradeSignalBean {

        private int Action;
        private InfoBean Info;

        public int getAction() {
            return Action;
        }

        public InfoBean getInfo() {
            return Info;
        }

        public void setAction(int action) {
            Action = action;
        }

        public void setInfo(InfoBean info) {
            Info = info;
        }

        /**
         * One trade record: open and close prices, times and volume, stop-loss and take-profit
         * levels, costs, and linked trade IDs. Values are stored as given, and nothing checks that
         * CloseTime follows OpenTime or that CloseVolume stays within Volume.
         */
        public static class InfoBean {

            private double ClosePrice;
            /**
             * Both times are longs, so CloseTime minus OpenTime needs no conversion. The class
             * does not fix their unit.
             */
            private long CloseTime;
            private double CloseVolume;
            private int Cmd;
            private String Comment;
            private double Commission;
            private int ContractSize;
            private int Digits;
            private ExBean Ex;
            private boolean FromPending;
            /**
             * FromTradeID and ToTradeID are ints like TradeID. They are stored without any check
             * that the referenced trades exist, and each reads 0 when unset.
             */
            private int FromTradeID;
            private double OpenPrice;
            private long OpenTime;
            private double Profit;
            private int ProtocolType;
            private String Remark;
            /**
             * SL and TP are plain doubles. An unset level reads as 0.0, which cannot be told apart
             * from a level explicitly set to 0.0.
             */
            private double SL;
            private double Swap;
            private String Symbol;
            private double TP;
            private double Taxes;
            private int ToTradeID;
            private int TradeID;
            private double Volume;

            public double getClosePrice() {
                return ClosePrice;
            }

            public long getCloseTime() {
                return CloseTime;
            }

            public double getCloseVolume() {
                return CloseVolume;
            }

            public int getCmd() {
                return Cmd;
            }

            public String getComment() {
                return Comment;
            }

            public double getCommission() {
                return Commission;
            }

            public int getContractSize() {
                return ContractSize;
            }

            public int getDigits() {
                return Digits;
            }

            public ExBean getEx() {
                return Ex;
            }

            public int getFromTradeID() {
                return FromTradeID;
            }

            public double getOpenPrice() {
                return OpenPrice;
            }

            public long getOpenTime() {
                return OpenTime;
            }

            public double getProfit() {
                return Profit;
            }

            public int getProtocolType() {
                return ProtocolType;
            }

            public String getRemark() {
                return Remark;
            }

            public double getSL() {
                return SL;
            }

            public double getSwap() {
                return Swap;
            }

            public String getSymbol() {
                return Symbol;
            }

            public double getTP() {
                return TP;
            }

            public double getTaxes() {
                return Taxes;
            }

            public int getToTradeID() {
                return ToTradeID;
            }

            public int getTradeID() {
                return TradeID;
            }

            public double getVolume() {
                return Volume;
            }

            public boolean isFromPending() {
                return FromPending;
            }

            public void setClosePrice(double closePrice) {
                ClosePrice = closePrice;
            }

            public void setCloseTime(long closeTime) {
                CloseTime = closeTime;
            }

            public void setCloseVolume(double closeVolume) {
                CloseVolume = closeVolume;
            }

            public void setCmd(int cmd) {
                Cmd = cmd;
            }

            public void setComment(String comment) {
                Comment = comment;
            }

            public void setCommission(double commission) {
                Commission = commission;
            }

            public void setContractSize(int contractSize) {
                ContractSize = contractSize;
            }

            public void setDigits(int digits) {
                Digits = digits;
            }

            public void setEx(ExBean ex) {
                Ex = ex;
            }

            public void setFromPending(boolean fromPending) {
                FromPending = fromPending;
            }

            public void setFromTradeID(int fromTradeID) {
                FromTradeID = fromTradeID;
            }

            public void setOpenPrice(double openPrice) {
                OpenPrice = openPrice;
            }

            public void setOpenTime(long openTime) {
                OpenTime = openTime;
            }

            public void setProfit(double profit) {
                Profit = profit;
            }

            public void setProtocolType(int protocolType) {
                ProtocolType = protocolType;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            /**
             * this. is required because the parameter is also named SL. setTP below follows the
             * same rule.
             */
            public void setSL(double SL) {
                this.SL = SL;
            }

            public void setSwap(double swap) {
                Swap = swap;
            }

            public void setSymbol(String symbol) {
                Symbol = symbol;
            }

            public void setTP(double TP) {
                this.TP = TP;
            }

            public void setTaxes(double taxes) {
                Taxes = taxes;
            }

            public void setToTradeID(int toTradeID) {
                ToTradeID = toTradeID;
            }

            public void setTradeID(int tradeID) {
                TradeID = tradeID;
            }

            public void setVolume(double volume) {
                Volume = volume;
            }

            /**
             * Extra data attached to a trade: a follow status plus the trader's account, broker ID
             * and name. Other is a free-form string that this class never parses.
             */
            public static class ExBean {

                private int FollowStatus;
                private String Other;
                /**
                 * StandardLots and StandardSymbol sit beside InfoBean's Volume and Symbol without
                 * being derived from them. Setting one pair leaves the other untouched.
                 */
                private double StandardLots;
                private String StandardSymbol;
                private String TraderAccount;
                private int TraderBrokerID;
                private String TraderName;

                public int getFollowStatus() {
                    return FollowStatus;
                }

                public String getOther() {
                    return Other;
                }

                public double getStandardLots() {
                    return StandardLots;
                }

                public String getStandardSymbol() {
                    return StandardSymbol;
                }

                public String getTraderAccount() {
                    return TraderAccount;
                }

                public int getTraderBrokerID() {
                    return TraderBrokerID;
                }

                public String getTraderName() {
                    return TraderName;
                }

                public void setFollowStatus(int followStatus) {
                    FollowStatus = followStatus;
                }

                public void setOther(String other) {
                    Other = other;
                }

                public void setStandardLots(double standardLots) {
                    StandardLots = standardLots;
                }

                public void setStandardSymbol(String standardSymbol) {
                    StandardSymbol = standardSymbol;
                }

                public void setTraderAccount(String traderAccount) {
                    TraderAccount = traderAccount;
                }

                public void setTraderBrokerID(int traderBrokerID) {
                    TraderBrokerID = traderBrokerID;
                }

                public void setTraderName(String traderName) {
                    TraderName = traderName;
                }
            }
        }
    }
}
