/*
 * Holds the values of an order request: code is preset to 213, and eleven more fields carry
 * identity, instrument, size, price levels, ticket and sub-command. Apart from code, each field is
 * a boxed number or a string, so it stays null until set and an unset value can be told apart from
 * zero. toString prints every field.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class MT4GuadanOrderRequest {
    /**
     * code : 213
     * token : 111
     * userID : 0
     * symbol : xxx
     * volume : 0
     * cmd : 0
     * tqid : xxx
     * sl : 0
     * tp : 0
     * price : 0
     * ticket : 0
     * sub_cmd : 0
     */

    private int code = 213;
    private String token;
    /**
     * Integer rather than int, so getUserID returns null when unset; unboxing that into an int
     * throws NullPointerException.
     */
    private Integer userID;
    private String symbol;
    private Integer volume;
    private Integer cmd;
    private String tqid;
    /**
     * sl, tp and price are boxed Doubles, so each one reads null, not 0.0, until set.
     */
    private Double sl;
    private Double tp;
    private Double price;
    private Integer ticket;
    private Integer sub_cmd;


    public Integer getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public Double getPrice() {
        return price;
    }

    public Double getSl() {
        return sl;
    }

    public Integer getSub_cmd() {
        return sub_cmd;
    }

    public String getSymbol() {
        return symbol;
    }

    public Integer getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public Double getTp() {
        return tp;
    }

    public String getTqid() {
        return tqid;
    }

    public Integer getUserID() {
        return userID;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setCmd(Integer cmd) {
        this.cmd = cmd;
    }

    /**
     * Replaces the preset 213 for this instance only.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSl(Double sl) {
        this.sl = sl;
    }

    public void setSub_cmd(Integer sub_cmd) {
        this.sub_cmd = sub_cmd;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTicket(Integer ticket) {
        this.ticket = ticket;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTp(Double tp) {
        this.tp = tp;
    }

    public void setTqid(String tqid) {
        this.tqid = tqid;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so null fields print as the word null; string
        // fields are wrapped in single quotes and numbers are not. The token appears in the output
        // as stored.
        return "MT4GuadanOrderRequest{" +
                "code=" + code +
                ", token='" + token + '\'' +
                ", userID=" + userID +
                ", symbol='" + symbol + '\'' +
                ", volume=" + volume +
                ", cmd=" + cmd +
                ", tqid='" + tqid + '\'' +
                ", sl=" + sl +
                ", tp=" + tp +
                ", price=" + price +
                ", ticket=" + ticket +
                ", sub_cmd=" + sub_cmd +
                '}';
    }
}
