/*
 * Plain holder for one symbol's settings: 42 fields of ints, doubles, a long and strings, each
 * with a get/set pair. There are no initial values, parsing or checks, so numbers read 0 and
 * strings null until set.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

/**
 * The accessors follow each field name exactly as it stands, such as getD, getFm_id and
 * getStd_lot_rate, so renaming a field also renames the accessor callers must use.
 */
public class SymbolItem {
    private int fm_id;
    private int broker_id;
    private double D;
    private double A;
    private double B;
    private String S;
    private double M;
    private double N;
    private double T;
    private double L;
    private String C;
    private double in;
    private int H;
    private double ti;
    private double tipr;
    private double co;
    private int ma;
    private int P;
    private String ty;
    private String mac;
    private int le;
    private double pe;
    private int tr;
    /**
     * symbolType and insType are separate ints, and nothing in this class ties one to the other.
     */
    private int symbolType;
    private String fm_cn;
    private String fm;
    /**
     * std_lot_rate, pointsize and pipCost are stored as given, and nothing here derives one from
     * another.
     */
    private double std_lot_rate;
    /**
     * The sessions value is kept as one string, and this class neither splits nor parses it.
     */
    private String sessions;
    /**
     * minQuantity and maxQuantity are stored independently, so nothing stops a minimum above the
     * maximum; the same holds for the trailing step pair below.
     */
    private double maxQuantity;
    private double minQuantity;
    private double maxTrailingStep;
    private double minTrailingStep;
    /**
     * The four condDist values are ints, so a fractional distance cannot be stored in them, while
     * the quantity and step limits above are doubles.
     */
    private int condDistEntryLimit;
    private int condDistEntryStop;
    private int condDistLimitForTrade;
    private int condDistStopForTrade;
    private int baseUnitSize;
    private int insType;
    /**
     * lutime is the only long field, so it can hold values beyond the int range; this class fixes
     * no unit for it.
     */
    private long lutime;
    private double mmr;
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

    public double getD() {
        return D;
    }

    public void setD(double D) {
        this.D = D;
    }

    public double getA() {
        return A;
    }

    public void setA(double A) {
        this.A = A;
    }

    public double getB() {
        return B;
    }

    public void setB(double B) {
        this.B = B;
    }

    public String getS() {
        return S;
    }

    public void setS(String S) {
        this.S = S;
    }

    public double getM() {
        return M;
    }

    public void setM(double M) {
        this.M = M;
    }

    public double getN() {
        return N;
    }

    public void setN(double N) {
        this.N = N;
    }

    public double getT() {
        return T;
    }

    public void setT(double T) {
        this.T = T;
    }

    public double getL() {
        return L;
    }

    public void setL(double L) {
        this.L = L;
    }

    public String getC() {
        return C;
    }

    public void setC(String C) {
        this.C = C;
    }

    public double getIn() {
        return in;
    }

    public void setIn(double in) {
        this.in = in;
    }

    public int getH() {
        return H;
    }

    public void setH(int H) {
        this.H = H;
    }

    public double getTi() {
        return ti;
    }

    public void setTi(double ti) {
        this.ti = ti;
    }

    public double getTipr() {
        return tipr;
    }

    public void setTipr(double tipr) {
        this.tipr = tipr;
    }

    public double getCo() {
        return co;
    }

    public void setCo(double co) {
        this.co = co;
    }

    public int getMa() {
        return ma;
    }

    public void setMa(int ma) {
        this.ma = ma;
    }

    public int getP() {
        return P;
    }

    public void setP(int P) {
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

    public int getLe() {
        return le;
    }

    public void setLe(int le) {
        this.le = le;
    }

    public double getPe() {
        return pe;
    }

    public void setPe(double pe) {
        this.pe = pe;
    }

    public int getTr() {
        return tr;
    }

    public void setTr(int tr) {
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

    public double getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(double maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public double getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(double minQuantity) {
        this.minQuantity = minQuantity;
    }

    public double getMaxTrailingStep() {
        return maxTrailingStep;
    }

    public void setMaxTrailingStep(double maxTrailingStep) {
        this.maxTrailingStep = maxTrailingStep;
    }

    public double getMinTrailingStep() {
        return minTrailingStep;
    }

    public void setMinTrailingStep(double minTrailingStep) {
        this.minTrailingStep = minTrailingStep;
    }

    public int getCondDistEntryLimit() {
        return condDistEntryLimit;
    }

    public void setCondDistEntryLimit(int condDistEntryLimit) {
        this.condDistEntryLimit = condDistEntryLimit;
    }

    public int getCondDistEntryStop() {
        return condDistEntryStop;
    }

    public void setCondDistEntryStop(int condDistEntryStop) {
        this.condDistEntryStop = condDistEntryStop;
    }

    public int getCondDistLimitForTrade() {
        return condDistLimitForTrade;
    }

    public void setCondDistLimitForTrade(int condDistLimitForTrade) {
        this.condDistLimitForTrade = condDistLimitForTrade;
    }

    public int getCondDistStopForTrade() {
        return condDistStopForTrade;
    }

    public void setCondDistStopForTrade(int condDistStopForTrade) {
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

    public double getMmr() {
        return mmr;
    }

    public void setMmr(double mmr) {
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
