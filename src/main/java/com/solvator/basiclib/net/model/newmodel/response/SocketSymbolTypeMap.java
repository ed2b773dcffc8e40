/*
 * Holds a nested list in which each named ListBean carries a list of integer-key, string-value
 * pairs, read and written through plain getters and setters. Nothing here fills or checks the
 * lists, so list and symbolTypeKV stay null until set, and callers must check them before
 * iterating.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocketSymbolTypeMap {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One named group. The name and its pair list are independent values, and because the pairs
     * sit in a list rather than a map, duplicate keys are kept as given.
     */
    public static class ListBean {
        private List<SymbolTypeKVBean> symbolTypeKV;
        private String name;

        public List<SymbolTypeKVBean> getSymbolTypeKV() {
            return symbolTypeKV;
        }

        public void setSymbolTypeKV(List<SymbolTypeKVBean> symbolTypeKV) {
            this.symbolTypeKV = symbolTypeKV;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * When not set, key reads 0 and value reads null.
         */
        public static class SymbolTypeKVBean {
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
