package com.solvator.basiclib.net.model.newmodel.response;

public class FmSymbolStdResponse {

    public static class SymbolsBean {
        private String symbol;
        private String stdSymbol;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getStdSymbol() {
            return stdSymbol;
        }

        public void setStdSymbol(String stdSymbol) {
            this.stdSymbol = stdSymbol;
        }
    }
}
