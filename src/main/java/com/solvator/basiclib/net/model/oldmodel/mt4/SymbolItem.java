package com.solvator.basiclib.net.model.oldmodel.mt4;

public class SymbolItem {
    private int fm_id;
    private int broker_id;
    private String D;
    private String A;
    private String B;
    private String S;
    private String M;
    private String N;
    private String T;
    private String L;
    private String C;
    private String in;
    private String H;
    private String ti;
    private String tipr;
    private String co;
    private String ma;
    private String P;
    private String ty;
    private String mac;
    private String le;
    private String pe;
    private String tr;
    private int symbolType;
    private String fm_cn;
    private String fm;
    private double std_lot_rate;
    private String sessions;
    private String maxQuantity;
    private String minQuantity;
    private String maxTrailingStep;
    private String minTrailingStep;
    private String condDistEntryLimit;
    private String condDistEntryStop;
    private String condDistLimitForTrade;
    private String condDistStopForTrade;
    private int baseUnitSize;
    private int insType;
    private long lutime;
    private String mmr;
    private double pointsize;
    private double pipCost;

    public int getFm_id() {
        return fm_id;
    }

    public void setFm_id(int fm_id) {
        this.fm_id = fm_id;
    }

    public int getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(int broker_id) {
        this.broker_id = broker_id;
    }

    public String getD() {
        return D;
    }

    public void setD(String D) {
        this.D = D;
    }

    public String getA() {
        return A;
    }

    public void setA(String A) {
        this.A = A;
    }

    public String getB() {
        return B;
    }

    public void setB(String B) {
        this.B = B;
    }

    public String getS() {
        return S;
    }

    public void setS(String S) {
        this.S = S;
    }

    public String getM() {
        return M;
    }

    public void setM(String M) {
        this.M = M;
    }

    public String getN() {
        return N;
    }

    public void setN(String N) {
        this.N = N;
    }

    public String getT() {
        return T;
    }

    public void setT(String T) {
        this.T = T;
    }

    public String getL() {
        return L;
    }

    public void setL(String L) {
        this.L = L;
    }

    public String getC() {
        return C;
    }

    public void setC(String C) {
        this.C = C;
    }

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getH() {
        return H;
    }

    public void setH(String H) {
        this.H = H;
    }

    public String getTi() {
        return ti;
    }

    public void setTi(String ti) {
        this.ti = ti;
    }

    public String getTipr() {
        return tipr;
    }

    public void setTipr(String tipr) {
        this.tipr = tipr;
    }

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getMa() {
        return ma;
    }

    public void setMa(String ma) {
        this.ma = ma;
    }

    public String getP() {
        return P;
    }

    public void setP(String P) {
        this.P = P;
    }

    public String getTy() {
        return ty;
    }

    public void setTy(String ty) {
        this.ty = ty;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getLe() {
        return le;
    }

    public void setLe(String le) {
        this.le = le;
    }

    public String getPe() {
        return pe;
    }

    public void setPe(String pe) {
        this.pe = pe;
    }

    public String getTr() {
        return tr;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public int getSymbolType() {
        return symbolType;
    }

    public void setSymbolType(int symbolType) {
        this.symbolType = symbolType;
    }

    public String getFm_cn() {
        return fm_cn;
    }

    public void setFm_cn(String fm_cn) {
        this.fm_cn = fm_cn;
    }

    public String getFm() {
        return fm;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public double getStd_lot_rate() {
        return std_lot_rate;
    }

    public void setStd_lot_rate(double std_lot_rate) {
        this.std_lot_rate = std_lot_rate;
    }

    public String getSessions() {
        return sessions;
    }

    public void setSessions(String sessions) {
        this.sessions = sessions;
    }

    public String getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(String maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(String minQuantity) {
        this.minQuantity = minQuantity;
    }

    public String getMaxTrailingStep() {
        return maxTrailingStep;
    }

    public void setMaxTrailingStep(String maxTrailingStep) {
        this.maxTrailingStep = maxTrailingStep;
    }

    public String getMinTrailingStep() {
        return minTrailingStep;
    }

    public void setMinTrailingStep(String minTrailingStep) {
        this.minTrailingStep = minTrailingStep;
    }

    public String getCondDistEntryLimit() {
        return condDistEntryLimit;
    }

    public void setCondDistEntryLimit(String condDistEntryLimit) {
        this.condDistEntryLimit = condDistEntryLimit;
    }

    public String getCondDistEntryStop() {
        return condDistEntryStop;
    }

    public void setCondDistEntryStop(String condDistEntryStop) {
        this.condDistEntryStop = condDistEntryStop;
    }

    public String getCondDistLimitForTrade() {
        return condDistLimitForTrade;
    }

    public void setCondDistLimitForTrade(String condDistLimitForTrade) {
        this.condDistLimitForTrade = condDistLimitForTrade;
    }

    public String getCondDistStopForTrade() {
        return condDistStopForTrade;
    }

    public void setCondDistStopForTrade(String condDistStopForTrade) {
        this.condDistStopForTrade = condDistStopForTrade;
    }

    public int getBaseUnitSize() {
        return baseUnitSize;
    }

    public void setBaseUnitSize(int baseUnitSize) {
        this.baseUnitSize = baseUnitSize;
    }

    public int getInsType() {
        return insType;
    }

    public void setInsType(int insType) {
        this.insType = insType;
    }

    public long getLutime() {
        return lutime;
    }

    public void setLutime(long lutime) {
        this.lutime = lutime;
    }

    public String getMmr() {
        return mmr;
    }

    public void setMmr(String mmr) {
        this.mmr = mmr;
    }

    public double getPointsize() {
        return pointsize;
    }

    public void setPointsize(double pointsize) {
        this.pointsize = pointsize;
    }

    public double getPipCost() {
        return pipCost;
    }

    public void setPipCost(double pipCost) {
        this.pipCost = pipCost;
    }
}
