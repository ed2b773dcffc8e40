package com.solvator.basiclib.utils

class BrandPermissionHelper {
    companion object {
        /** Whether bit [index] of a brand's settled-permission flags is set. */
        @JvmStatic
        fun isPermission(permissions: Long, index: Int): Boolean = (permissions shr index) and 1L == 1L
    }
}
