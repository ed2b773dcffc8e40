/*
 * Maps each symbol type key to a sort position and a type id. Gson reads the JSON member
 * symbol_type into the map, with one SortBean per key.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SocketSymbolTypeSort {
    @SerializedName("symbol_type")
    private Map<String, SortBean> symbolTypeSort;

    public Map<String, SortBean> getSymbolTypeSort() {
        return symbolTypeSort;
    }

    public void setSymbolTypeSort(Map<String, SortBean> symbolTypeSort) {
        this.symbolTypeSort = symbolTypeSort;
    }

    public static class SortBean {
        private int sort;
        /**
         * type_id keeps its snake-case name, so it binds to a key spelled type_id without needing
         * an annotation.
         */
        private int type_id;

        public int getSort() {
            return sort;
        }

        public int getType_id() {
            return type_id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }
    }
}
