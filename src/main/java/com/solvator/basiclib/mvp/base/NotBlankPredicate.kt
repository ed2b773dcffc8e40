/*
 * Passes only strings that hold a non-whitespace character; empty and whitespace-only strings are
 * dropped.
 */
package com.solvator.basiclib.mvp.base

import io.reactivex.functions.Predicate

/**
 * 过滤空白字符串
 */
internal object NotBlankPredicate : Predicate<String> {
  override fun test(it: String) = it.isNotBlank()
}
