/*
 * Holds the enums whose values are sent as query parameters of order lists: integer codes for the
 * follow-trade lists, and key and value string pairs for a user account's lists. Each enum keeps
 * its code in a public final field, so callers read value, or getKey and getValue, never the
 * ordinal.
 */
package com.solvator.basiclib.constants;

public class Constants {

    /** query values of the follow-trade order lists */
    public static class OrdersOfFollowTrade {

        public enum OrderBy {
            /**
             * Codes are given explicitly, so reordering the constants does not change what is
             * sent.
             */
            ASC(0), DESC(1);
            public final int value;
            OrderBy(int value) { this.value = value; }
        }

        public enum OrderFilter {
            ALL(0), SELF(1), FOLLOW(2);
            public final int value;
            OrderFilter(int value) { this.value = value; }
        }

        public enum OrderField {
            Default(0), OpenTime(1), CloseTime(2), Profit(3);
            public final int value;
            OrderField(int value) { this.value = value; }
        }

        public enum TradeRequestType {
            Current(1), History(2), Pending(3);
            public final int value;
            TradeRequestType(int value) { this.value = value; }
        }

        /** order commands asked for; Buy, Sell and Balance as in TradeReply */
        public enum TradeRequestCmd {
            /**
             * All and BuyAndSell are negative, outside the 0 to 7 range of TradeReply, so they
             * cannot be mistaken for an order type.
             */
            All(-1), Buy(0), Sell(1), BuyAndSell(-2), Balance(6);
            public final int value;
            TradeRequestCmd(int value) { this.value = value; }
        }

        /** MT4 order types */
        public enum TradeReply {
            Buy(0), Sell(1), BuyLimit(2), SellLimit(3), BuyStop(4), SellStop(5), Balance(6), Credit(7);
            public final int value;
            TradeReply(int value) { this.value = value; }
            /**
             * value(), getValue() and the field all give the same number.
             */
            public int value() { return value; }
            public int getValue() { return value; }
        }

        public enum TradeAction {
            TradeAction_Open(0), TradeAction_Close(1), TradeAction_Update(2), TradeAction_Pending(3),
            TradeAction_Modify(4), TradeAction_Cancel(5);
            public final int value;
            TradeAction(int value) { this.value = value; }
            /**
             * TradeAction has value() but no getValue(), unlike TradeReply.
             */
            public int value() { return value; }
        }
    }

    /** query parameters of a user account's order lists */
    public static class OrdersOfUserAccount {

        public enum OrderStatus {
            /**
             * Every status shares the key status and only the value differs: OPEN gives
             * status=open.
             */
            ALL("status", "all"), OPEN("status", "open"), CLOSE("status", "close");
            public final String key;
            public final String type;
            OrderStatus(String key, String type) { this.key = key; this.type = type; }
            public String getKey() { return key; }
            public String getValue() { return type; }
        }

        public enum PageField {
            OPEN_TIME("OPEN_TIME"), CLOSE_TIME("CLOSE_TIME"), CLOSE_TIME_ASC("CLOSE_TIME_ASC"),
            PROFIT("PROFIT"), PROFIT_ASC("PROFIT_ASC");
            /**
             * All constants share the key pageField and the value is the constant's own name:
             * PROFIT_ASC gives pageField=PROFIT_ASC.
             */
            public final String key = "pageField";
            public final String fieldType;
            PageField(String fieldType) { this.fieldType = fieldType; }
            public String getKey() { return key; }
            public String getValue() { return fieldType; }
        }
    }
}
