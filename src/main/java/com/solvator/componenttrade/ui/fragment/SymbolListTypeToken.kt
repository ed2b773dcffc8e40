package com.solvator.componenttrade.ui.fragment

import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.google.gson.reflect.TypeToken

/**
 * This subclass keeps List<Symbol> as its runtime type, so Gson can read the element type.
 */
internal class SymbolListTypeToken : TypeToken<List<Symbol>>()
