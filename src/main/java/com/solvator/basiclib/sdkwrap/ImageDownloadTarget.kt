package com.solvator.basiclib.sdkwrap

import com.bumptech.glide.request.target.SimpleTarget
import java.io.File

/**
 * Receives the downloaded file of the image at [url].
 */
abstract class ImageDownloadTarget(val url: String) : SimpleTarget<File>()
