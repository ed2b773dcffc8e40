package com.solvator.basiclib.net.model.newmodel.response;

public class UserSymbolBean {
    private boolean nullOrEmpty;

    public boolean isNullOrEmpty() {
        return nullOrEmpty;
    }

    public void setNullOrEmpty(boolean nullOrEmpty) {
        this.nullOrEmpty = nullOrEmpty;
    }

    public static class SymbolsBean {
        private boolean nullOrEmpty;

        public boolean isNullOrEmpty() {
            return nullOrEmpty;
        }

        public void setNullOrEmpty(boolean nullOrEmpty) {
            this.nullOrEmpty = nullOrEmpty;
        }
    }
}
