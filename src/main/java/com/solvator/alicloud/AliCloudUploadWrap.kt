/*
 * Uploads one local file to an OSS bucket using temporary STS credentials taken from a token
 * response. getInstance lazily creates and returns a shared instance. Each upload call checks the
 * token fields, builds a new client with fixed timeouts and retry limits, and passes the
 * asynchronous put to OssService, which reports back through the given OSSCallback.
 */
package com.solvator.alicloud

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.solvator.basiclib.utils.OssService

class AliCloudUploadWrap {

    companion object {
        private var instance: AliCloudUploadWrap? = null

        private fun setInstance(instance: AliCloudUploadWrap?) {
            Companion.instance = instance
        }

        /**
         * Double-checked creation: once the instance exists, the outer null test skips the lock.
         * The inner test inside the class lock stops two racing callers from each creating one.
         */
        fun getInstance(): AliCloudUploadWrap? {
            if (instance == null) {
                synchronized(AliCloudUploadWrap::class.java) {
                    if (instance == null)
                        setInstance(AliCloudUploadWrap())
                }
            }
            return instance
        }
    }

    fun upload(context: Context?, tokenResponse: AliTokenResponse, dataModel: FileDataModel, callback: OSSCallback) {
        // An empty credential, bucket, region or endpoint ends the upload at once with
        // onFailure(null, null, null), so callers must handle a failure that has no request and no
        // exception.
        if (!tokenResponse.accessKeyId.isNotEmpty() ||
                !tokenResponse.accessKeySecret.isNotEmpty() ||
                !tokenResponse.bucket.isNotEmpty() ||
                !tokenResponse.securityToken.isNotEmpty() ||
                !tokenResponse.regionId.isNotEmpty() ||
                (!tokenResponse.endpoint.isNotEmpty())) {
            callback.onFailure(null, null, null)
            return
        }

        val credentialProvider = OSSStsTokenCredentialProvider(tokenResponse.accessKeyId, tokenResponse.accessKeySecret, tokenResponse.securityToken)
        val conf = ClientConfiguration()
        // Timeouts are in milliseconds, so 1000 * 60 is 60 seconds.
        conf.connectionTimeout = 1000 * 60 // 连接超时
        conf.socketTimeout = 1000 * 60 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 3 // 失败后最大重试次数

        // Each upload builds its own client, so no client state carries over between calls.
        var client = OSSClient(context, tokenResponse.endpoint, credentialProvider, conf);
        val ossService = OssService(client, tokenResponse.bucket);
        ossService.asyncPutImage(dataModel.objectKye, dataModel.localFile, tokenResponse, callback);

    }
}
