package com.solvator.alicloud

/** the STS credentials and target of an OSS upload */
data class AliTokenResponse(
        val regionId: String,
        val bucket: String,
        val accessKeyId: String,
        val accessKeySecret: String,
        val securityToken: String,
        val endpoint: String)
