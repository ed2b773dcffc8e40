/*
 * Holds the values of a trade order request: ints for command, ticket, deviation, expiration and
 * fill policy, doubles for SL, TP and volume, and strings for comment, symbol and token. Every
 * numeric field is primitive, so an unset one reads 0 or 0.0 and looks the same as an explicit
 * zero, while the strings stay null until set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TradeOpenOrderRequest {

    /**
     * ByCloseTicket : 0
     * Cmd : 0
     * Comment : fixed
     * Deviation : 0
     * ExpirationTime : 0
     * ExpirationType : 0
     * FillPolicy : 0
     * SL : 0.0
     * Symbol : fixed
     * TP : 0.0
     * Token : 111
     * Volume : 0.0
     */


    private int ByCloseTicket;
    private int Cmd;
    private String Comment;
    private int Deviation;
    /**
     * An int, so it holds at most 2147483647; a long value cast to int wraps.
     */
    private int ExpirationTime;
    private int ExpirationType;
    private int FillPolicy;
    /**
     * SL, TP and Volume are doubles, so most decimal values are stored only approximately; 0.1,
     * for example, is not exact in binary.
     */
    private double SL;
    private String Symbol;
    private double TP;
    private String Token;
    private double Volume;

    public int getByCloseTicket() {
        return ByCloseTicket;
    }

    public int getCmd() {
        return Cmd;
    }

    public String getComment() {
        return Comment;
    }

    public int getDeviation() {
        return Deviation;
    }

    public int getExpirationTime() {
        return ExpirationTime;
    }

    public int getExpirationType() {
        return ExpirationType;
    }

    public int getFillPolicy() {
        return FillPolicy;
    }

    /**
     * Accessor names follow the capitalized fields, giving getSL, getTP and their setters.
     */
    public double getSL() {
        return SL;
    }

    public String getSymbol() {
        return Symbol;
    }

    public double getTP() {
        return TP;
    }

    public String getToken() {
        return Token;
    }

    public double getVolume() {
        return Volume;
    }

    public void setByCloseTicket(int ByCloseTicket) {
        this.ByCloseTicket = ByCloseTicket;
    }

    public void setCmd(int Cmd) {
        this.Cmd = Cmd;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public void setDeviation(int Deviation) {
        this.Deviation = Deviation;
    }

    public void setExpirationTime(int ExpirationTime) {
        this.ExpirationTime = ExpirationTime;
    }

    public void setExpirationType(int ExpirationType) {
        this.ExpirationType = ExpirationType;
    }

    public void setFillPolicy(int FillPolicy) {
        this.FillPolicy = FillPolicy;
    }

    public void setSL(double SL) {
        this.SL = SL;
    }

    public void setSymbol(String Symbol) {
        this.Symbol = Symbol;
    }

    public void setTP(double TP) {
        this.TP = TP;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setVolume(double Volume) {
        this.Volume = Volume;
    }
}
