/*
 * Models a position or order list reply: summary totals, a broker time-zone number, two flags and
 * a list of TradePositionOrder rows, each of which may carry an ExBean of extra fields. Beyond
 * plain getters and setters, all three classes implement Android Parcelable so that a reply, a
 * single row or its ExBean can be passed between components. Each writeToParcel writes fields in a
 * fixed order, and the matching Parcel constructor reads them back in that same order. The outer
 * parcel nests each row, and each row nests its ExBean. No value is computed here; every getter
 * returns its stored field.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable works by pairing the public CREATOR with the protected Parcel constructor; the public
 * no-arg constructor below builds a reply in code.
 */
public class OrderPositionResponse implements Parcelable{

    /**
     * BrokerTimeZone : -6
     * HasSubscribed : true
     * IsHiding : false
     * Items : [{"ClosePrice":1.38709,"CloseTime":1520503803,"CloseVolume":0.01,"Cmd":1,"Comment":"","Commission":-1.8,"ContractSize":100000,"Digits":5,"Ex":{"FollowStatus":-1,"Other":"","StandardLots":0.2,"StandardSymbol":"CADCHF.m","TraderBrokerID":1014,"TraderTradeID":52873175},"FromPending":false,"FromTradeID":0,"OpenPrice":1.38711,"OpenTime":1520503792,"Profit":-0.17,"ProtocolType":0,"Remark":"","SL":0.0,"Swap":0.0,"Symbol":"CADCHF.l","TP":0.0,"Taxes":0.0,"ToTradeID":0,"TradeID":652937702,"Volume":0.01}]
     * Total : 5
     * TotalLots : 0.49
     * TotalProfit : -2.37
     */

    private int Total;
    private double TotalLots;
    private double TotalProfit;
    /**
     * Kept as the raw int received; nothing in this file converts times with it.
     */
    private int BrokerTimeZone;
    private boolean HasSubscribed;
    private boolean IsHiding;
    /**
     * Row list, null until set or unparcelled from a null list; getItems and setItems share the
     * list object itself, so changes made through either reference show in this reply.
     */
    private List<TradePositionOrder> Items;

    public int getBrokerTimeZone() {
        return BrokerTimeZone;
    }

    public List<TradePositionOrder> getItems() {
        return Items;
    }

    public int getTotal() {
        return Total;
    }

    public double getTotalLots() {
        return TotalLots;
    }

    public double getTotalProfit() {
        return TotalProfit;
    }

    public boolean isHasSubscribed() {
        return HasSubscribed;
    }

    public boolean isHiding() {
        return IsHiding;
    }

    public void setBrokerTimeZone(int BrokerTimeZone) {
        this.BrokerTimeZone = BrokerTimeZone;
    }

    public void setHasSubscribed(boolean HasSubscribed) {
        this.HasSubscribed = HasSubscribed;
    }

    public void setHiding(boolean Hiding) {
        IsHiding = Hiding;
    }

