package com.solvator.basiclib.net.api.func;

import com.solvator.basiclib.net.model.FmException;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;

import io.reactivex.functions.Function;

/**
 * Passes a successful response on unchanged; any other code ends the stream with an FmException
 * carrying the server's code and message.
 */
public class SociaResultFunc<T extends BaseResponse> implements Function<T, T> {

    @Override
    public T apply(T response) throws Exception {
        if (!response.isSuccess()) {
            throw new FmException(response.getCode(), response.getMessage());
        }
        return response;
    }
}
