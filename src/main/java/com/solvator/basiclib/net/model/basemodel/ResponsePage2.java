/*
 * Paged response that pages by position markers instead of page numbers: data carries a last id, a
 * minimum blog id, a timestamp, a count and the item list.
 */
package com.solvator.basiclib.net.model.basemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePage2<T> extends BaseResponse {

    private ResponsePageData<T> data;

    public ResponsePageData<T> getData() {
        return data;
    }

    public void setData(ResponsePageData<T> data) {
        this.data = data;
    }

    public static class ResponsePageData<T>{

        /**
         * LastId is kept as a String and may arrive as LastId, LastBlogId or LastDynamicsId, so
         * feeds that use any of these keys share this one field.
         */
        @SerializedName(value = "LastId",alternate = {"LastBlogId","LastDynamicsId"})
        private String LastId;
        private String MinBlogId;
        private String Timestamp;
        /**
         * The count comes from count or TotalCount. The outer class's own getCount and setCount do
         * not touch it, so read it through getData().
         */
        @SerializedName(value = "count",alternate = "TotalCount")
        private int count;
        private List<T> Items;

        public int getCount() {
            return count;
        }

        public List<T> getItems() {
            return Items;
        }

        public String getLastId() {
            return LastId;
        }

        public String getMinBlogId() {
            return MinBlogId;
        }

        public String getTimestamp() {
            return Timestamp;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setItems(List<T> items) {
            Items = items;
        }

        public void setLastId(String lastId) {
            LastId = lastId;
        }

        public void setMinBlogId(String minBlogId) {
            MinBlogId = minBlogId;
        }

        public void setTimestamp(String timestamp) {
            Timestamp = timestamp;
        }
    }

    public int getCount(){
        return 0;
    }

    public void setCount(int count){

    }
}
