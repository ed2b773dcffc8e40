package com.solvator.componentuser.model

import androidx.annotation.ColorInt

/**
 *  desc   : 账户异常
 */

data class AccountExceptionItemViewModel(
        val index: String,
        val name: String,
        val role: String,
        val time: String,
        @ColorInt val statusColor: Int,
        val status: String,
        val hideArrow: Boolean
)
