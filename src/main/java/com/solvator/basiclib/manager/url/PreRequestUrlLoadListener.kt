package com.solvator.basiclib.manager.url

import com.solvator.basiclib.data.objectbox.RequestUrlEntity

/**
 * Told the requests a web page wants made before it opens, once the URL list is synced.
 */
interface PreRequestUrlLoadListener {
    fun urlLoad(list: List<RequestUrlEntity>?)
}
