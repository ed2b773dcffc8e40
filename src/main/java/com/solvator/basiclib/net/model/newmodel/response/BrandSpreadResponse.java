/*
 * Carries a server name, a list of ServeridsBean entries (name and id), a unix time value, and a
 * list of SybspreadBean entries (symbol and a double spread). The nested classes are static, so
 * they can be built without an outer instance.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrandSpreadResponse {
    /**
     * The top-level servername exists alongside the servername inside each ServeridsBean. Nothing
     * here keeps the two in step.
     */
    private String servername;

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public static class ServeridsBean {
        private String servername;

        public String getServername() {
            return servername;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }

        private String serverid;

        public String getServerid() {
            return serverid;
        }

        public void setServerid(String serverid) {
            this.serverid = serverid;
        }
    }

    public static class SybspreadBean {

        private String symbol;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        /**
         * spread is a double with no rounding or range check, and reads 0.0 when absent.
         */
        private double spread;

        public double getSpread() {
            return spread;
        }

        public void setSpread(double spread) {
            this.spread = spread;
        }
    }

    private List<ServeridsBean> serverids;

    public List<ServeridsBean> getServerids() {
        return serverids;
    }

    public void setServerids(List<ServeridsBean> serverids) {
        this.serverids = serverids;
    }

    /**
     * unixTime is held as a long, and this code does not fix whether its unit is seconds or
     * milliseconds.
     */
    private long unixTime;

    public long getUnixTime() {
        return unixTime;
    }

    public void setUnixTime(long unixTime) {
        this.unixTime = unixTime;
    }

    private List<SybspreadBean> sybspread;

    public List<SybspreadBean> getSybspread() {
        return sybspread;
    }

    public void setSybspread(List<SybspreadBean> sybspread) {
        this.sybspread = sybspread;
    }
}
