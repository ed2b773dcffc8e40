/*
 * Each SymbolsBean pairs a symbol name with an int follower count; the outer list is null until
 * set and is returned as the same reference.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/** the symbols the user follows */
public class UserSymbolBean {
    private List<SymbolsBean> symbols;

    public List<SymbolsBean> getSymbols() {
        return symbols;
    }

    public void setSymbols(List<SymbolsBean> symbols) {
        this.symbols = symbols;
    }

    public static class SymbolsBean {
        /**
         * symbolName is null and customUserCount is 0 until set; the two setters are independent.
         */
        private String symbolName;
        /** how many users follow the symbol */
        private int customUserCount;

        public String getSymbolName() {
            return symbolName;
        }

        public void setSymbolName(String symbolName) {
            this.symbolName = symbolName;
        }

        public int getCustomUserCount() {
            return customUserCount;
        }

        public void setCustomUserCount(int customUserCount) {
            this.customUserCount = customUserCount;
        }
    }
}
