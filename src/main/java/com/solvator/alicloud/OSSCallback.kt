/*
 * Receives the outcome of an OSS put. onSuccess gets the request, the result and a URL; in
 * onFailure, any of the three arguments may be null.
 */
package com.solvator.alicloud

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

interface OSSCallback {
    fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, url: String?)
    fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?)
}
