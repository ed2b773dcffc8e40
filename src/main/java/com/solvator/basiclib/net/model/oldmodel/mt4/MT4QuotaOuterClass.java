package com.solvator.basiclib.net.model.oldmodel.mt4;

public class MT4QuotaOuterClass {

    public static class MT4Quota {
        private int fm_id;
        private int broker_id;
        private String A;
        private String B;
        private String D;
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

        public String getD() {
            return D;
        }

        public void setD(String D) {
            this.D = D;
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
    }
}
