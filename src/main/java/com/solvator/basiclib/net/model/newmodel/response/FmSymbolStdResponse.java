package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FmSymbolStdResponse {
    private List<SymbolsBean> symbols;

    public List<SymbolsBean> getSymbols() {
        return symbols;
    }

    public void setSymbols(List<SymbolsBean> symbols) {
        this.symbols = symbols;
    }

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
