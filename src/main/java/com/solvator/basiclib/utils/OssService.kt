/*
 * Uploads a local file to an OSS bucket and reports back with the object's public address. The
 * caller supplies a configured OSS client and bucket name once. Each asyncPutImage call then
 * builds a put request, lets the SDK run it asynchronously, and relays the SDK's result to the
 * app's OSSCallback.
 */
package com.solvator.basiclib.utils

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.solvator.alicloud.AliTokenResponse
import com.solvator.alicloud.OSSCallback
import java.io.File

class OssService constructor(// 构建对象，所有oss的请求，都由这个对象进行操作
    var mOss: OSS, // 读写oss的bucket_name区域
    private val mBucket: String
) {
    // 异步上传图片至服务器
    fun asyncPutImage(
        objectKye: String, localFile: String, tokenResponse: AliTokenResponse,
        callback: OSSCallback
    ) {
        // An empty key or a missing file ends the call here, and no callback is made at all.
        if (objectKye.isEmpty()) {
            return
        }

        val file = File(localFile)
        if (!file.exists()) {
            return
        }

        // 构建一个上传请求，即传递 {@link ali_bucketName} 和 $(objectKey) 以及数据 {$localFile}
        val put = PutObjectRequest(mBucket, objectKye, localFile)

        // Asks the SDK to verify the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES)
        // 执行上传任务，这是一个异步任务，你可以设置返回上传结果的回调，是 OSSCompletedCallback
        // {@link OSSCompletedCallback} 是一个接口，回调类中包含有 onSuccess 和 onFailure 方法， A. onSuccess
        // 方法，表示上传成功，回传的参数有, 请求的数据 {@link PutObjectRequest} ,请求的结果 {@link PutObjectResult}
        // B. onFailure 方法，表示上传失败，上传失败,回传的参数有，请求的数据 request ，客户端异常，服务端异常
        mOss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

            override fun onFailure(
                request: PutObjectRequest?, clientExcepion: ClientException,
                serviceException: ServiceException
            ) {

                callback.onFailure(request, clientExcepion, serviceException)
            }

            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                var url = String.format("https://%s.%s", tokenResponse.bucket, tokenResponse.endpoint)
                url = String.format("$url/%s", objectKye)
                callback.onSuccess(request, result, url)
            }
        })
    }
}
