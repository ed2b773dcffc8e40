/*
 * Encrypts a password with DES in CBC mode with PKCS5 padding and returns it as Base64 text. The
 * three variants differ only in where the key and IV bytes come from. Each returns "" for a null
 * or empty password without encrypting.
 */
package com.solvator.basiclib.utils

import com.solvator.basiclib.config.Config

/**
 * des 密码加密类
 */
object EncryptUtils {

    /** 老密码加密DES KEY*/
    private var DES_KEY: String = ""

    /** 老密码加密向量*/
    private var DES_IV: String = ""

    /** 去掉首3位和末4位后逐字符异或 0x73 得到真实值 */
    private fun encryptKey(code: String): String {
        // code must have at least 7 characters, or substring throws.
        val substring = code.substring(3, code.length - 4)
        val ch = substring.toCharArray()
        for (i in ch.indices) {
            ch[i] = (ch[i].code xor 115).toChar()
        }
        val newCode = StringBuilder()
        for (co in ch) {
            newCode.append(co)
        }
        return newCode.toString()
    }

    /**
     * 加密密码
     * @param password 密码
     * @return 返回加过密的密码
     */
    fun encryptPassword(password: String?): String {

        return if (password.isNullOrEmpty()) {
            ""
        } else {
            // Key and IV are the UTF-8 bytes of the strings; DES in CBC mode takes an 8-byte key
            // and an 8-byte IV.
            val data = password.toByteArray()
            val key = "CHANGEME".toByteArray()
            val iv = "CHANGEME".toByteArray()
            String(
                com.blankj.utilcode.util.EncryptUtils.encryptDES2Base64(
                    data,
                    key,
                    "DES/CBC/PKCS5Padding",
                    iv
                )
            )
        }
    }

    /** 新的加密方式，向量取 Config.DES_IV_NEW 前8位*/
    fun encryptPasswordNew(password: String?): String {

        return if (password.isNullOrEmpty()) {
            ""
        } else {
            val data = password.toByteArray()
            val key = "CHANGEME".toByteArray()
            // Takes only the first 8 characters to fit the 8-byte DES IV; DES_IV_NEW needs at
            // least 8 characters, or substring throws.
            val iv = Config.DES_IV_NEW.substring(0, 8).toByteArray()
            String(
                com.blankj.utilcode.util.EncryptUtils.encryptDES2Base64(
                    data,
                    key,
                    "DES/CBC/PKCS5Padding",
                    iv
                )
            )
        }
    }

    /**
     * 旧加密方式
     */
    fun encryptPasswordOld(password: String?): String {

        if (password.isNullOrEmpty()) {
            return ""
        }
        val data = password.toByteArray()
        // Key and IV are recovered through encryptKey, so both stored values must carry the
        // 3-character prefix and 4-character suffix that it strips.
        val key = encryptKey(DES_KEY).toByteArray()
        val iv = encryptKey(DES_IV).toByteArray()
        return String(
            com.blankj.utilcode.util.EncryptUtils.encryptDES2Base64(
                data,
                key,
                "DES/CBC/PKCS5Padding",
                iv
            )
        )
    }
}
