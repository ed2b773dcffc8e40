package com.solvator.basiclib.base;

import com.solvator.basiclib.net.model.basemodel.BaseResponse;

/**
 * Business layer over the REST APIs: reads the server's error body out of a failed call.
 */
public interface BaseBusiness {
    BaseResponse parseThrowable(Throwable throwable);
}
