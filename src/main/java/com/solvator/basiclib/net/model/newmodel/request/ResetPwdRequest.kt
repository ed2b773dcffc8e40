package com.solvator.basiclib.net.model.newmodel.request

/**
 * New password for an account, proved by a verification code and a captcha token.
 */
class ResetPwdRequest(var account: String, var password: String, var countryCode: String, var code: String, var captcha: String)
