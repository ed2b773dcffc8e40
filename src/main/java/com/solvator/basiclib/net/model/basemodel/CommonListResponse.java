/*
 * Wraps a paged list payload in the Data property, on top of the fields inherited from
 * ResponseDataType; Data stays null until it is set.
 */
package com.solvator.basiclib.net.model.basemodel;

import com.solvator.basiclib.net.model.oldmodel.ResponseDataType;

public class CommonListResponse<T> extends ResponseDataType {
    private CommonListResponseData<T> Data;

    public CommonListResponseData<T> getData() {
        return Data;
    }

    public void setData(CommonListResponseData<T> data) {
        Data = data;
    }
}
