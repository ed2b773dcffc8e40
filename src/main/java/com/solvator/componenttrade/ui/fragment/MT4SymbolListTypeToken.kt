/*
 * Gives Gson the full List<MT4Symbol> type for deserializing JSON arrays.
 */
package com.solvator.componenttrade.ui.fragment

import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.google.gson.reflect.TypeToken

internal class MT4SymbolListTypeToken : TypeToken<List<MT4Symbol>>()
