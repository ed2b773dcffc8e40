package com.solvator.basiclib.net.model.newmodel.response;

public class SocketSymbolTypeMap {

    public static class ListBean {
        private SymbolTypeKVBean symbolTypeKV;
        private String name;

        public SymbolTypeKVBean getSymbolTypeKV() {
            return symbolTypeKV;
        }

        public void setSymbolTypeKV(SymbolTypeKVBean symbolTypeKV) {
            this.symbolTypeKV = symbolTypeKV;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class SymbolTypeKVBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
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
