package com.solvator.alicloud

/** the object key to upload to and the local file to upload */
data class FileDataModel(val objectKye: String, val localFile: String)
