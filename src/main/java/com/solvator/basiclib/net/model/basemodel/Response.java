package com.solvator.basiclib.net.model.basemodel;

/**
 * Envelope with a typed payload under "data".
 */
public class Response<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
