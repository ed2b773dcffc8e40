package com.solvator.basiclib.net.model.newmodel.response;

public class SocketSymbolTypeMap {

    public static class ListBean {

        public static class SymbolTypeKVBean {
        }
    }
}
