package com.solvator.basiclib.net.model.basemodel;

import java.util.List;

/**
 * Envelope whose "data" is a list.
 */
public class ResponseList<T> extends BaseResponse {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
