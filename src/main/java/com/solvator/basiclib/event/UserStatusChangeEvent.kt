/*
 * Event for login changes that carries either an account-switch flag or a login info code.
 */
package com.solvator.basiclib.event

/** Login state or account changed. */
class UserStatusChangeEvent @JvmOverloads constructor(val isChangeAccount: Boolean = false) {
    var loginInfo: Int = 0

    constructor(loginInfo: Int) : this(false) {
        this.loginInfo = loginInfo
    }
}
