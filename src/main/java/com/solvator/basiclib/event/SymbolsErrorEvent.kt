package com.solvator.basiclib.event

/** Loading symbols failed with [code] / [msg]. */
class SymbolsErrorEvent @JvmOverloads constructor(val code: Int, val msg: String? = null)
