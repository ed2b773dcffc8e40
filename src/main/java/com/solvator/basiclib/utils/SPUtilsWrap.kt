/*
 * Top-level key-value helpers that pass each key, and each value, straight through to Hawk
 * storage.
 */
package com.solvator.basiclib.utils

import com.orhanobut.hawk.Hawk

fun contains(key: String): Boolean {
    return Hawk.contains(key)
}

fun delete(key: String) {
    Hawk.delete(key)
}

fun get(key: String): Any? {
    return Hawk.get(key)
}

/**
 * 存数据
 */
fun put(key: String, value: Any) {
    Hawk.put(key, value)
}