    public void setItems(List<TradePositionOrder> Items) {
        this.Items = Items;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTotalLots(double TotalLots) {
        this.TotalLots = TotalLots;
    }

    public void setTotalProfit(double TotalProfit) {
        this.TotalProfit = TotalProfit;
    }

    /**
     * Starts with numbers at 0, both flags false and Items null.
     */
    public OrderPositionResponse() {
    }

    /**
     * One row of the reply. The fields from ClosePrice through Volume match the sample keys above.
     * The fields ask, bid, askChange, bidChange and ID are extra: they are changed only through
     * their setters or by unparcelling, and they travel through parcels with the rest.
     */
    public static class TradePositionOrder implements Parcelable {
        /**
         * ClosePrice : 1.38709
         * CloseTime : 1520503803
         * CloseVolume : 0.01
         * Cmd : 1
         * Comment :
         * Commission : -1.8
         * ContractSize : 100000
         * Digits : 5
         * Ex : {"FollowStatus":-1,"Other":"","StandardLots":0.2,"StandardSymbol":"CADCHF.m","TraderBrokerID":1014,"TraderTradeID":52873175}
         * FromPending : false
         * FromTradeID : 0
         * OpenPrice : 1.38711
         * OpenTime : 1520503792
         * Profit : -0.17
         * ProtocolType : 0
         * Remark :
         * SL : 0.0
         * Swap : 0.0
         * Symbol : CADCHF.l
         * TP : 0.0
         * Taxes : 0.0
         * ToTradeID : 0
         * TradeID : 652937702
         * Volume : 0.01
         */

        private double ClosePrice;
        /**
         * Held as an int exactly as received; this class does no scaling or date conversion, and
         * OpenTime is stored the same way.
         */
        private int CloseTime;
        private double CloseVolume;
        private int Cmd;
        private String Comment;
        private double Commission;
        private double ContractSize;
        /**
         * Stored only; nothing in this class rounds or formats prices with it.
         */
        private int Digits;
        /**
         * May be null: writeParcelable writes a null marker and readParcelable returns null for
         * it, so a missing Ex survives a parcel round trip.
         */
        private ExBean Ex;
        private boolean FromPending;
        private int FromTradeID;
        private double OpenPrice;
        private int OpenTime;
        private double Profit;
        private int ProtocolType;
        private String Remark;
        private double SL;
        private double Swap;
        private String Symbol;
        private double TP;
        private double Taxes;
        private int ToTradeID;
        /**
         * The sample value 652937702 fits an int, whose ceiling is 2147483647; FromTradeID and
         * ToTradeID share that range.
         */
        private int TradeID;
        private double Volume;
        /**
         * Starts as the string "0" instead of null, so on an object made by the no-arg constructor
         * getAsk returns "0" until setAsk is called. Unparcelling replaces it with whatever was
         * written, and bid below behaves the same way.
         */
        private String ask = "0";
        private String bid = "0";
        /**
         * Defaults to 0.0; it is set only by setters and parcels, and nothing here derives it from
         * ask or bid.
         */
        private double askChange;
        private double bidChange;
        /**
         * An int separate from TradeID; it is written last in the row parcel and read last.
         */
        private int ID;

        /**
         * Leaves ask and bid at "0", Ex null, and every other field at its Java default.
         */
        public TradePositionOrder() {
        }

        public double getClosePrice() {
            return ClosePrice;
        }

        public int getCloseTime() {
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

        public double getContractSize() {
            return ContractSize;
        }

        public int getDigits() {
            return Digits;
        }

        public ExBean getEx() {
            return Ex;
        }

        public boolean isFromPending() {
            return FromPending;
        }

        public int getFromTradeID() {
            return FromTradeID;
        }

        public double getOpenPrice() {
            return OpenPrice;
        }

        public int getOpenTime() {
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

        public void setClosePrice(double ClosePrice) {
            this.ClosePrice = ClosePrice;
        }

        public void setCloseTime(int CloseTime) {
            this.CloseTime = CloseTime;
        }

        public void setCloseVolume(double CloseVolume) {
            this.CloseVolume = CloseVolume;
        }

        public void setCmd(int Cmd) {
            this.Cmd = Cmd;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public void setCommission(double Commission) {
            this.Commission = Commission;
        }

        public void setContractSize(double ContractSize) {
            this.ContractSize = ContractSize;
        }

        public void setDigits(int Digits) {
            this.Digits = Digits;
        }

        public void setEx(ExBean Ex) {
            this.Ex = Ex;
        }

        public void setFromPending(boolean FromPending) {
            this.FromPending = FromPending;
        }

        public void setFromTradeID(int FromTradeID) {
            this.FromTradeID = FromTradeID;
        }

        public void setOpenPrice(double OpenPrice) {
            this.OpenPrice = OpenPrice;
        }

        public void setOpenTime(int OpenTime) {
            this.OpenTime = OpenTime;
        }

        public void setProfit(double Profit) {
            this.Profit = Profit;
        }

        public void setProtocolType(int ProtocolType) {
            this.ProtocolType = ProtocolType;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSL(double SL) {
            this.SL = SL;
        }

        public void setSwap(double Swap) {
            this.Swap = Swap;
        }

        public void setSymbol(String Symbol) {
            this.Symbol = Symbol;
        }

        public void setTP(double TP) {
            this.TP = TP;
        }

        public void setTaxes(double Taxes) {
            this.Taxes = Taxes;
        }

        public void setToTradeID(int ToTradeID) {
            this.ToTradeID = ToTradeID;
        }

        public void setTradeID(int TradeID) {
            this.TradeID = TradeID;
        }

        public void setVolume(double Volume) {
            this.Volume = Volume;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getAsk() {
            return ask;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public double getAskChange() {
            return askChange;
        }

        public void setAskChange(double askChange) {
            this.askChange = askChange;
        }

        public double getBidChange() {
            return bidChange;
        }

        public void setBidChange(double bidChange) {
            this.bidChange = bidChange;
        }

        /**
         * Extra per-row data carried inside a row's parcel. TraderAccount, TraderName,
         * TraderAccountIndex and CloseType are not in the sample below and are changed only
         * through their setters or a parcel.
         */
        public static class ExBean implements Parcelable {
            /**
             * FollowStatus : -1
             * Other :
             * StandardLots : 0.2
             * StandardSymbol : CADCHF.m
             * TraderBrokerID : 1014
             * TraderTradeID : 52873175
             */

            private int FollowStatus = -1;
            private String Other;
            /**
             * A double kept apart from the row's Volume; nothing here relates the two.
             */
            private double StandardLots;
            private String StandardSymbol;
            private String TraderAccount;
            private int TraderBrokerID;
            private String TraderName;
            private int TraderAccountIndex;
            private int TraderTradeID;
            private int CloseType;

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

            public int getTraderTradeID() {
                return TraderTradeID;
            }

            public void setFollowStatus(int FollowStatus) {
                this.FollowStatus = FollowStatus;
            }

            public void setOther(String Other) {
                this.Other = Other;
            }

            public void setStandardLots(double StandardLots) {
                this.StandardLots = StandardLots;
            }

            public void setStandardSymbol(String StandardSymbol) {
                this.StandardSymbol = StandardSymbol;
            }

            public void setTraderAccount(String TraderAccount) {
                this.TraderAccount = TraderAccount;
            }

            public void setTraderBrokerID(int TraderBrokerID) {
                this.TraderBrokerID = TraderBrokerID;
            }

            public void setTraderName(String TraderName) {
                this.TraderName = TraderName;
            }

            public void setTraderTradeID(int TraderTradeID) {
                this.TraderTradeID = TraderTradeID;
            }

            public int getCloseType() {
                return CloseType;
            }

            public void setCloseType(int closeType) {
                CloseType = closeType;
            }

            public int getTraderAccountIndex() {
                return TraderAccountIndex;
            }

            public void setTraderAccountIndex(int traderAccountIndex) {
                TraderAccountIndex = traderAccountIndex;
            }

            /**
             * Keeps FollowStatus at its initial -1, while the other numbers start at 0 and the
             * strings at null.
             */
            public ExBean() {
            }

            /**
             * 0 declares that no file descriptors are in the parcelled data; the row and the reply
             * return the same value.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes nine values in a fixed order of ints, strings and a double. The Parcel
             * constructor below must read them with the same types in exactly this order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.FollowStatus);
                dest.writeString(this.Other);
                dest.writeDouble(this.StandardLots);
                dest.writeString(this.StandardSymbol);
                dest.writeString(this.TraderAccount);
                dest.writeInt(this.TraderBrokerID);
                dest.writeString(this.TraderName);
                dest.writeInt(this.TraderAccountIndex);
                dest.writeInt(this.TraderTradeID);
            }

            /**
             * Reads in the order writeToParcel wrote. Swapping two reads of different types, such
             * as an int and a String, would misalign every later read.
             */
            protected ExBean(Parcel in) {
                this.FollowStatus = in.readInt();
                this.Other = in.readString();
                this.StandardLots = in.readDouble();
                this.StandardSymbol = in.readString();
                this.TraderAccount = in.readString();
                this.TraderBrokerID = in.readInt();
                this.TraderName = in.readString();
                this.TraderAccountIndex = in.readInt();
                this.TraderTradeID = in.readInt();
            }

            /**
             * Android finds this public static field when unparcelling an ExBean; readParcelable
             * in the row constructor uses it to rebuild Ex, and newArray serves typed arrays.
             */
            public static final Creator<ExBean> CREATOR = new Creator<ExBean>() {
                @Override
                public ExBean createFromParcel(Parcel source) {
                    return new ExBean(source);
                }

                @Override
                public ExBean[] newArray(int size) {
                    return new ExBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 29 values in a fixed order that the Parcel constructor below mirrors one for one;
         * adding a field means adding it at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.ClosePrice);
            dest.writeInt(this.CloseTime);
            dest.writeDouble(this.CloseVolume);
            dest.writeInt(this.Cmd);
            dest.writeString(this.Comment);
            dest.writeDouble(this.Commission);
            dest.writeDouble(this.ContractSize);
            dest.writeInt(this.Digits);
            // Writes the ExBean class name before its fields, or a null marker when Ex is null;
            // flags are passed on unchanged.
            dest.writeParcelable(this.Ex, flags);
            // Encodes the boolean as byte 1 for true or 0 for false; the constructor reads any
            // nonzero byte as true.
            dest.writeByte(this.FromPending ? (byte) 1 : (byte) 0);
            dest.writeInt(this.FromTradeID);
            dest.writeDouble(this.OpenPrice);
            dest.writeInt(this.OpenTime);
            dest.writeDouble(this.Profit);
            dest.writeInt(this.ProtocolType);
            dest.writeString(this.Remark);
            dest.writeDouble(this.SL);
            dest.writeDouble(this.Swap);
            dest.writeString(this.Symbol);
            dest.writeDouble(this.TP);
            dest.writeDouble(this.Taxes);
            dest.writeInt(this.ToTradeID);
            dest.writeInt(this.TradeID);
            dest.writeDouble(this.Volume);
            // writeString records null as well as text, so a null ask or bid comes back null
            // rather than "0".
            dest.writeString(this.ask);
            dest.writeString(this.bid);
            dest.writeDouble(this.askChange);
            dest.writeDouble(this.bidChange);
            dest.writeInt(this.ID);
        }

        /**
         * Rebuilds a row by reading each value in the exact order writeToParcel wrote it, doubles,
         * ints, strings, the Ex parcelable and the boolean byte included.
         */
        protected TradePositionOrder(Parcel in) {
            this.ClosePrice = in.readDouble();
            this.CloseTime = in.readInt();
            this.CloseVolume = in.readDouble();
            this.Cmd = in.readInt();
            this.Comment = in.readString();
            this.Commission = in.readDouble();
            this.ContractSize = in.readDouble();
            this.Digits = in.readInt();
            // The class loader lets readParcelable resolve the stored ExBean class name; with a
            // loader that cannot see ExBean, the row fails to unparcel.
            this.Ex = in.readParcelable(ExBean.class.getClassLoader());
            this.FromPending = in.readByte() != 0;
            this.FromTradeID = in.readInt();
            this.OpenPrice = in.readDouble();
            this.OpenTime = in.readInt();
            this.Profit = in.readDouble();
            this.ProtocolType = in.readInt();
            this.Remark = in.readString();
            this.SL = in.readDouble();
            this.Swap = in.readDouble();
            this.Symbol = in.readString();
            this.TP = in.readDouble();
            this.Taxes = in.readDouble();
            this.ToTradeID = in.readInt();
            this.TradeID = in.readInt();
            this.Volume = in.readDouble();
            this.ask = in.readString();
            this.bid = in.readString();
            this.askChange = in.readDouble();
            this.bidChange = in.readDouble();
            this.ID = in.readInt();
        }

        /**
         * createTypedArrayList in the outer Parcel constructor uses this to rebuild each row, and
         * Android uses it whenever a single row is unparcelled.
         */
        public static final Parcelable.Creator<TradePositionOrder> CREATOR = new Parcelable.Creator<TradePositionOrder>() {
            @Override
            public TradePositionOrder createFromParcel(Parcel source) {
                return new TradePositionOrder(source);
            }

            @Override
            public TradePositionOrder[] newArray(int size) {
                return new TradePositionOrder[size];
            }
        };
    }

    /**
     * Android reads this field when unparcelling a whole reply; createFromParcel hands the parcel
     * to the protected constructor below.
     */
    public static final Creator<OrderPositionResponse> CREATOR = new Creator<OrderPositionResponse>() {
        @Override
        public OrderPositionResponse createFromParcel(Parcel source) {
            return new OrderPositionResponse(source);
        }

        @Override
        public OrderPositionResponse[] newArray(int size) {
            return new OrderPositionResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Total, TotalLots, TotalProfit and BrokerTimeZone, then the rows. writeTypedList
     * stores the list size and each row's own writeToParcel output without class names, so the
     * reader must supply the row type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Total);
        dest.writeDouble(this.TotalLots);
        dest.writeDouble(this.TotalProfit);
        dest.writeInt(this.BrokerTimeZone);
        // A null Items list is written as size -1 and an empty list as size 0.
        dest.writeTypedList(this.Items);
    }

    /**
     * Reads the four summary values in the order they were written, then the row list.
     */
    protected OrderPositionResponse(Parcel in) {
        this.Total = in.readInt();
        this.TotalLots = in.readDouble();
        this.TotalProfit = in.readDouble();
        this.BrokerTimeZone = in.readInt();
        // createTypedArrayList turns size -1 back into null and otherwise builds an ArrayList
        // through TradePositionOrder.CREATOR, so an empty list returns empty rather than null.
        this.Items = in.createTypedArrayList(TradePositionOrder.CREATOR);
    }
}
